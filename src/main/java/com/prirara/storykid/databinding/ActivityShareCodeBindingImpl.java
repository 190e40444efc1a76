/*
 * Resolves the three views by id under the given root and hands them to the base class. The layout
 * has no binding expressions, so executeBindings leaves the views untouched.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class ActivityShareCodeBindingImpl extends ActivityShareCodeBinding {

  public ActivityShareCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // findViewById returns null when an id is absent from the root, so the @NonNull fields hold
    // only if the root is the matching layout.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.ac_share_code_btn),
        root.findViewById(R.id.ac_share_code_ed),
        root.findViewById(R.id.ac_share_code_info));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
