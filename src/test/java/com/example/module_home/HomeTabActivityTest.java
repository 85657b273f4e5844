/*
 * Drives HomeTabActivity's bottom navigation under Robolectric and checks which page is shown, its
 * class, the status bar colour of each tab, and that pages are reused when switching and after
 * recreation. ITEMS, PAGES and STATUS_BARS are parallel arrays indexed by tab position, matching
 * the fragment tags "fragment0" to "fragment3" that the activity is expected to use. The last test
 * also checks the standalone activities of the templates and news modules.
 */
package com.example.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.module_hp_ppt_bao_dian.HpPptBaoDianMainActivity;
import com.example.module_hp_ppt_bao_dian.HpPptBaoDianMainFragment;
import com.example.module_hp_ppt_bao_dian.HpPptJiQiaoMainFragment;
import com.example.module_hp_ppt_mu_ban.HpPptMuBanMainActivity;
import com.example.module_hp_ppt_mu_ban.HpPptMuBanMainFragment;
import com.example.module_setting.ModuleSettingMainFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTabActivityTest {
    /**
     * Index i in each of the three arrays describes the same tab, so they must keep the same
     * length and order.
     */
    private static final int[] ITEMS = {R.id.oneFragment, R.id.twoFragment, R.id.threeFragment, R.id.settingFragment};
    private static final Class<?>[] PAGES = {HpPptMuBanMainFragment.class, HpPptBaoDianMainFragment.class,
            HpPptJiQiaoMainFragment.class, ModuleSettingMainFragment.class};
    private static final int[] STATUS_BARS = {Color.WHITE, Color.WHITE, Color.WHITE, 0xFFBB9CFF};

    /**
     * Selecting the menu item triggers the activity's listener; idling the main looper then runs
     * the pending fragment transaction before any assertion reads the fragments.
     */
    private static void select(HomeTabActivity home, int index) {
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(ITEMS[index]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment tab(HomeTabActivity home, int index) {
        return home.getSupportFragmentManager().findFragmentByTag("fragment" + index);
    }

    private static long tabCount(HomeTabActivity home) {
        // String.valueOf turns a null tag into "null", so untagged fragments are skipped instead
        // of causing a NullPointerException.
        return home.getSupportFragmentManager().getFragments().stream().filter(f -> String.valueOf(f.getTag()).startsWith("fragment")).count();
    }

    @Test
    public void eachItemShowsItsPageAndStatusBarAndComingBackShowsTheSamePage() {
        HomeTabActivity home = Robolectric.setupActivity(HomeTabActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment templates = tab(home, 0);
        // Visiting 1, 2 and 3 and then returning to 0 covers every tab as well as a return to the
        // first.
        for (int index : new int[]{1, 2, 3, 0}) {
            select(home, index);
            for (int other = 0; other < ITEMS.length; other++) {
                Fragment page = tab(home, other);
                // A page that has never been added counts as not visible, so only the selected tab
                // may be showing.
                assertEquals(other == index, page != null && page.isVisible());
            }
            assertTrue(PAGES[index].isInstance(tab(home, index)));
            assertEquals(STATUS_BARS[index], home.getWindow().getStatusBarColor());
        }
        // The templates page found before switching must be the same instance, and only four tab
        // fragments may exist, so switching must hide and show pages rather than replace them.
        assertSame(templates, tab(home, 0));
        assertEquals(4, tabCount(home));
    }

    @Test
    public void recreateShowsTheLastTabWithoutAddingPagesAgain() {
        ActivityController<HomeTabActivity> controller = Robolectric.buildActivity(HomeTabActivity.class).setup();
        select(controller.get(), 3);
        HomeTabActivity home = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(home, 3).isVisible());
        assertFalse(tab(home, 0).isVisible());
        // After recreation only the restored settings page and the first-tab templates page are
        // expected, two in all, so recreation must not add a page for every tab.
        assertEquals(2, tabCount(home));
        assertEquals(0xFFBB9CFF, home.getWindow().getStatusBarColor());
    }

    @Test
    public void tipsSettingsAndModuleActivitiesShowTheirPages() {
        HomeTabActivity home = Robolectric.setupActivity(HomeTabActivity.class);
        select(home, 2);
        // The views of these two pages are single TextViews whose text is the page title.
        assertEquals("PPT技巧", ((TextView) tab(home, 2).requireView()).getText().toString());
        select(home, 3);
        assertEquals("设置", ((TextView) tab(home, 3).requireView()).getText().toString());

        HpPptMuBanMainActivity templates = Robolectric.setupActivity(HpPptMuBanMainActivity.class);
        // Each module's standalone activity is expected to host its main fragment in its own
        // container.
        assertTrue(templates.getSupportFragmentManager().findFragmentById(R.id.activity_hp_ppt_mu_ban_main_fragment) instanceof HpPptMuBanMainFragment);
        HpPptBaoDianMainActivity news = Robolectric.setupActivity(HpPptBaoDianMainActivity.class);
        assertTrue(news.getSupportFragmentManager().findFragmentById(R.id.activity_hp_ppt_bao_dian_main_fragment) instanceof HpPptBaoDianMainFragment);
    }
}
