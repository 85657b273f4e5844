/*
 * Adapter for template rows: each row gets the entity's title, and Glide loads its cover from
 * imgUrl.
 */
package com.example.module_hp_ppt_mu_ban.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_hp_ppt_mu_ban.R;
import com.example.module_hp_ppt_mu_ban.entity.HpPptListEntity;

/**
 * Templates with their cover and title.
 */
public class HpPptMuBanListAdapter extends BaseQuickAdapter<HpPptListEntity, BaseViewHolder> {
    public HpPptMuBanListAdapter() {
        super(R.layout.item_hp_ppt_mu_ban_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HpPptListEntity item) {
        helper.setText(R.id.item_hp_ppt_mu_ban_title, item.getTitle());
        ImageView cover = helper.getView(R.id.item_hp_ppt_mu_ban_img);
        // Glide.with(cover) ties the request to the view's lifecycle, and into(cover) cancels any
        // earlier load on a recycled view, so a stale cover is not shown.
        Glide.with(cover).load(item.getImgUrl()).into(cover);
    }
}
