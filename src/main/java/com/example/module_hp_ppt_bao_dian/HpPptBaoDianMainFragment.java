/*
 * Shows PPT tips by category: a horizontal row of five category tabs above a vertical article
 * list, plus a banner ad. initView wires both lists, then HttpService fetches JSON from
 * Util.PPT_NEWS_URL and hands it back through a main-looper Handler. The text is kept in
 * objString, and initNewTab fills the tabs and loads category 0. Each tab tap parses objString
 * again for that category, and an article tap passes a member check before opening the article's
 * URL in a web view.
 */
package com.example.module_hp_ppt_bao_dian;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.fragment.BaseMvvmFragment;
import com.example.lib_base.member.MemberUtils;
import com.example.lib_base.route.CommonRoute;
import com.example.lib_base.service.HttpService;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_hp_ppt_bao_dian.adapter.HpPptBaoDianListAdapter;
import com.example.module_hp_ppt_bao_dian.adapter.HpPptBaoDianTabAdapter;
import com.example.module_hp_ppt_bao_dian.databinding.FragmentHpPptBaoDianMainBinding;
import com.example.module_hp_ppt_bao_dian.entity.NewsItem;
import com.example.module_hp_ppt_bao_dian.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same string as CommonRoute.HP_PPT_BAO_DIAN_MAIN_FRAGMENT, written out, so both must change
 * together.
 */
@Route(path = "/hpPptBaoDian/route/HpPptBaoDianMainFragment")
public class HpPptBaoDianMainFragment extends BaseMvvmFragment<FragmentHpPptBaoDianMainBinding, BaseViewModel> {

    /**
     * 横向tab栏
     */
    private HpPptBaoDianTabAdapter hpPptBaoDianTabAdapter;
    /**
     * 竖向内容区
     */
    private HpPptBaoDianListAdapter hpPptBaoDianListAdapter;
    private List<String> mDataList1;
    /**
     * Articles of the selected category, in the shuffled order the adapter shows, so a click
     * position indexes into it directly.
     */
    private List<NewsItem> mDataList2;
    private String objString;
    /**
     * Tab position p reads typeIndex[p] to pick the JSON array element. For example, tab 3 reads
     * element 3, so both arrays need the same length.
     */
    private String[] typeTv = {"特效制作","酷炫场景","动画场景","精彩排版","目录制作",};
    //tab下标对应json数组下标
    private int[] typeIndex = {0,1,2,3,4};

    @Override
    protected int initLayout() {
        return R.layout.fragment_hp_ppt_bao_dian_main;
    }

    @Override
    protected int initBR() {
        // BR._all names no single variable, so none is bound to this layout.
        return BR._all;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The banner is torn down in onDestroy.
        AdUtils.getInstance().loadBannerAd(mContext,binding.bannerContainer);
        //topTab栏开始
        hpPptBaoDianTabAdapter = new HpPptBaoDianTabAdapter();
        binding.hpPptBaoDianRv1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.hpPptBaoDianRv1.setAdapter(hpPptBaoDianTabAdapter);
        hpPptBaoDianTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选中项
                hpPptBaoDianTabAdapter.position = position;
                hpPptBaoDianTabAdapter.notifyDataSetChanged();
                //加载对应分类数据
                initNewJson(position);
            }
        });
        //序号列表开始
        hpPptBaoDianListAdapter = new HpPptBaoDianListAdapter();
        binding.hpPptBaoDianRv2.setLayoutManager(new LinearLayoutManager(mContext));
        binding.hpPptBaoDianRv2.setAdapter(hpPptBaoDianListAdapter);
        hpPptBaoDianListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //会员判断
                MemberUtils.checkFuncEnableV2(mContext, 2, new MemberUtils.ActionInterface() {
                    @Override
                    public void actionListener() {
                        ARouter.getInstance().build(CommonRoute.COMMON_SETTING_WEB_VIEW)
                                .withString("webViewTitle", "详情")
                                .withString("webViewUrl", mDataList2.get(position).getHtmlUrl())
                                .navigation();

                    }
                });
            }
        });
        //请求Json数据
        new HttpService(Util.PPT_NEWS_URL, new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Only what == 1 is handled. Any other message is ignored and the lists stay
                // empty.
                if(msg.what==1){//判断标志位
                    Bundle bundle = msg.getData();//获取Bundle
                    //拿到传递的json数据
                    objString = bundle.getString("msg");
                    //拿到数据去解析使用
                    initNewTab();
                }
            }
        }).start();

    }

    /**
     * Parses objString as an array, takes element typeIndex[position], reads its "list" array and
     * converts that array to NewsItem objects with Gson.
     */
    private void initNewJson(int position) {
        mDataList2 = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(objString);
            // An index past the array's end throws JSONException, which is caught below, so the
            // adapter keeps showing its previous contents.
            JSONObject jsonObject = data.getJSONObject(typeIndex[position]);
            JSONArray newsList = jsonObject.getJSONArray("list");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps List<NewsItem> as the target type, which a
            // plain class literal would lose.
            Type type = new TypeToken<List<NewsItem>>(){}.getType();
            //数据替换
            mDataList2 = gson.fromJson(newsList.toString(), type);
            //数据乱序
            Collections.shuffle(mDataList2);
            hpPptBaoDianListAdapter.setNewData(mDataList2);
            //回到列表顶部
            binding.hpPptBaoDianRv2.scrollToPosition(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void initNewTab() {
        //顶部数据开始加载获取第一个所有数据
        mDataList1 = new ArrayList<>();
        // Arrays.asList gives a fixed-size list backed by typeTv.
        mDataList1 = Arrays.asList(typeTv);
        //避免选中上一个
        hpPptBaoDianTabAdapter.position = 0;
        //数据替换
        hpPptBaoDianTabAdapter.setNewData(mDataList1);
        // The first category is loaded right after the tabs, matching the selection reset to 0
        // above.
        initNewJson(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁banner
        AdUtils.getInstance().destroyBannerAd();
    }
}
