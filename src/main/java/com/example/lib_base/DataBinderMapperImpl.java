package com.example.lib_base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * lib_base binds no layout of its own (base_item_empty is inflated without binding), so every lookup
 * here ends in "not ours" and the base adapters are its only dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Null lets the merged mapper try the next module's mapper, since no layout id belongs to
   * lib_base.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is always "_all"; lib_base declares no other variable.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Keeps the library's adapter bindings reachable through this mapper.
    return Collections.<DataBinderMapper>singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
