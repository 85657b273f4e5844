/*
 * Data binding lookup for the home module: getDataBinder turns the activity_home_tab layout id and
 * its root tag into ActivityHomeTabBindingImpl, getLayoutId maps the tag back to the id, and
 * convertBrIdToString names the BR ids. Any other layout gets null, leaving it to the mappers
 * returned by collectDependencies.
 */
package com.example.module_home;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_home.databinding.ActivityHomeTabBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the one layout of the home module, activity_home_tab, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_ACTIVITYHOMETAB = "layout/activity_home_tab_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // null here means the layout is not this module's.
    if (layoutId != R.layout.activity_home_tab) {
      return null;
    }
    final Object tag = view.getTag();
    // Only a root inflated by data binding carries the layout tag.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (TAG_ACTIVITYHOMETAB.equals(tag)) {
      return new ActivityHomeTabBindingImpl(component, view);
    }
    // Any tag other than layout/activity_home_tab_0 is rejected rather than bound to this class.
    throw new IllegalArgumentException("The tag for activity_home_tab is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for an unknown tag.
    return TAG_ACTIVITYHOMETAB.equals(tag) ? R.layout.activity_home_tab : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == BR.data ? "data" : localId == BR._all ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added: the base adapters and lib_base.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.lib_base.DataBinderMapperImpl());
    return result;
  }
}
