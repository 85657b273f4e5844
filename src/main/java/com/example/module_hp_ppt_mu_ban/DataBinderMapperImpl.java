/*
 * Maps layout resource ids and root-view tags to the generated binding classes for four layouts of
 * this module. getDataBinder first turns a resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the expected tag string
 * before building the binding. getLayoutId does the reverse, from tag to resource id, and
 * convertBrIdToString names BR ids. collectDependencies returns the mappers of two other modules
 * so their layouts and ids can be resolved as well.
 */
package com.example.module_hp_ppt_mu_ban;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_hp_ppt_mu_ban.databinding.ActivityHpPptMuBanListBindingImpl;
import com.example.module_hp_ppt_mu_ban.databinding.ActivityHpPptMuBanMainBindingImpl;
import com.example.module_hp_ppt_mu_ban.databinding.ActivityHpViewFileWebViewBindingImpl;
import com.example.module_hp_ppt_mu_ban.databinding.FragmentHpPptMuBanMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands
   * for a layout not registered here.
   */
  private static final int LAYOUT_ACTIVITYHPPPTMUBANLIST = 1;

  private static final int LAYOUT_ACTIVITYHPPPTMUBANMAIN = 2;

  private static final int LAYOUT_ACTIVITYHPVIEWFILEWEBVIEW = 3;

  private static final int LAYOUT_FRAGMENTHPPPTMUBANMAIN = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_ppt_mu_ban_list, LAYOUT_ACTIVITYHPPPTMUBANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_ppt_mu_ban_main, LAYOUT_ACTIVITYHPPPTMUBANMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_view_file_web_view, LAYOUT_ACTIVITYHPVIEWFILEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hp_ppt_mu_ban_main, LAYOUT_FRAGMENTHPPPTMUBANMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unregistered resource id gives 0, skips the switch and ends at return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag is needed to confirm which layout the view was inflated from before a binding
        // class is chosen.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHPPPTMUBANLIST: {
          // The tag must match this exact string; any other tag throws IllegalArgumentException
          // instead of building a mismatched binding.
          if ("layout/activity_hp_ppt_mu_ban_list_0".equals(tag)) {
            return new ActivityHpPptMuBanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_ppt_mu_ban_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHPPPTMUBANMAIN: {
          if ("layout/activity_hp_ppt_mu_ban_main_0".equals(tag)) {
            return new ActivityHpPptMuBanMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_ppt_mu_ban_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHPVIEWFILEWEBVIEW: {
          if ("layout/activity_hp_view_file_web_view_0".equals(tag)) {
            return new ActivityHpViewFileWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_view_file_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHPPPTMUBANMAIN: {
          if ("layout/fragment_hp_ppt_mu_ban_main_0".equals(tag)) {
            return new FragmentHpPptMuBanMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hp_ppt_mu_ban_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a registered layout passes the tag check and then ends at null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id missing from the table gives null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers let the data binding framework also resolve layouts and BR ids that are
    // defined outside this module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested class, so this table is built only when the class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.data, "data");
    }
  }

  /**
   * Keys are the same tag strings checked in getDataBinder, and values are the matching layout
   * resource ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_hp_ppt_mu_ban_list_0", R.layout.activity_hp_ppt_mu_ban_list);
      sKeys.put("layout/activity_hp_ppt_mu_ban_main_0", R.layout.activity_hp_ppt_mu_ban_main);
      sKeys.put("layout/activity_hp_view_file_web_view_0", R.layout.activity_hp_view_file_web_view);
      sKeys.put("layout/fragment_hp_ppt_mu_ban_main_0", R.layout.fragment_hp_ppt_mu_ban_main);
    }
  }
}
