package com.example.lib_base.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's binding classes. Their layouts declare no binding expressions, so there is
 * nothing to observe or re-evaluate; subclasses look up the views they expose by id.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
  protected BaseDataBinding(Object bindingComponent, View root) {
    // Zero local fields, because nothing here is observed.
    super(bindingComponent, root, 0);
    // the "layout/..._0" tag has done its work once the mapper chose this class
    root.setTag(null);
    setRootTag(root);
  }

  /**
   * No field is observed, so no change ever calls for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // False tells callers this layout has no such variable; subclasses that have variables
    // override this.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
