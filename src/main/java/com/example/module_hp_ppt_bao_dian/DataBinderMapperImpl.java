/*
 * Maps this module's three layouts to their generated binding classes for the data-binding
 * runtime. A global layout id is turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP.
 * The view's tag is then checked against the expected string, and the matching binding is built.
 * getLayoutId and convertBrIdToString serve the reverse lookups from tag and from variable id, and
 * collectDependencies names the base adapters mapper and lib_base's mapper.
 */
package com.example.module_hp_ppt_bao_dian;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_hp_ppt_bao_dian.databinding.ActivityHpPptBaoDianMainBindingImpl;
import com.example.module_hp_ppt_bao_dian.databinding.FragmentHpPptBaoDianMainBindingImpl;
import com.example.module_hp_ppt_bao_dian.databinding.FragmentHpPptJiQiaoMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHPPPTBAODIANMAIN = 1;

  private static final int LAYOUT_FRAGMENTHPPPTBAODIANMAIN = 2;

  private static final int LAYOUT_FRAGMENTHPPPTJIQIAOMAIN = 3;

  /**
   * One entry per layout. Local ids run from 1 to 3, so the 0 that SparseIntArray returns for an
   * unknown key stays free to mean "not ours".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_ppt_bao_dian_main, LAYOUT_ACTIVITYHPPPTBAODIANMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hp_ppt_bao_dian_main, LAYOUT_FRAGMENTHPPPTBAODIANMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hp_ppt_ji_qiao_main, LAYOUT_FRAGMENTHPPPTJIQIAOMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag on a known layout throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHPPPTBAODIANMAIN: {
          if ("layout/activity_hp_ppt_bao_dian_main_0".equals(tag)) {
            return new ActivityHpPptBaoDianMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_ppt_bao_dian_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHPPPTBAODIANMAIN: {
          if ("layout/fragment_hp_ppt_bao_dian_main_0".equals(tag)) {
            return new FragmentHpPptBaoDianMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hp_ppt_bao_dian_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHPPPTJIQIAOMAIN: {
          // For example, a root tagged "layout/fragment_hp_ppt_ji_qiao_main_0" yields
          // FragmentHpPptJiQiaoMainBindingImpl, and a wrong tag throws IllegalArgumentException.
          if ("layout/fragment_hp_ppt_ji_qiao_main_0".equals(tag)) {
            return new FragmentHpPptJiQiaoMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hp_ppt_ji_qiao_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts that belong to other modules.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root layouts are mapped here, so this variant can only return null or throw on a
    // missing tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of InnerLayoutIdLookup. A null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 1, the two ids in this module's BR.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two dependencies, matching the capacity given.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.lib_base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * The keys carry the same "_0" suffix as the tags checked in getDataBinder, so both tables must
   * be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_hp_ppt_bao_dian_main_0", R.layout.activity_hp_ppt_bao_dian_main);
      sKeys.put("layout/fragment_hp_ppt_bao_dian_main_0", R.layout.fragment_hp_ppt_bao_dian_main);
      sKeys.put("layout/fragment_hp_ppt_ji_qiao_main_0", R.layout.fragment_hp_ppt_ji_qiao_main);
    }
  }
}
