// Stand-in for the toast library com.hjq.toast (not served): the two calls the app makes, on Android's Toast.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    /**
     * Shows text briefly; call it on the main thread.
     */
    public static void show(CharSequence text) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
