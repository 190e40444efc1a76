/*
 * Fills the base class's field by finding R.id.rec under the root view. The 0 passed up means no
 * observed fields, and executeBindings has nothing to apply.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class AcitvityChangeBindingImpl extends AcitvityChangeBinding {

  public AcitvityChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.rec));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
