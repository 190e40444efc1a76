/*
 * Finds the four row views by id under the root and passes them to ItemFgMainBinding in its
 * parameter order. No observable fields are tracked, and executeBindings leaves the views as they
 * are.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class ItemFgMainBindingImpl extends ItemFgMainBinding {

  public ItemFgMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.item_fg_main_iv),
        root.findViewById(R.id.item_fg_main_tv),
        root.findViewById(R.id.item_fg_main_tv_info),
        root.findViewById(R.id.item_fg_main_tv_num));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
