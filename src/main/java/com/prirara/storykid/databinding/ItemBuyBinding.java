/*
 * Exposes a row made of a background LinearLayout and five text views as final fields. Five
 * parameters share the TextView type, so constructor order is the only thing tying itemBuyTop, the
 * three price views and the title to their fields. The subclass must pass them in exactly that
 * order.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBuyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemBuyBg;

  @NonNull
  public final TextView itemBuyTop;

  @NonNull
  public final TextView itemBuyTvPrice;

  @NonNull
  public final TextView itemBuyTvPriceOrg;

  @NonNull
  public final TextView itemBuyTvPriceRmb;

  @NonNull
  public final TextView itemBuyTvTitle;

  protected ItemBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemBuyBg, TextView itemBuyTop, TextView itemBuyTvPrice,
      TextView itemBuyTvPriceOrg, TextView itemBuyTvPriceRmb, TextView itemBuyTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBuyBg = itemBuyBg;
    this.itemBuyTop = itemBuyTop;
    this.itemBuyTvPrice = itemBuyTvPrice;
    this.itemBuyTvPriceOrg = itemBuyTvPriceOrg;
    this.itemBuyTvPriceRmb = itemBuyTvPriceRmb;
    this.itemBuyTvTitle = itemBuyTvTitle;
  }
}
