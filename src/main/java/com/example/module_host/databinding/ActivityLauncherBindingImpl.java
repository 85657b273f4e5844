package com.example.module_host.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.example.lib_base.databinding.BaseDataBinding;

/**
 * No view of this layout is used by code, so the binding exposes none.
 */
public class ActivityLauncherBindingImpl extends BaseDataBinding {
  /**
   * Only BaseDataBinding's work applies: the root tag is cleared and no variables are accepted.
   */
  public ActivityLauncherBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
