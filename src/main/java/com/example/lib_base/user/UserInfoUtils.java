package com.example.lib_base.user;

import android.content.Context;

/**
 * The signed-in user as stored on this device. Membership is false until the stored record says
 * otherwise; nothing in the app grants it.
 */
public class UserInfoUtils {
    /**
     * SharedPreferences file and key of the stored membership.
     */
    public static final String PREFS_NAME = "user_info";
    public static final String KEY_MEMBER = "is_member";

    /**
     * Created eagerly when the class loads, so every caller shares one instance and one listener.
     */
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();

    private RefreshUserListener refreshUserListener;

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    public void setRefreshUserListener(RefreshUserListener refreshUserListener) {
        // Holds only one listener: a new one replaces the last, and null stops the reports.
        this.refreshUserListener = refreshUserListener;
    }

    public boolean isMember(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_MEMBER, false);
    }

    /**
     * Reads the stored user again and tells the listener: one record, and whether it is a member.
     * The record is local, so there is no loading to show whatever showLoading says.
     */
    public void refreshUserInfo(Context context, boolean showLoading) {
        boolean member = isMember(context);
        if (refreshUserListener != null) {
            // Always reports dataSize 1 and passes membership as hasNext, synchronously on the
            // caller's thread.
            refreshUserListener.refreshSuccess(1, member);
        }
    }

    public interface RefreshUserListener {
        void refreshSuccess(int dataSize, Boolean hasNext);
    }
}
