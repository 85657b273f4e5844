/*
 * Hosts the four bottom-navigation pages of the home screen in one container. initView builds the
 * pages through ARouter in menu order. The item listener maps each menu id to an index for
 * setSelectedFragment, which hides the last page and adds or shows the chosen one by the tag
 * "fragment"+index. lastPosition is saved in onSaveInstanceState and reused in
 * onRestoreInstanceState, so the same page comes back after the activity is recreated.
 */
package com.example.module_home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.route.CommonRoute;
import com.example.lib_base.user.UserInfoUtils;
import com.example.lib_base.utils.BaseUtils;
import com.example.module_home.databinding.ActivityHomeTabBinding;
import com.example.module_home.viewModel.HomeViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

@Route(path = CommonRoute.COMMON_HOME_TAB)
public class HomeTabActivity extends BaseMvvmActivity<ActivityHomeTabBinding, HomeViewModel> {
    /**
     * Index of the page shown now. Its default of 0 makes the first setSelectedFragment(0) call
     * take the same-position branch.
     */
    private int lastPosition;
    private Fragment currentFragment;
    private List<Fragment> mFragments;
    private Fragment hideFragment;

    @Override
    protected int initLayout() {
        return R.layout.activity_home_tab;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {

        // The callback is empty, so nothing here reacts to the refresh result.
        UserInfoUtils.getInstance().setRefreshUserListener(new UserInfoUtils.RefreshUserListener() {
            @Override
            public void refreshSuccess(int dataSize, Boolean hasNext) {

            }
        });
        UserInfoUtils.getInstance().refreshUserInfo(mContext, true);

        // A null tint list stops the bar from tinting the icons, so each menu icon keeps its own
        // colors.
        binding.bottomNavigationView.setItemIconTintList(null);
        mFragments = new ArrayList<Fragment>();

        // Each navigation() result is cast to Fragment. List order 0 to 3 must match the indexes
        // the item listener passes to setSelectedFragment.
        Fragment oneFragment =  (Fragment) ARouter.getInstance().build(CommonRoute.HP_PPT_MU_BAN_MAIN_FRAGMENT).navigation();
        Fragment twoFragment =  (Fragment) ARouter.getInstance().build(CommonRoute.HP_PPT_BAO_DIAN_MAIN_FRAGMENT).navigation();
        Fragment threeFragment =  (Fragment) ARouter.getInstance().build(CommonRoute.HP_PPT_JI_QIAO_MAIN_ACTIVITY).navigation();
        Fragment settingFragment =  (Fragment) ARouter.getInstance().build(CommonRoute.COMMON_SETTING_FRAGMENT).navigation();

        mFragments.add(oneFragment);
        mFragments.add(twoFragment);
        mFragments.add(threeFragment);
        mFragments.add(settingFragment);
        //替换Fragment
        if (mSavedInstanceState == null) {
            //默认显示第一页
            setSelectedFragment(0);
        }
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        int itemId = item.getItemId();
                        if (itemId == R.id.oneFragment) {
                            setSelectedFragment(0);
                        } else if (itemId == R.id.twoFragment) {
                            setSelectedFragment(1);
                        } else if (itemId == R.id.threeFragment) {
                            setSelectedFragment(2);
                        }else if (itemId == R.id.settingFragment) {
                            setSelectedFragment(3);
                        }
                        return true;
                    }
                });

    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存状态方便内存重启
        outState.putInt("last_position", lastPosition);

    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restored fragment manager already holds the tagged pages, so setSelectedFragment
        // finds the saved page by tag and does not add the fresh instance from mFragments. This
        // stands in for the setSelectedFragment(0) call that initView skips when saved state
        // exists.
        lastPosition = savedInstanceState.getInt("last_position");
        setSelectedFragment(lastPosition);
    }



    @Override
    protected void onResume() {
        // The ad load is requested on every resume, not only on first creation.
        super.onResume();

        // 加载插屏广告
        AdUtils.getInstance().loadNewInteractionAd(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 切换显示的页面
     * @param position 要显示的页面位置
     */
    private void setSelectedFragment(int position) {
        // Pages 0 to 2 get a white status bar and settings page 3 its own color. Any other index
        // leaves the bar unchanged.
        if (position==0 || position==1 || position==2 ){
            BaseUtils.setStatusBar(this,Color.WHITE);
        }else if (position==3){
            BaseUtils.setStatusBar(this,0xFFBB9CFF);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //通过tag获取你要显示的fragment
        currentFragment = fragmentManager.findFragmentByTag("fragment" + position);
        //通过tag获取你要隐藏的fragment,第一次为null
        this.hideFragment = fragmentManager.findFragmentByTag("fragment" + lastPosition);
        //如果不是上次位置fragment
        if (position != lastPosition) {
            //隐藏上次的fragment
            if (this.hideFragment != null) {
                transaction.hide(this.hideFragment);
            }
            // The first switch from 0 to 2 finds no "fragment2", so mFragments.get(2) is added
            // under that tag. Later switches between the two only hide one and show the other.
            if (currentFragment == null) {
                //从集合取创建好的
                currentFragment = mFragments.get(position);
                //添加到主页面的控件fragment中
                transaction.add(R.id.fragment, currentFragment, "fragment" + position);
            } else {
                //显示你要的fragment
                transaction.show(currentFragment);
            }
        }

        //重建fragment的情况
        if (position == lastPosition) {
            // This branch runs on the very first call (position 0, lastPosition 0, nothing tagged
            // yet). If the page already exists, it is left as it is.
            if (currentFragment == null) {
                currentFragment = mFragments.get(position);
                transaction.add(R.id.fragment, currentFragment, "fragment" + position);
            }

        }

        // commit() schedules the transaction on the main thread rather than running it at once.
        transaction.commit();
        //记录上次位置
        lastPosition = position;
    }
}
