/*
 * Builds the template home screen: ten category labels, a banner ad, a search box and two
 * two-column grids of templates. initView wires up the grids and listeners, then starts an
 * HttpService request whose main-thread handler passes the response to initJson. initJson parses
 * the JSON array into the static Util.PPT_DATA, then fills the first grid from random indices and
 * the second grid from the first four entries. Tapping a grid item opens a web view screen through
 * ARouter, while picking a category or searching opens HpPptMuBanListActivity with a type, a
 * search keyword and a title in a Bundle.
 */
package com.example.module_hp_ppt_mu_ban;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.fragment.BaseMvvmFragment;
import com.example.lib_base.route.CommonRoute;
import com.example.lib_base.service.HttpService;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_hp_ppt_mu_ban.activity.HpPptMuBanListActivity;
import com.example.module_hp_ppt_mu_ban.adapter.HpPptMuBanListAdapter;
import com.example.module_hp_ppt_mu_ban.databinding.FragmentHpPptMuBanMainBinding;
import com.example.module_hp_ppt_mu_ban.entity.HpPptListEntity;
import com.example.module_hp_ppt_mu_ban.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = CommonRoute.HP_PPT_MU_BAN_MAIN_FRAGMENT)
public class HpPptMuBanMainFragment extends BaseMvvmFragment<FragmentHpPptMuBanMainBinding, BaseViewModel> {

    /**
     * The click handler for this adapter reads mDataList1 by position, so the adapter and that
     * list must hold the same items.
     */
    private HpPptMuBanListAdapter hpPptMuBanListAdapter1;
    private HpPptMuBanListAdapter hpPptMuBanListAdapter2;

    /**
     * Parallel arrays: typeKeyword[i] is the search term for the category labelled typeTitle[i],
     * and both need ten entries for initTypeTitle and the category observer.
     */
    private String typeKeyword[] = {"商业商务","竞聘述职","营销宣传","节日庆典","工作总结","教育培训","旅游旅行","论文答辩","PPT背景","其他模板"};
    private String typeTitle[] = {"商业策划","述职汇报","营销宣传","节假节日","工作总结","教育课件","旅行旅游","论文答辩","PPT背景","其他模板"};


    /**
     * These stay null until the first response is parsed, and initJson replaces them each time it
     * runs.
     */
    private List<HpPptListEntity> mDataList1;
    private List<HpPptListEntity> mDataList2;

    @Override
    protected int initLayout() {
        return R.layout.fragment_hp_ppt_mu_ban_main;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initTypeTitle();

        AdUtils.getInstance().loadBannerAd(mContext,binding.bannerContainer);

        hpPptMuBanListAdapter1 = new HpPptMuBanListAdapter();
        binding.hpPptMuBanRv1.setLayoutManager(new GridLayoutManager(mContext,2));
        binding.hpPptMuBanRv1.setAdapter(hpPptMuBanListAdapter1);
        hpPptMuBanListAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the title, the raw file URL and a viewer URL made by appending that file
                // URL to the Office online viewer address; downType is 1 for this grid.
                ARouter.getInstance()
                        .build("/hpPptMuBan/route/HpViewFileWebViewActivity")
                        .withInt("downType",1)
                        .withString("webViewTitle",mDataList1.get(position).getTitle())
                        .withString("downPath",mDataList1.get(position).getFileUrl())
                        .withString("webViewUrl","https://view.officeapps.live.com/op/view.aspx?src=" + mDataList1.get(position).getFileUrl())
                        .navigation();
            }
        });

        hpPptMuBanListAdapter2 = new HpPptMuBanListAdapter();
        binding.hpPptMuBanRv2.setLayoutManager(new GridLayoutManager(mContext,2));
        binding.hpPptMuBanRv2.setAdapter(hpPptMuBanListAdapter2);
        hpPptMuBanListAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same as the first grid, but with downType 2 and items read from mDataList2.
                ARouter.getInstance()
                        .build("/hpPptMuBan/route/HpViewFileWebViewActivity")
                        .withInt("downType",2)
                        .withString("webViewTitle",mDataList2.get(position).getTitle())
                        .withString("downPath",mDataList2.get(position).getFileUrl())
                        .withString("webViewUrl","https://view.officeapps.live.com/op/view.aspx?src=" + mDataList2.get(position).getFileUrl())
                        .navigation();
            }
        });


        // The fragment is the lifecycle owner, so updates stop reaching this observer once it is
        // destroyed.
        viewModel.getCurrentType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                // Position 0 opens nothing; any other position p uses index p-1, so 3 sends
                // typeKeyword[2] and typeTitle[2] with type 1.
                if (position==0){
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                bundle.putString("searchName",typeKeyword[position-1]);
                bundle.putString("titleName",typeTitle[position-1]);
                navigateToWithBundle(HpPptMuBanListActivity.class,bundle);
            }
        });

        binding.hpPptMuBanBt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty search box does nothing.
                if (TextUtils.isEmpty(binding.hpPptMuBanTv1.getText())){
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("searchName",String.valueOf(binding.hpPptMuBanTv1.getText()));
                bundle.putString("titleName",String.valueOf(binding.hpPptMuBanTv1.getText()));
                // The text is read into the bundle before the field is cleared, so the search
                // sends the typed words and the box is emptied for the next search; type 2 marks a
                // search here.
                binding.hpPptMuBanTv1.setText("");
                bundle.putInt("type",2);
                navigateToWithBundle(HpPptMuBanListActivity.class,bundle);
            }
        });


        // 请求模板数据
        new HttpService(Util.PPT_DATA_URL, new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The handler runs on the main looper, so initJson can update views; only what ==
                // 1 is handled, with the body under the "msg" key.
                if (msg.what == 1){
                    Bundle data = msg.getData();
                    initJson(data.getString("msg"));
               }
           }
       }).start();



    }

    /**
     * Copies the titles into the labels in order, so label n shows typeTitle[n-1].
     */
    private void initTypeTitle(){
        binding.hpPptMuBanType1.setText(typeTitle[0]);
        binding.hpPptMuBanType2.setText(typeTitle[1]);
        binding.hpPptMuBanType3.setText(typeTitle[2]);
        binding.hpPptMuBanType4.setText(typeTitle[3]);
        binding.hpPptMuBanType5.setText(typeTitle[4]);
        binding.hpPptMuBanType6.setText(typeTitle[5]);
        binding.hpPptMuBanType7.setText(typeTitle[6]);
        binding.hpPptMuBanType8.setText(typeTitle[7]);
        binding.hpPptMuBanType9.setText(typeTitle[8]);
        binding.hpPptMuBanType10.setText(typeTitle[9]);
    }


    private void initJson(String data) {
        // New lists on each call, so the click handlers always read the data from the latest
        // response.
        mDataList1 = new ArrayList<>();
        mDataList2 = new ArrayList<>();

        try {
            // The parsed array goes into a static field, so it outlives this fragment instead of
            // being local to this call.
            Util.PPT_DATA = new JSONArray(data);

            // 随机20条
            List<Integer> integerList = BaseUtils.genUniqueRandomVal(0, Util.PPT_DATA.length() - 1, 20);

            // Each random index picks one object; if title, img_url or download_url is missing,
            // getString throws and the steps after it are skipped.
            for (int i=0 ; i<integerList.size() ;i++){
                JSONObject jsonObject = (JSONObject) Util.PPT_DATA.get(integerList.get(i));
                jsonObject.getString("type");
                mDataList1.add(new HpPptListEntity(jsonObject.getString("title"),jsonObject.getString("img_url"),jsonObject.getString("download_url")));
            }
            hpPptMuBanListAdapter1.setNewData(mDataList1);

            // 获取默认4条数据
            int numList[] = {0,1,2,3};
            // Fixed indices 0 to 3 need at least four entries; with a shorter array, get throws
            // JSONException and the second grid and the icons are not set.
            for (int i=0 ; i<numList.length ;i++){
                JSONObject jsonObject = (JSONObject) Util.PPT_DATA.get(numList[i]);
                mDataList2.add(new HpPptListEntity(jsonObject.getString("title"),jsonObject.getString("img_url"),jsonObject.getString("download_url")));
            }
            hpPptMuBanListAdapter2.setNewData(mDataList2);



            // The icons appear only after both grids are filled, because any parse error jumps to
            // the catch first.
            binding.hpPptMuBanIv1.setVisibility(View.VISIBLE);
            binding.hpPptMuBanIv2.setVisibility(View.VISIBLE);


        } catch (JSONException e) {
            // Parse errors are only logged, and the grids keep whatever was set before the
            // failure.
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner that was loaded in initView.
        AdUtils.getInstance().destroyBannerAd();
    }
}
