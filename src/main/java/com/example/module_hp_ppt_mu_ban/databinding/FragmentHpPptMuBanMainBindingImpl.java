/*
 * Replaces the layout's click expressions with plain listeners. Clicking a category label writes
 * its number into the bound view model's current type, and setVariable accepts only BR.data.
 */
package com.example.module_hp_ppt_mu_ban.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_hp_ppt_mu_ban.BR;

public class FragmentHpPptMuBanMainBindingImpl extends FragmentHpPptMuBanMainBinding {
  public FragmentHpPptMuBanMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    TextView[] types = {hpPptMuBanType1, hpPptMuBanType2, hpPptMuBanType3, hpPptMuBanType4, hpPptMuBanType5,
        hpPptMuBanType6, hpPptMuBanType7, hpPptMuBanType8, hpPptMuBanType9, hpPptMuBanType10};
    for (int i = 0; i < types.length; i++) {
      // type is captured per label, so hpPptMuBanType1 sets 1 and hpPptMuBanType10 sets 10.
      final int type = i + 1;
      // android:onClick="@{() -> data.getCurrentType().setValue(type)}"
      types[i].setOnClickListener(v -> {
        // Clicks before setVariable(BR.data, ...) are ignored, because mData is still null.
        if (mData != null) {
          mData.getCurrentType().setValue(type);
        }
      });
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId != BR.data) {
      return false;
    }
    // A null variable unbinds, and any object that is not a BaseViewModel fails the cast.
    mData = (BaseViewModel) variable;
    return true;
  }
}
