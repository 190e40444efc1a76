/*
 * Resolves the four row views by id beneath the root and passes them up in constructor order. With
 * no binding expressions, executeBindings does nothing and the caller fills the views.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class ItemCoinListBindingImpl extends ItemCoinListBinding {

  public ItemCoinListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.item_coin_iv),
        root.findViewById(R.id.item_coin_jf),
        root.findViewById(R.id.item_coin_name),
        root.findViewById(R.id.item_coin_num));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
