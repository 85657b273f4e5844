/*
 * Holds the path strings that ARouter uses to find screens across modules, and a screen's @Route
 * annotation and every build() call naming it must carry the same string. The bao dian fragment's
 * @Route repeats HP_PPT_BAO_DIAN_MAIN_FRAGMENT as a literal, so changing that value here alone
 * would break HomeTabActivity's lookup of it.
 */
package com.example.lib_base.route;

public class CommonRoute {
    public static final String COMMON_LAUNCHER="/launcher/route/LauncherActivity";
    public static final String COMMON_HOME = "/home/route/HomeActivity";
    public static final String COMMON_HOME_TAB = "/home/route/HomeTabActivity";
    public static final String COMMON_USER_LOGIN_ACTIVITY = "/user/route/ModuleUserLoginActivity";
    public static final String COMMON_USER_MEMBER_CENTER_ACTIVITY = "/user/route/ModuleUserMemberCenterActivity";
    public static final String COMMON_USER_INFO_ACTIVITY = "/user/route/ModuleUserInfoActivity";
    public static final String COMMON_SETTING_ACTIVITY= "/setting/route/ModuleSettingMainActivity";
    public static final String COMMON_SETTING_WEB_VIEW= "/setting/route/ModuleSettingWebViewActivity";
    public static final String COMMON_SETTING_FRAGMENT= "/setting/route/ModuleSettingMainFragment";

    /**
     * The tab pages built by HomeTabActivity use these two routes and
     * HP_PPT_BAO_DIAN_MAIN_FRAGMENT, plus COMMON_SETTING_FRAGMENT.
     */
    public static final String HP_PPT_MU_BAN_MAIN_FRAGMENT = "/hpPptMuBan/route/HpPptMuBanMainFragment";
    public static final String HP_VIEW_FILE_WEB_VIEW_ACTIVITY= "/hpPptMuBan/route/HpViewFileWebViewActivity";

    public static final String HP_PPT_BAO_DIAN_MAIN_FRAGMENT= "/hpPptBaoDian/route/HpPptBaoDianMainFragment";
    public static final String HP_PPT_JI_QIAO_MAIN_ACTIVITY= "/hpPptBaoDian/route/HpPptJiQiaoMainActivity";
}
