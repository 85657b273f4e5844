/*
 * Initializes ARouter and the toast utility in Application.onCreate, which runs before any
 * activity routes or toasts.
 */
package com.example.module_host;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        ToastUtils.init(this);
    }
}
