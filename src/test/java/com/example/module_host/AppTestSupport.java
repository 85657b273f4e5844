package com.example.module_host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cdn.CdnServer;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests and the start command share: the CDN stand-in as the JVM's proxy, and waiting on the app. */
public final class AppTestSupport {
    /**
     * Set once the proxy is running, so later calls do not start it again.
     */
    private static boolean cdnStarted;

    public static synchronized void startCdn() throws IOException {
        if (!cdnStarted) {
            CdnServer.startAsProxy(new File("stubs/cdn"));
            cdnStarted = true;
        }
    }

    /** What the CDN stand-in serves at url, as text. */
    public static String served(String url) throws IOException {
        // Only the URL's path is used: a path "/ppt/1.pptx" reads stubs/cdn/ppt/1.pptx.
        return new String(Files.readAllBytes(new File("stubs/cdn", URI.create(url).getPath()).toPath()), StandardCharsets.UTF_8);
    }

    /** The text of view textId in each item the list shows. */
    public static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so items scrolled out of view are not included.
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(textId);
            // null marks an item without that view, such as an empty-state row.
            texts.add(text == null ? null : ((TextView) text).getText().toString());
        }
        return texts;
    }

    /** Runs the main looper until done holds, giving the app's worker threads up to ten seconds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Sleeping between rounds lets worker threads make progress. The deadline is checked
        // before each idle.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
