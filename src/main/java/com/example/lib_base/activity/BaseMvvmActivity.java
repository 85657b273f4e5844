package com.example.lib_base.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.example.lib_base.viewModel.BaseViewModel;
import com.hjq.toast.ToastUtils;

/**
 * Inflates initLayout() through data binding, creates the view model named by the second type
 * argument, binds it under initBR() and then calls initView().
 */
public abstract class BaseMvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;
    protected Context mContext;
    /**
     * The state this activity was created with; null on a first start.
     */
    protected Bundle mSavedInstanceState;

    protected abstract int initLayout();

    protected abstract int initBR();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mSavedInstanceState = savedInstanceState;
        // Must run first: binding stays null until setContentView returns, and setVariable below
        // uses it.
        binding = DataBindingUtil.setContentView(this, initLayout());
        // The concrete activity must extend this class directly with a concrete VM, because
        // classOf reads it by reflection.
        viewModel = new ViewModelProvider(this).get(BaseViewModel.<VM>classOf(this));
        binding.setVariable(initBR(), viewModel);
        // Runs last, so subclasses find binding, viewModel and mSavedInstanceState already set.
        initView();
    }

    protected void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * showToast from any thread.
     */
    protected void showToastSync(String msg) {
        runOnUiThread(() -> showToast(msg));
    }
}
