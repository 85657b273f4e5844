/*
 * Concrete binding for the tips layout; it exposes no views and, through BaseDataBinding, accepts
 * no variables.
 */
package com.example.module_hp_ppt_bao_dian.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHpPptJiQiaoMainBindingImpl extends FragmentHpPptJiQiaoMainBinding {
  public FragmentHpPptJiQiaoMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
