/*
 * Concrete file view binding; all views come from ActivityHpViewFileWebViewBinding.
 */
package com.example.module_hp_ppt_mu_ban.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHpViewFileWebViewBindingImpl extends ActivityHpViewFileWebViewBinding {
  public ActivityHpViewFileWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
