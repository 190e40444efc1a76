/*
 * Looks up the four bar views by id beneath the given root and passes them to BottomPlayBinding.
 * It tracks no observable fields and executeBindings is empty, so the views keep whatever state
 * screen code gives them.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class BottomPlayBindingImpl extends BottomPlayBinding {

  public BottomPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.ac_main_iv_bottom_bg),
        root.findViewById(R.id.ac_main_iv_play),
        root.findViewById(R.id.animation_view),
        root.findViewById(R.id.bottom_play_layout));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
