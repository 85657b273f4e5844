/*
 * Shows the launch layout, routes through ARouter to the home tab path with itself as context,
 * then finishes at once so the launcher does not stay on the back stack.
 */
package com.example.module_host;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_base.route.CommonRoute;

/**
 * Shows the launch screen and hands over to the home tabs.
 */
public class LauncherActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_launcher);
        ARouter.getInstance().build(CommonRoute.COMMON_HOME_TAB).navigation(this);
        finish();
    }
}
