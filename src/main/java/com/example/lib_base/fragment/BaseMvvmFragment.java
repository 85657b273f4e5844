/*
 * Base fragment that inflates initLayout() through data binding, creates the view model from the
 * subclass's second type argument and binds it under initBR(), all inside onCreateView. initView
 * runs later from onViewCreated, so binding, viewModel and mContext are set by the time it runs.
 */
package com.example.lib_base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.lib_base.viewModel.BaseViewModel;

/**
 * Fragment counterpart of BaseMvvmActivity: binding, view model bound under initBR(), then
 * initView() once the view exists.
 */
public abstract class BaseMvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;
    protected Context mContext;

    protected abstract int initLayout();

    protected abstract int initBR();

    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        // Passing false leaves adding the root to the container to the fragment manager.
        binding = DataBindingUtil.inflate(inflater, initLayout(), container, false);
        // classOf reads the type arguments of this class's direct superclass, so a page must
        // extend BaseMvvmFragment directly with concrete types; the provider keeps one instance
        // per fragment.
        viewModel = new ViewModelProvider(this).get(BaseViewModel.<VM>classOf(this));
        // The boolean result is ignored, so a layout with no such variable just leaves the view
        // model unbound.
        binding.setVariable(initBR(), viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
    }

    protected void navigateToWithBundle(Class<?> activityClass, Bundle bundle) {
        startActivity(new Intent(mContext, activityClass).putExtras(bundle));
    }
}
