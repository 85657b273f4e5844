package com.example.lib_base.member;

import android.content.Context;

import com.example.lib_base.user.UserInfoUtils;
import com.hjq.toast.ToastUtils;

public class MemberUtils {

    /**
     * Runs actionInterface only for a member; anyone else is told why nothing happens.
     * @param type the function asking: 1 template download, 2 news detail
     */
    public static void checkFuncEnableV2(Context context, int type, ActionInterface actionInterface) {
        // Read anew on every call, so a flag stored elsewhere takes effect on the next check.
        if (UserInfoUtils.getInstance().isMember(context)) {
            actionInterface.actionListener();
        } else {
            ToastUtils.show("该功能仅限会员使用，请先开通会员");
        }
    }

    public interface ActionInterface {
        void actionListener();
    }
}
