/*
 * Binding of activity_home_tab that exposes its bottom navigation view, looked up once by id after
 * BaseDataBinding has cleared the root tag.
 */
package com.example.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.example.lib_base.databinding.BaseDataBinding;
import com.example.module_home.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityHomeTabBinding extends BaseDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  protected ActivityHomeTabBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
    bottomNavigationView = root.findViewById(R.id.bottomNavigationView);
  }
}
