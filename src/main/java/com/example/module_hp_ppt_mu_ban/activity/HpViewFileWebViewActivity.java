/*
 * Previews a file in a WebView and downloads it into the Download folder. initView reads the
 * title, preview URL, download path and downType from the extras, wires the back and download
 * buttons, and sets up and loads the WebView only when the URL is non-empty. On download, downType
 * 1 goes through MemberUtils.checkFuncEnableV2 before getPermission, while downType 2 goes
 * straight to it; once every storage permission is granted, DownFileThread runs HttpDownloader off
 * the main thread and reports the outcome by toast. The WebChromeClient stores the page's
 * file-chooser callback in one of two fields and opens the system picker, and onActivityResult
 * hands the chosen Uri back and clears that field. onKeyDown maps the back key onto the WebView's
 * history.
 */
package com.example.module_hp_ppt_mu_ban.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.member.MemberUtils;
import com.example.lib_base.route.CommonRoute;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_hp_ppt_mu_ban.BR;
import com.example.module_hp_ppt_mu_ban.R;
import com.example.module_hp_ppt_mu_ban.databinding.ActivityHpViewFileWebViewBinding;
import com.example.module_hp_ppt_mu_ban.utils.down.HttpDownloader;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * 文件预览、下载页
 */
@Route(path = CommonRoute.HP_VIEW_FILE_WEB_VIEW_ACTIVITY)
public class HpViewFileWebViewActivity extends BaseMvvmActivity<ActivityHpViewFileWebViewBinding, BaseViewModel> {

    // WebView标题
    private String webViewTitle = "";
    // WebView链接内容
    private String webViewUrl = "";
    // 下载地址
    private String downPath = "";
    // 下载类型，1：下载前需校验会员，2：直接下载
    private int downType = 1;
    /**
     * WebView文件选择回调
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * WebView文件选择回调
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that ties the picker started in openFileChooserActivity to the result handled
     * in onActivityResult.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * 加载布局文件
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_hp_view_file_web_view;
    }

    /**
     * 设置变量名
     */
    @Override
    protected int initBR() {
        return BR._all;
    }

    /**
     * 逻辑具体代码
     */
    @Override
    protected void initView() {
        // 加载广告
        AdUtils.getInstance().loadBannerAd(this, binding.bannerContainer);

        // 接收参数
        try {
            // Without extras the NullPointerException is swallowed and the fields keep their
            // initial values, so downType stays 1.
            Bundle extras = getIntent().getExtras();
            webViewTitle = extras.getString("webViewTitle");
            webViewUrl = extras.getString("webViewUrl");
            downPath = extras.getString("downPath");
            // getInt yields 0 for a missing key, and for 0 the download button matches neither
            // branch and does nothing.
            downType = extras.getInt("downType");
        } catch (Exception e) {
        }

        // 设置标题
        binding.webViewTitle.setText(webViewTitle);
        // 设置点击返回按钮的回调
        binding.moduleSettingBackBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭当前页
                finish();
            }
        });
        // 设置点击下载按钮的回调
        binding.fileDownBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPermission runs only from the membership callback, so the permission request
                // and the download wait until that check calls actionListener.
                if (downType == 1) {
                    MemberUtils.checkFuncEnableV2(mContext, 1, new MemberUtils.ActionInterface() {
                        @Override
                        public void actionListener() {
                            // PPT模版下载，需要校验权限
                            getPermission();
                        }
                    });
                } else if (downType == 2) {
                    // PPT模版下载，需要校验权限
                    getPermission();
                }
            }
        });

        // WebView加载网页内容
        if (webViewUrl != null && !webViewUrl.isEmpty()) {
            // When the URL is null or empty none of this runs, and the page shows only the title,
            // the buttons and a blank WebView.
            binding.webViewContent.loadUrl(webViewUrl);
            // WebView设置
            binding.webViewContent.getSettings().setJavaScriptEnabled(true);
            binding.webViewContent.getSettings().setSupportZoom(true);
            binding.webViewContent.getSettings().setBuiltInZoomControls(true);
            binding.webViewContent.getSettings().setDomStorageEnabled(true);
            binding.webViewContent.getSettings().setPluginState(WebSettings.PluginState.ON);
            // 允许加载混合内容
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                binding.webViewContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            // Returning true after loading the URL itself keeps every link inside this WebView,
            // which builds the history that onKeyDown walks back through.
            binding.webViewContent.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    //在当前的webView中跳转到新的url
                    view.loadUrl(url);
                    return true;
                }

                // Re-applies the mixed-content setting; the handler itself is not called here.
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // 允许加载混合内容
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        binding.webViewContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
                }
            });
            // 文件上传控件的回调
            binding.webViewContent.setWebChromeClient(new WebChromeClient() {
                // These overloads carry no @Override; each stores the single-Uri callback in
                // uploadMessage and opens the picker, with an empty accept type when none is
                // given.
                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    uploadMessage = uploadMsg;
                    openFileChooserActivity(acceptType);
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    uploadMessage = uploadMsg;
                    openFileChooserActivity("");
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                    uploadMessage = uploadMsg;
                    openFileChooserActivity(acceptType);
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    uploadMessageAboveL = filePathCallback;
                    String acceptType = fileChooserParams.getAcceptTypes()[0];
                    openFileChooserActivity(acceptType);
                    return true;
                }
            });
        }
    }

    /**
     * 打开文件选择页面
     * @param acceptType 文件类型，为空时不限类型
     */
    private void openFileChooserActivity(String acceptType) {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks the picker for content that can be opened
        // as a stream.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        if (acceptType.isEmpty()) {
            i.setType("*/*");
        } else {
            i.setType(acceptType);
        }
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * 文件选择结果交给网页的回调；取消时交回null
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != FILE_CHOOSER_RESULT_CODE) {
            return;
        }
        // A cancelled pick or missing data yields null, which is still passed on so the page's
        // chooser always gets an answer.
        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
        // The array callback takes precedence, and each callback is set to null after use so the
        // same result is never delivered twice.
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            uploadMessageAboveL = null;
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }

    /**
     * 监听按键事件，WebView有历史页面时按back键回退，否则关闭当前页
     * @param keyCode 键码
     * @param event 事件
     * @return back键时true，其他按键由系统处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 只处理back键，其他按键（如音量键）交给系统
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // A snapshot of the history in which index 0 is the first page loaded.
        WebBackForwardList webHisList = binding.webViewContent.copyBackForwardList(); //获取历史对象
        int currentIndex = webHisList.getCurrentIndex();//当前索引
        // 只在按下时处理
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // 当为第2个页面时，关闭当前页
            if (currentIndex == 1) {
                // At index 1 finish() is called, but the method carries on, so the canGoBack check
                // below also runs and goes back one page while the activity closes.
                finish();
            }
            // 判断当前webview页面是否是有回退的页面，如果有，就执行webview的回退，如果没有，就关闭当前页
            if (binding.webViewContent.canGoBack()) {
                binding.webViewContent.goBack();// 返回上一页面
                // Going back consumes the key so the system does not also close the activity.
                return true;
            } else {
                finish();
            }
        }
        // The back key is reported as consumed.
        return true;
    }

    /**
     * 获取权限
     */
    private void getPermission() {
        // Because explainReasonBeforeRequest is set, the reason dialog appears before the system
        // permission prompt, and declining it stops the request.
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    scope.showRequestReasonDialog(deniedList, "即将申请文件读写权限，目的是下载PPT文件，请确认是否同意申请？", "同意", "拒绝");
                })

                // 发起权限申请
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // Only a full grant starts the download; granting one of the two
                        // permissions still shows the refusal toast.
                        if (allGranted) {
                            // 开启一个线程，进行PPT下载
                            new DownFileThread().start();
                        } else {
                            showToast("读写文件权限被禁止，请开启权限，否则功能无法使用");
                        }
                    }
                });
    }

    /**
     * PPT下载逻辑
     */
    class DownFileThread extends Thread {
        @Override
        public void run() {
            // 实例化下载类
            HttpDownloader httpDownloader = new HttpDownloader();
            // The extension is taken from the last dot onward, so a downPath ending in "/abc.pptx"
            // saves the file as webViewTitle + ".pptx".
            String endStr = downPath.substring(downPath.lastIndexOf("."));
            // The code reads the return value as 0 for a finished download, 1 for a file that
            // already exists, and anything else as a failure.
            int flag = httpDownloader.downFile(downPath, "Download" + "/", webViewTitle + endStr);
            String logStr = "";
            if (flag == 0) {
                logStr = "下载成功，可从文件管理进入" + "Download"+"文件夹查看";
            } else if (flag == 1) {
                logStr = "文件已存在";
            } else {
                logStr = "文件下载失败";
            }
            // Called from this worker thread, so the toast goes through showToastSync instead of
            // showToast.
            showToastSync(logStr);
        }
    }

    /**
     * 生命周期-结束
     */
    @Override
    public void onDestroy() {
        // Releases the banner ad that initView loaded into bannerContainer.
        super.onDestroy();
        AdUtils.getInstance().destroyBannerAd();
    }
}
