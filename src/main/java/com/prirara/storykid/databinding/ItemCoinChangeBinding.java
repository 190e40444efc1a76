/*
 * Holds one image view and four text views of a row as final fields. Its fields match the coin
 * list row's fields plus itemCoinTime, but it is a separate type, so code written against one
 * binding cannot take the other.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCoinChangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemCoinIv;

  @NonNull
  public final TextView itemCoinJf;

  @NonNull
  public final TextView itemCoinName;

  @NonNull
  public final TextView itemCoinNum;

  @NonNull
  public final TextView itemCoinTime;

  protected ItemCoinChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemCoinIv, TextView itemCoinJf, TextView itemCoinName, TextView itemCoinNum,
      TextView itemCoinTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCoinIv = itemCoinIv;
    this.itemCoinJf = itemCoinJf;
    this.itemCoinName = itemCoinName;
    this.itemCoinNum = itemCoinNum;
    this.itemCoinTime = itemCoinTime;
  }
}
