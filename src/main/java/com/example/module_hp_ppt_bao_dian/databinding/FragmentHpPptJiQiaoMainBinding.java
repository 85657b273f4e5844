package com.example.module_hp_ppt_bao_dian.databinding;

import android.view.View;

import com.example.lib_base.databinding.BaseDataBinding;

/**
 * The tips page is its layout's title alone: no view is exposed.
 */
public abstract class FragmentHpPptJiQiaoMainBinding extends BaseDataBinding {
  /**
   * No views to look up; BaseDataBinding clears the root tag.
   */
  protected FragmentHpPptJiQiaoMainBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
