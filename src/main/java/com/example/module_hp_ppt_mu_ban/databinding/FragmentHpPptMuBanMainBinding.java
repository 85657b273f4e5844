/*
 * Binding of the templates tab layout. It exposes a banner container, a button, two image views,
 * two recycler views, an edit text and ten category labels, and it holds the layout variable data
 * as mData. The views are found by id once in the constructor, after the base constructor cleared
 * the root tag. FragmentHpPptMuBanMainBindingImpl wires the labels' clicks to mData and fills
 * mData through setVariable.
 */
package com.example.module_hp_ppt_mu_ban.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_base.databinding.BaseDataBinding;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_hp_ppt_mu_ban.R;

public abstract class FragmentHpPptMuBanMainBinding extends BaseDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Button hpPptMuBanBt1;

  @NonNull
  public final ImageView hpPptMuBanIv1;

  @NonNull
  public final ImageView hpPptMuBanIv2;

  @NonNull
  public final RecyclerView hpPptMuBanRv1;

  @NonNull
  public final RecyclerView hpPptMuBanRv2;

  @NonNull
  public final EditText hpPptMuBanTv1;

  /**
   * hpPptMuBanType1 to hpPptMuBanType10 are the category labels; the Impl subclass maps label n to
   * current type n in this order.
   */
  @NonNull
  public final TextView hpPptMuBanType1;

  @NonNull
  public final TextView hpPptMuBanType2;

  @NonNull
  public final TextView hpPptMuBanType3;

  @NonNull
  public final TextView hpPptMuBanType4;

  @NonNull
  public final TextView hpPptMuBanType5;

  @NonNull
  public final TextView hpPptMuBanType6;

  @NonNull
  public final TextView hpPptMuBanType7;

  @NonNull
  public final TextView hpPptMuBanType8;

  @NonNull
  public final TextView hpPptMuBanType9;

  @NonNull
  public final TextView hpPptMuBanType10;

  /**
   * The layout's variable "data": its category labels set data.getCurrentType() to 1..10.
   */
  @Nullable
  protected BaseViewModel mData;

  /**
   * The views are assigned before the subclass constructor body runs, so the subclass can attach
   * click listeners to them straight away.
   */
  protected FragmentHpPptMuBanMainBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
    bannerContainer = root.findViewById(R.id.bannerContainer);
    hpPptMuBanBt1 = root.findViewById(R.id.hpPptMuBanBt1);
    hpPptMuBanIv1 = root.findViewById(R.id.hpPptMuBanIv1);
    hpPptMuBanIv2 = root.findViewById(R.id.hpPptMuBanIv2);
    hpPptMuBanRv1 = root.findViewById(R.id.hpPptMuBanRv1);
    hpPptMuBanRv2 = root.findViewById(R.id.hpPptMuBanRv2);
    hpPptMuBanTv1 = root.findViewById(R.id.hpPptMuBanTv1);
    // The ten label lookups must stay in step with the array order in the Impl, which decides the
    // number each label sets.
    hpPptMuBanType1 = root.findViewById(R.id.hpPptMuBanType1);
    hpPptMuBanType2 = root.findViewById(R.id.hpPptMuBanType2);
    hpPptMuBanType3 = root.findViewById(R.id.hpPptMuBanType3);
    hpPptMuBanType4 = root.findViewById(R.id.hpPptMuBanType4);
    hpPptMuBanType5 = root.findViewById(R.id.hpPptMuBanType5);
    hpPptMuBanType6 = root.findViewById(R.id.hpPptMuBanType6);
    hpPptMuBanType7 = root.findViewById(R.id.hpPptMuBanType7);
    hpPptMuBanType8 = root.findViewById(R.id.hpPptMuBanType8);
    hpPptMuBanType9 = root.findViewById(R.id.hpPptMuBanType9);
    hpPptMuBanType10 = root.findViewById(R.id.hpPptMuBanType10);
  }
}
