/*
 * Opens the news tab of HomeTabActivity with the CDN server as the proxy and compares what the tab
 * shows with the index JSON served at Util.PPT_NEWS_URL. It checks the category tab labels, that
 * selecting a category lists that category's items numbered 1 to 3, and that opening an item is
 * refused to non-members but, for a member, starts ModuleSettingWebViewActivity on the item's
 * htmlUrl.
 */
package com.example.module_hp_ppt_bao_dian;

import static com.example.module_host.AppTestSupport.idleUntil;
import static com.example.module_host.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_base.user.UserInfoUtils;
import com.example.module_home.HomeTabActivity;
import com.example.module_host.AppTestSupport;
import com.example.module_hp_ppt_bao_dian.utils.Util;
import com.example.module_setting.ModuleSettingWebViewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private HomeTabActivity home;
    private RecyclerView tabs;
    private RecyclerView news;
    private JSONArray index;

    @Before
    public void openNewsTab() throws Exception {
        AppTestSupport.startCdn();
        // The file the app downloads is parsed here as the expected data: an array of categories,
        // each holding a "list" of items with a title and an htmlUrl.
        index = new JSONArray(AppTestSupport.served(Util.PPT_NEWS_URL));
        home = Robolectric.setupActivity(HomeTabActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.twoFragment);
        shadowOf(Looper.getMainLooper()).idle();
        tabs = home.findViewById(R.id.hpPptBaoDianRv1);
        news = home.findViewById(R.id.hpPptBaoDianRv2);
        // The list is filled asynchronously, so setup waits until at least one news row exists.
        idleUntil(() -> news.getChildCount() > 0);
    }

    private List<String> categoryTitles(int category) throws Exception {
        List<String> titles = new ArrayList<>();
        JSONArray list = index.getJSONObject(category).getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            titles.add(list.getJSONObject(i).getString("title"));
        }
        // A null comparator sorts in natural order, so the comparison ignores the order in which
        // the app shows the items.
        titles.sort(null);
        return titles;
    }

    private void assertShows(int category) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Only the tab at position category may be selected.
            assertEquals(i == category, tabs.getChildAt(i).isSelected());
        }
        List<String> titles = texts(news, R.id.item_hp_ppt_bao_dian_title);
        titles.sort(null);
        assertEquals(categoryTitles(category), titles);
        // Three rows are expected, numbered in display order.
        assertEquals(Arrays.asList("1", "2", "3"), texts(news, R.id.item_hp_ppt_bao_dian_num));
    }

    @Test
    public void tabsListTheMarkedCategoryNumbered() throws Exception {
        assertEquals(Arrays.asList("特效制作", "酷炫场景", "动画场景", "精彩排版", "目录制作"), texts(tabs, R.id.item_hp_ppt_bao_dian_tab_title));
        assertShows(0);
        tabs.getChildAt(3).performClick();
        assertShows(3);
    }

    @Test
    public void newsDetailsOpenForMembersOnly() throws Exception {
        news.getChildAt(1).performClick();
        // Without the stored member flag, a click only shows the members-only toast and starts
        // nothing.
        assertEquals("该功能仅限会员使用，请先开通会员", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // commit writes synchronously, so the next click already reads the member flag.
        home.getSharedPreferences(UserInfoUtils.PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(UserInfoUtils.KEY_MEMBER, true).commit();
        news.getChildAt(1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ModuleSettingWebViewActivity.class.getName(), intent.getComponent().getClassName());
        String title = ((TextView) news.getChildAt(1).findViewById(R.id.item_hp_ppt_bao_dian_title)).getText().toString();
        String htmlUrl = null;
        JSONArray list = index.getJSONObject(0).getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            // The item whose title matches the clicked row supplies the expected URL; if several
            // match, the last one wins, and if none matches the value stays null.
            htmlUrl = title.equals(item.getString("title")) ? item.getString("htmlUrl") : htmlUrl;
        }
        ModuleSettingWebViewActivity details = Robolectric.buildActivity(ModuleSettingWebViewActivity.class, intent).setup().get();
        // The details page gets a fixed title, not the item's title.
        assertEquals("详情", ((TextView) details.findViewById(R.id.module_setting_web_view_title)).getText().toString());
        WebView page = details.findViewById(R.id.module_setting_web_view_content);
        assertEquals(htmlUrl, shadowOf(page).getLastLoadedUrl());
        assertTrue(htmlUrl.startsWith("http://cdn.example/"));
    }
}
