/*
 * Binding of the file view layout that exposes a banner container, a button, an image view, a
 * WebView and a title text view. Each is found by id once in the constructor after BaseDataBinding
 * has cleared the root tag; the layout has no variables or expressions, so the binding only saves
 * callers these lookups.
 */
package com.example.module_hp_ppt_mu_ban.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.lib_base.databinding.BaseDataBinding;
import com.example.module_hp_ppt_mu_ban.R;

public abstract class ActivityHpViewFileWebViewBinding extends BaseDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Button fileDownBt;

  @NonNull
  public final ImageView moduleSettingBackBt;

  @NonNull
  public final WebView webViewContent;

  @NonNull
  public final TextView webViewTitle;

  protected ActivityHpViewFileWebViewBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
    bannerContainer = root.findViewById(R.id.bannerContainer);
    fileDownBt = root.findViewById(R.id.fileDownBt);
    moduleSettingBackBt = root.findViewById(R.id.moduleSettingBackBt);
    webViewContent = root.findViewById(R.id.webViewContent);
    webViewTitle = root.findViewById(R.id.webViewTitle);
  }
}
