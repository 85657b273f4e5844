package com.example.module_setting;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lib_base.route.CommonRoute;

/**
 * The settings tab; its page is the layout's title.
 */
@Route(path = CommonRoute.COMMON_SETTING_FRAGMENT)
public class ModuleSettingMainFragment extends Fragment {
    /**
     * The layout goes to Fragment's constructor, so Fragment inflates it and no onCreateView
     * override is needed.
     */
    public ModuleSettingMainFragment() {
        super(R.layout.fragment_module_setting_main);
    }
}
