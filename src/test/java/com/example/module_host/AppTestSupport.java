package com.example.module_host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.cdn.CdnServer;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** What the tests and the start command share: the CDN stand-in as the JVM's proxy, and waiting on the app. */
public final class AppTestSupport {
    private static boolean cdnStarted;

    public static synchronized void startCdn() throws IOException {
        if (!cdnStarted) {
            CdnServer.startAsProxy(new File("stubs/cdn"));
            cdnStarted = true;
        }
    }

    /** Runs the main looper until done holds, giving the app's worker threads up to ten seconds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
