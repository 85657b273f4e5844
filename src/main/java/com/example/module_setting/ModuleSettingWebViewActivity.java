/*
 * Reads two string extras from the starting intent, shows one in the title view and loads the
 * other as a URL in the WebView; other modules reach this activity through its ARouter path.
 */
package com.example.module_setting;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lib_base.route.CommonRoute;

/**
 * Shows the page at the extra "webViewUrl" under the title "webViewTitle".
 */
@Route(path = CommonRoute.COMMON_SETTING_WEB_VIEW)
public class ModuleSettingWebViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_setting_web_view);
        TextView title = findViewById(R.id.module_setting_web_view_title);
        title.setText(getIntent().getStringExtra("webViewTitle"));
        WebView content = findViewById(R.id.module_setting_web_view_content);
        // links open inside this page, not in a browser
        content.setWebViewClient(new WebViewClient());
        // Loading happens after the client is set, so navigation from the very first page already
        // goes through that client.
        content.loadUrl(getIntent().getStringExtra("webViewUrl"));
    }
}
