/*
 * Exercises the templates tab and the pages it leads to: the two home lists built from
 * Util.PPT_DATA, the category and search list activity, the preview activity with its WebView file
 * chooser and back button, and the download button with its storage permission, member and
 * file-exists outcomes. Setup starts the CDN server as the proxy and opens HomeTabActivity,
 * waiting until its data has arrived. Helpers build intents directly and compare sorted titles
 * with those picked from Util.PPT_DATA by a predicate.
 */
package com.example.module_hp_ppt_mu_ban;

import static com.example.module_host.AppTestSupport.idleUntil;
import static com.example.module_host.AppTestSupport.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_base.service.HttpService;
import com.example.lib_base.user.UserInfoUtils;
import com.example.module_home.HomeTabActivity;
import com.example.module_host.AppTestSupport;
import com.example.module_hp_ppt_mu_ban.activity.HpPptMuBanListActivity;
import com.example.module_hp_ppt_mu_ban.activity.HpViewFileWebViewActivity;
import com.example.module_hp_ppt_mu_ban.utils.Util;
import com.permissionx.guolindev.dialog.RationaleDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {
    /**
     * Toast texts: the first follows a successful save, the second a click by a non-member.
     */
    private static final String SAVED = "下载成功，可从文件管理进入Download文件夹查看";
    private static final String NOT_A_MEMBER = "该功能仅限会员使用，请先开通会员";

    private HomeTabActivity home;

    @Before
    public void openTemplatesTab() throws Exception {
        AppTestSupport.startCdn();
        home = Robolectric.setupActivity(HomeTabActivity.class);
        // The second icon turning visible is the sign, used here, that the template data has
        // reached the tab.
        idleUntil(() -> home.findViewById(R.id.hpPptMuBanIv2).getVisibility() == View.VISIBLE);
    }

    private RecyclerView list(Activity activity, int id) {
        // Idling first runs pending layout and adapter work, so the returned list already has its
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = texts(list, R.id.item_hp_ppt_mu_ban_title);
        // Sorted so that comparisons do not depend on random or display order.
        titles.sort(null);
        return titles;
    }

    /**
     * Collects the titles of the Util.PPT_DATA entries that pass test, sorted, as the expected
     * contents of a list.
     */
    private static List<String> titlesWhere(Predicate<JSONObject> test) throws Exception {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < Util.PPT_DATA.length(); i++) {
            if (test.test(Util.PPT_DATA.getJSONObject(i))) {
                titles.add(Util.PPT_DATA.getJSONObject(i).getString("title"));
            }
        }
        titles.sort(null);
        return titles;
    }

    private static <T extends Activity> T open(Class<T> page, Intent intent) {
        // Fails if the intent targets another activity, then creates, starts and resumes the page
        // with that intent.
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static HpViewFileWebViewActivity preview(int downType, String title, String downPath) {
        // Builds the intent the preview reads: downType (the tests below see 1 from the random
        // list and 2 from the first-four list), the title, and the file URL.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HpViewFileWebViewActivity.class)
                .putExtra("downType", downType).putExtra("webViewTitle", title).putExtra("downPath", downPath);
        return open(HpViewFileWebViewActivity.class, intent);
    }

    private static void download(HpViewFileWebViewActivity preview, String toast) throws Exception {
        preview.findViewById(R.id.fileDownBt).performClick();
        // Each download is judged only by its toast; waiting for that exact text lets the
        // asynchronous work finish before the test goes on.
        idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void grantStorage() {
        // Granting through the shadow makes the runtime permission check pass, so no dialog
        // appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void homeShowsTwentyRandomTemplatesAndTheFirstFour() throws Exception {
        // Twenty distinct titles, each found in the data, is all that can be asserted about a
        // random pick.
        List<String> random = titles(list(home, R.id.hpPptMuBanRv1));
        assertEquals(20, random.size());
        assertTrue(titlesWhere(t -> true).containsAll(random));
        assertEquals(20, random.stream().distinct().count());
        List<String> firstFour = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            firstFour.add(Util.PPT_DATA.getJSONObject(i).getString("title"));
        }
        // This list is compared unsorted: it must show the first four entries in data order.
        assertEquals(firstFour, texts(list(home, R.id.hpPptMuBanRv2), R.id.item_hp_ppt_mu_ban_title));
    }

    @Test
    public void aFailedIndexLeavesTheListsEmpty() throws Exception {
        String url = Util.PPT_DATA_URL;
        // Pointing the static URL at a file the CDN does not have makes the index fail; the
        // finally block restores it so later tests in the same JVM see the real URL.
        Util.PPT_DATA_URL = "http://cdn.example/missing.json";
        try {
            HomeTabActivity failed = Robolectric.setupActivity(HomeTabActivity.class);
            // Waits until no HttpService thread is alive, because a failed request causes no
            // visible change to wait for.
            idleUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof HttpService));
            assertEquals(0, list(failed, R.id.hpPptMuBanRv1).getAdapter().getItemCount());
            assertEquals(0, list(failed, R.id.hpPptMuBanRv2).getAdapter().getItemCount());
            assertEquals(View.GONE, failed.findViewById(R.id.hpPptMuBanIv1).getVisibility());
        } finally {
            Util.PPT_DATA_URL = url;
        }
    }

    @Test
    public void categoryLabelListsTheTemplatesOfItsType() throws Exception {
        home.findViewById(R.id.hpPptMuBanType5).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The label's intent carries type 1; the list it opens is titled with the category and
        // holds exactly the entries of that type.
        assertEquals(1, intent.getIntExtra("type", 0));
        HpPptMuBanListActivity category = open(HpPptMuBanListActivity.class, intent);
        assertEquals("工作总结", ((TextView) category.findViewById(R.id.customsTbTitle)).getText().toString());
        assertEquals(titlesWhere(t -> "工作总结".equals(t.optString("type"))), titles(list(category, R.id.hpPptMuBanListRv)));

        Toolbar toolbar = category.findViewById(R.id.returnTb);
        // Clicking every toolbar child except the title reaches the navigation button without
        // knowing its id, and that click must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) != category.findViewById(R.id.customsTbTitle)) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(category.isFinishing());
    }

    @Test
    public void searchListsTitlesContainingTheText() throws Exception {
        EditText box = home.findViewById(R.id.hpPptMuBanTv1);
        home.findViewById(R.id.hpPptMuBanBt1).performClick();
        // Clicking with an empty box starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());

        box.setText("总结");
        home.findViewById(R.id.hpPptMuBanBt1).performClick();
        // A search empties the box and opens the list with the search text in its title.
        assertEquals("", box.getText().toString());
        HpPptMuBanListActivity search = open(HpPptMuBanListActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("搜索：总结", ((TextView) search.findViewById(R.id.customsTbTitle)).getText().toString());
        assertEquals(titlesWhere(t -> t.optString("title").contains("总结")), titles(list(search, R.id.hpPptMuBanListRv)));

        // A hand-built intent with type 2 and a name that no title contains covers the empty case:
        // one row whose first child shows the no-data text.
        Intent nothing = new Intent(home, HpPptMuBanListActivity.class).putExtra("type", 2).putExtra("searchName", "没有这个模板");
        RecyclerView empty = list(open(HpPptMuBanListActivity.class, nothing), R.id.hpPptMuBanListRv);
        assertEquals(1, empty.getChildCount());
        assertEquals("暂无数据", ((TextView) ((android.view.ViewGroup) empty.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void templateOpensItsPreviewAndTheFileChooserAnswersThePage() throws Exception {
        list(home, R.id.hpPptMuBanRv1).getChildAt(0).performClick();
        // A click in the random list opens the preview with downType 1; a click in the first-four
        // list uses downType 2 and passes the entry's download_url as downPath.
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("downType", 0));
        list(home, R.id.hpPptMuBanRv2).getChildAt(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        JSONObject first = Util.PPT_DATA.getJSONObject(0);
        assertEquals(2, intent.getIntExtra("downType", 0));
        assertEquals(first.getString("download_url"), intent.getStringExtra("downPath"));

        HpViewFileWebViewActivity preview = open(HpViewFileWebViewActivity.class, intent);
        assertEquals(first.getString("title"), ((TextView) preview.findViewById(R.id.webViewTitle)).getText().toString());
        WebView page = preview.findViewById(R.id.webViewContent);
        // The file URL is appended as it is after the viewer's src parameter.
        assertEquals("https://view.officeapps.live.com/op/view.aspx?src=" + first.getString("download_url"), shadowOf(page).getLastLoadedUrl());

        // A one-slot array keeps whatever the callback last received, including a later null.
        Uri[][] chosen = new Uri[1][];
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        ValueCallback<Uri[]> callback = uris -> chosen[0] = uris;
        // Calling the chrome client's chooser hook the way the WebView would must start a chooser
        // for result that wraps an ACTION_GET_CONTENT intent with the page's accept type.
        chrome.onShowFileChooser(page, callback, new Params());
        Intent chooser = shadowOf(preview).getNextStartedActivityForResult().intent;
        Intent getContent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        assertEquals("application/pdf", getContent.getType());
        Uri file = Uri.parse("content://files/1");
        // RESULT_OK with data passes that single Uri to the callback; a second request that is
        // cancelled passes null.
        shadowOf(preview).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, chosen[0]);
        chrome.onShowFileChooser(page, callback, new Params());
        shadowOf(preview).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(chosen[0]);
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // Volume up is not consumed and does not finish the preview.
        assertFalse(preview.onKeyDown(volume.getKeyCode(), volume));
        assertFalse(preview.isFinishing());

        // The back button in the layout finishes the preview.
        preview.findViewById(R.id.moduleSettingBackBt).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void downloadSavesOnceAndReportsAFailure() throws Exception {
        grantStorage();
        HpViewFileWebViewActivity preview = preview(2, "季度总结", "http://cdn.example/ppt/1.pptx");
        download(preview, SAVED);
        // The file is saved in the Download folder of external storage, named from the title with
        // .pptx, and holds the bytes the CDN served.
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/季度总结.pptx");
        assertEquals(AppTestSupport.served("http://cdn.example/ppt/1.pptx"), new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        // A second download of the same title gets the file-exists toast; a URL the CDN lacks gets
        // the failure toast and leaves no file behind.
        download(preview, "文件已存在");
        download(preview(2, "不存在", "http://cdn.example/ppt/missing.pptx"), "文件下载失败");
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Download/不存在.pptx").exists());
    }

    @Test
    public void refusedPermissionIsReported() throws Exception {
        // the device's storage permission group, which PermissionX's dialog shows
        PermissionGroupInfo storage = new PermissionGroupInfo();
        storage.name = "android.permission-group.STORAGE";
        storage.labelRes = android.R.string.untitled;
        storage.icon = android.R.drawable.ic_menu_save;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(storage);
        HpViewFileWebViewActivity preview = preview(2, "季度总结", "http://cdn.example/ppt/1.pptx");
        // Storage is not granted in this test, so the click asks for it and the rationale dialog
        // appears; its negative button is the refusal, which must end in the refused-permission
        // toast.
        preview.findViewById(R.id.fileDownBt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RationaleDialog) ShadowDialog.getLatestDialog()).getNegativeButton().performClick();
        idleUntil(() -> "读写文件权限被禁止，请开启权限，否则功能无法使用".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void memberOnlyDownloadRefusesOthers() throws Exception {
        grantStorage();
        HpViewFileWebViewActivity preview = preview(1, "会员模板", "http://cdn.example/ppt/2.pptx");
        // With downType 1 and no member flag, the download is refused with the members-only toast
        // and nothing is written; once the flag is stored, the same preview saves the file.
        download(preview, NOT_A_MEMBER);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Download/会员模板.pptx").exists());

        preview.getSharedPreferences(UserInfoUtils.PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(UserInfoUtils.KEY_MEMBER, true).commit();
        download(preview, SAVED);
    }

    /** What the page asks the chooser for: one PDF. */
    private static class Params extends WebChromeClient.FileChooserParams {
        /**
         * createIntent returns null, so the chooser type asserted above can only come from
         * getAcceptTypes.
         */
        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[]{"application/pdf"}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return null; }
    }
}
