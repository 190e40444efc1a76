/*
 * Keeps one image view and three text views of a row in final fields. The TextView parameters come
 * in the order num, sub, tv, and only that order ties each view to its field.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemHomeIv;

  @NonNull
  public final TextView itemHomeNum;

  @NonNull
  public final TextView itemHomeSub;

  @NonNull
  public final TextView itemHomeTv;

  protected ItemHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemHomeIv, TextView itemHomeNum, TextView itemHomeSub, TextView itemHomeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeIv = itemHomeIv;
    this.itemHomeNum = itemHomeNum;
    this.itemHomeSub = itemHomeSub;
    this.itemHomeTv = itemHomeTv;
  }
}
