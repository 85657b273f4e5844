/*
 * Adapter drawing news items with item_hp_ppt_bao_dian_list; each row shows a one-based number and
 * the item's title.
 */
package com.example.module_hp_ppt_bao_dian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_hp_ppt_bao_dian.R;
import com.example.module_hp_ppt_bao_dian.entity.NewsItem;

/**
 * The news of one category, numbered from 1.
 */
public class HpPptBaoDianListAdapter extends BaseQuickAdapter<NewsItem, BaseViewHolder> {
    public HpPptBaoDianListAdapter() {
        super(R.layout.item_hp_ppt_bao_dian_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsItem item) {
        // getLayoutPosition is zero-based, so the third row (position 2) shows 3; the number
        // follows the row's place, not the item.
        helper.setText(R.id.item_hp_ppt_bao_dian_num, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.item_hp_ppt_bao_dian_title, item.getTitle());
    }
}
