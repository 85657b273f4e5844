/*
 * Starts the CDN server as the proxy, then follows the chain of started activities from the
 * launcher until one starts no other, waits for the templates tab to load, and prints the final
 * activity, its fragments and every non-empty visible text.
 */
package com.example.module_host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (left out of the test run): the app as a phone would start it, with the
 * CDN stand-in behind it, printed as text once the templates tab has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        AppTestSupport.startCdn();
        Activity current = Robolectric.setupActivity(LauncherActivity.class);
        // Each turn of the loop builds the activity that the previous one started, from the same
        // intent, and the loop stops when the latest activity has started none.
        for (Intent next; (next = shadowOf(current).getNextStartedActivity()) != null; ) {
            Class<? extends Activity> started = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            current = Robolectric.buildActivity(started, next).setup().get();
        }
        View icons = current.findViewById(com.example.module_hp_ppt_mu_ban.R.id.hpPptMuBanIv1);
        // The wait ends once this icon turns visible; TemplatesTest's failed-index case shows that
        // it stays GONE when the index fails to load.
        AppTestSupport.idleUntil(() -> icons.getVisibility() == View.VISIBLE);

        System.out.println("activity: " + current.getClass().getName());
        for (Fragment tab : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
            System.out.println("tab: " + tab.getTag() + " " + tab.getClass().getSimpleName() + (tab.isVisible() ? " (shown)" : ""));
        }
        print(current.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with its whole subtree, so only text a
        // user could see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
