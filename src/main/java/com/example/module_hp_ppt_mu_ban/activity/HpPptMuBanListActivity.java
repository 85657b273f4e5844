/*
 * Shows a two-column grid of PPT templates picked out of the shared JSON array in Util.PPT_DATA.
 * initView reads the intent extras, builds the adapter and its empty view, then calls initData,
 * which must come after the adapter exists because it pushes the filtered list into it. When type
 * is 1, records are kept whose "type" field equals searchName; for any other type, records are
 * kept whose title contains searchName, and the toolbar is relabelled as a search. Tapping a cell
 * routes to the preview page with that record's title and file URL, and the banner ad loaded at
 * start is destroyed in onDestroy.
 */
package com.example.module_hp_ppt_mu_ban.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_hp_ppt_mu_ban.BR;
import com.example.module_hp_ppt_mu_ban.R;
import com.example.module_hp_ppt_mu_ban.adapter.HpPptMuBanListAdapter;
import com.example.module_hp_ppt_mu_ban.databinding.ActivityHpPptMuBanListBinding;
import com.example.module_hp_ppt_mu_ban.entity.HpPptListEntity;
import com.example.module_hp_ppt_mu_ban.utils.Util;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PPT模板 - 列表页
 */
public class HpPptMuBanListActivity extends BaseMvvmActivity<ActivityHpPptMuBanListBinding, BaseViewModel> {
    // 列表数据
    private List<HpPptListEntity> mDataList;
    // 模板列表页adapter
    private HpPptMuBanListAdapter hpPptMuBanListAdapter;
    /**
     * 1 selects an exact category match; any other value selects a title search.
     */
    private int type;
    /**
     * Compared with each record's "type" field or looked for inside its "title", depending on
     * type.
     */
    private String searchName;
    private String titleName;

    /**
     * 加载布局文件
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_hp_ppt_mu_ban_list;
    }

    /**
     * 设置变量名
     */
    @Override
    protected int initBR() {
        return BR._all;
    }

    /**
     * 逻辑具体代码
     */
    @Override
    protected void initView() {
        // 加载广告
        AdUtils.getInstance().loadBannerAd(this, binding.bannerContainer);
        // 设置状态栏
        BaseUtils.setStatusBar(this, Color.WHITE);
        // 设置点击返回按钮的回调
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭当前页
                finish();
            }
        });
        // 接收参数
        try {
            // With no extras, getExtras returns null, the exception is swallowed, and the fields
            // keep their defaults (type 0, strings null).
            Bundle extras = getIntent().getExtras();
            type = extras.getInt("type");
            searchName = extras.getString("searchName");
            titleName = extras.getString("titleName");
            binding.customsTbTitle.setText(titleName);
        } catch (Exception e) {
        }

        // 创建适配器
        hpPptMuBanListAdapter = new HpPptMuBanListAdapter();
        // 设置列表布局
        binding.hpPptMuBanListRv.setLayoutManager(new GridLayoutManager(this, 2));
        binding.hpPptMuBanListRv.setAdapter(hpPptMuBanListAdapter);
        // 设置item点击时的动作
        hpPptMuBanListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // position indexes mDataList, which matches the adapter's order because that same
            // shuffled list was handed to setNewData; downType 1 makes the preview page run the
            // membership check before downloading.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 模板列表点击后，跳转页面为文件预览、下载页
                ARouter.getInstance().build("/hpPptMuBan/route/HpViewFileWebViewActivity")
                        .withInt("downType", 1)
                        .withString("webViewTitle", mDataList.get(position).getTitle())
                        .withString("downPath", mDataList.get(position).getFileUrl())
                        .withString("webViewUrl", "https://view.officeapps.live.com/op/view.aspx?src=" + mDataList.get(position).getFileUrl())
                        .navigation();
            }
        });
        // 设置列表初始化（空）内容
        View view = getLayoutInflater().inflate(com.example.lib_base.R.layout.base_item_empty, null);
        // Shown whenever the adapter holds no items, such as when nothing matches the filter or
        // the data was never loaded.
        hpPptMuBanListAdapter.setEmptyView(view);

        // 加载数据
        initData();
    }

    /**
     * 数据加载
     */
    private void initData() {
        // Returning here leaves mDataList null and the adapter empty, so only the empty view and
        // the toast appear.
        if (Util.PPT_DATA == null) {
            ToastUtils.show("数据加载失败");
            return;
        }
        mDataList = new ArrayList<HpPptListEntity>();
        // 循环得到的数据，取出对象
        try {
            for (int i = 0; i < Util.PPT_DATA.length(); i++) {
                // Each element is cast to JSONObject; getString throws JSONException when a key is
                // absent, which ends the loop early.
                JSONObject chapterObj = (JSONObject) Util.PPT_DATA.get(i);
                if (type == 1) {
                    String type_col = chapterObj.getString("type");
                    // Exact equality: a searchName of "工作总结" keeps only records whose type is
                    // exactly that string.
                    if (searchName.equals(type_col)) {
                        mDataList.add(new HpPptListEntity(chapterObj.getString("title"), chapterObj.getString("img_url"), chapterObj.getString("download_url")));
                    }
                } else {
                    binding.customsTbTitle.setText("搜索：" + titleName);
                    String title_col = chapterObj.getString("title");
                    // Substring match: a searchName of "总结" keeps a record titled "年终总结模板".
                    if (title_col.indexOf(searchName) > -1) {
                        mDataList.add(new HpPptListEntity(chapterObj.getString("title"), chapterObj.getString("img_url"), chapterObj.getString("download_url")));
                    }
                }
            }
            // Randomises the order each time the page is opened.
            Collections.shuffle(mDataList);
            hpPptMuBanListAdapter.setNewData(mDataList);
        } catch (JSONException e) {
            // Records added before the failing element are kept and still reach the adapter
            // through the setNewData call after this block.
            e.printStackTrace();
        }

        // 设置数据
        hpPptMuBanListAdapter.setNewData(mDataList);
    }

    /**
     * 生命周期-结束
     */
    @Override
    public void onDestroy() {
        // Releases the banner ad that initView loaded into bannerContainer.
        super.onDestroy();
        AdUtils.getInstance().destroyBannerAd();
    }
}
