/*
 * Binding of the template list activity layout that exposes a banner container, a title text view,
 * the list's recycler view and a toolbar. Each is looked up once by id after the base constructor
 * cleared the root tag.
 */
package com.example.module_hp_ppt_mu_ban.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_base.databinding.BaseDataBinding;
import com.example.module_hp_ppt_mu_ban.R;

public abstract class ActivityHpPptMuBanListBinding extends BaseDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final RecyclerView hpPptMuBanListRv;

  @NonNull
  public final Toolbar returnTb;

  protected ActivityHpPptMuBanListBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
    bannerContainer = root.findViewById(R.id.bannerContainer);
    customsTbTitle = root.findViewById(R.id.customsTbTitle);
    hpPptMuBanListRv = root.findViewById(R.id.hpPptMuBanListRv);
    returnTb = root.findViewById(R.id.returnTb);
  }
}
