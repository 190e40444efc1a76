/*
 * Concrete binding for that view-less layout. It registers zero observable local fields, and
 * executeBindings does nothing, so a rebind never changes any view under the root.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityServiceBindingImpl extends ActivityServiceBinding {

  public ActivityServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
