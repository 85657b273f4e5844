/*
 * Tips tab fragment registered with ARouter under HP_PPT_JI_QIAO_MAIN_ACTIVITY, which inflates
 * fragment_hp_ppt_ji_qiao_main through BaseMvvmFragment with a plain BaseViewModel.
 */
package com.example.module_hp_ppt_bao_dian;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lib_base.fragment.BaseMvvmFragment;
import com.example.lib_base.route.CommonRoute;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_hp_ppt_bao_dian.databinding.FragmentHpPptJiQiaoMainBinding;

/**
 * The tips tab; its page is the layout's title.
 */
@Route(path = CommonRoute.HP_PPT_JI_QIAO_MAIN_ACTIVITY)
public class HpPptJiQiaoMainFragment extends BaseMvvmFragment<FragmentHpPptJiQiaoMainBinding, BaseViewModel> {

    @Override
    protected int initLayout() {
        return R.layout.fragment_hp_ppt_ji_qiao_main;
    }

    @Override
    protected int initBR() {
        // Whatever the id, this layout's binding returns false from setVariable, so the view model
        // stays unbound.
        return BR._all;
    }

    /**
     * The layout has no views used from code, so there is nothing to set up.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }
}
