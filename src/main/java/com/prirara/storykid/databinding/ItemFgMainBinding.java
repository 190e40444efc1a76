/*
 * Keeps an image view and three text views of a row layout in final fields for direct access. The
 * constructor only assigns them; because three parameters are TextViews, their order (tv, tvInfo,
 * tvNum) decides which view each field receives.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFgMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemFgMainIv;

  @NonNull
  public final TextView itemFgMainTv;

  @NonNull
  public final TextView itemFgMainTvInfo;

  @NonNull
  public final TextView itemFgMainTvNum;

  protected ItemFgMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemFgMainIv, TextView itemFgMainTv, TextView itemFgMainTvInfo,
      TextView itemFgMainTvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFgMainIv = itemFgMainIv;
    this.itemFgMainTv = itemFgMainTv;
    this.itemFgMainTvInfo = itemFgMainTvInfo;
    this.itemFgMainTvNum = itemFgMainTvNum;
  }
}
