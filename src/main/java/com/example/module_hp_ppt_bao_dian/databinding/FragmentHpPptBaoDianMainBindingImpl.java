/*
 * Concrete news page binding; its views come from FragmentHpPptBaoDianMainBinding and its no-op
 * binding logic from BaseDataBinding.
 */
package com.example.module_hp_ppt_bao_dian.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHpPptBaoDianMainBindingImpl extends FragmentHpPptBaoDianMainBinding {
  public FragmentHpPptBaoDianMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
