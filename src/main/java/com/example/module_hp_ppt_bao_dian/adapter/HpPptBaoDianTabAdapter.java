/*
 * Adapter of category tab titles that marks one tab, the one at position, as selected.
 */
package com.example.module_hp_ppt_bao_dian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_hp_ppt_bao_dian.R;

/**
 * The news category tabs.
 */
public class HpPptBaoDianTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the marked tab.
     */
    public int position;

    public HpPptBaoDianTabAdapter() {
        super(R.layout.item_hp_ppt_bao_dian_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_hp_ppt_bao_dian_tab_title, item);
        // Changing position does not rebind anything by itself, so rows redraw their selection
        // only after the adapter is notified.
        helper.getView(R.id.item_hp_ppt_bao_dian_tab_title).setSelected(helper.getLayoutPosition() == position);
    }
}
