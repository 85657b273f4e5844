/*
 * Starts LauncherActivity, checks that it finishes after starting HomeTabActivity, then builds the
 * home activity from that same intent and checks that the templates page is shown under tag
 * "fragment0".
 */
package com.example.module_host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.example.module_home.HomeTabActivity;
import com.example.module_hp_ppt_mu_ban.HpPptMuBanMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Test
    public void launcherOpensHomeOnTheTemplatesTab() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        // Returns the intent the launcher passed to startActivity; Robolectric does not run the
        // activity it names.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertTrue(launcher.isFinishing());
        assertEquals(HomeTabActivity.class.getName(), next.getComponent().getClassName());

        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class, next).setup().get();
        // Idling lets the first fragment transaction commit before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = home.getSupportFragmentManager().findFragmentByTag("fragment0");
        assertTrue(shown instanceof HpPptMuBanMainFragment);
        assertTrue(shown.isVisible());
    }
}
