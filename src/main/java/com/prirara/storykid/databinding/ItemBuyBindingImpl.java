/*
 * Resolves the six views by id beneath the root, in the base constructor's order, and registers no
 * observable fields. executeBindings is empty, so the prices and titles shown in these views come
 * only from code that sets them directly.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class ItemBuyBindingImpl extends ItemBuyBinding {

  public ItemBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.item_buy_bg),
        root.findViewById(R.id.item_buy_top),
        root.findViewById(R.id.item_buy_tv_price),
        root.findViewById(R.id.item_buy_tv_price_org),
        root.findViewById(R.id.item_buy_tv_price_rmb),
        root.findViewById(R.id.item_buy_tv_title));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
