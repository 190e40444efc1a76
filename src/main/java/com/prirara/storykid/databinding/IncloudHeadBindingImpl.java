/*
 * Resolves the header's three views by id beneath the root and passes them up with no observable
 * fields. Because executeBindings is empty, the title text and any click handling are left to the
 * code that uses this binding.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class IncloudHeadBindingImpl extends IncloudHeadBinding {

  public IncloudHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.head_layout),
        root.findViewById(R.id.head_left),
        root.findViewById(R.id.head_title));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
