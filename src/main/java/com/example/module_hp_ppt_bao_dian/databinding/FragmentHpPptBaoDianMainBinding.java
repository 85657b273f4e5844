/*
 * Binding of the news page layout that exposes a banner container and two recycler views. Each is
 * found by id once, after the base constructor cleared the root tag; the layout has no
 * expressions, so these final fields never change later.
 */
package com.example.module_hp_ppt_bao_dian.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_base.databinding.BaseDataBinding;
import com.example.module_hp_ppt_bao_dian.R;

public abstract class FragmentHpPptBaoDianMainBinding extends BaseDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView hpPptBaoDianRv1;

  @NonNull
  public final RecyclerView hpPptBaoDianRv2;

  protected FragmentHpPptBaoDianMainBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
    bannerContainer = root.findViewById(R.id.bannerContainer);
    hpPptBaoDianRv1 = root.findViewById(R.id.hpPptBaoDianRv1);
    hpPptBaoDianRv2 = root.findViewById(R.id.hpPptBaoDianRv2);
  }
}
