/*
 * Concrete binding the home mapper creates for the tag layout/activity_home_tab_0; it adds nothing
 * of its own.
 */
package com.example.module_home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHomeTabBindingImpl extends ActivityHomeTabBinding {
  public ActivityHomeTabBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
