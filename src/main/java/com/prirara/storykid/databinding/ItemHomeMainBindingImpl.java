/*
 * Resolves the four row views by their ids under the root in the base constructor's order. The
 * layout binds nothing, so executeBindings is empty and callers set every view's content.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class ItemHomeMainBindingImpl extends ItemHomeMainBinding {

  public ItemHomeMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.item_home_iv),
        root.findViewById(R.id.item_home_num),
        root.findViewById(R.id.item_home_sub),
        root.findViewById(R.id.item_home_tv));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
