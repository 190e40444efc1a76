/*
 * Exposes the album layout's seven views as public final fields: a Button, an ImageView, a
 * RecyclerView, three TextViews and a FloatButtonLayout from the app's ui.view package. The
 * protected constructor stores each view it is given, in parameter order, after the
 * ViewDataBinding base has taken the root.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.storykid.ui.view.FloatButtonLayout;

public abstract class ActivityAlbumBinding extends ViewDataBinding {
  @NonNull
  public final Button acAlbumBtnPlayAll;

  @NonNull
  public final ImageView acAlbumIv;

  @NonNull
  public final RecyclerView acAlbumRec;

  @NonNull
  public final TextView acAlbumTvInfo;

  @NonNull
  public final TextView acAlbumTvInfoSub;

  @NonNull
  public final TextView acAlbumTvTitle;

  @NonNull
  public final FloatButtonLayout bottomFloat;

  /**
   * Three TextViews sit side by side in this list, so callers must keep their order.
   */
  protected ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acAlbumBtnPlayAll, ImageView acAlbumIv, RecyclerView acAlbumRec,
      TextView acAlbumTvInfo, TextView acAlbumTvInfoSub, TextView acAlbumTvTitle,
      FloatButtonLayout bottomFloat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acAlbumBtnPlayAll = acAlbumBtnPlayAll;
    this.acAlbumIv = acAlbumIv;
    this.acAlbumRec = acAlbumRec;
    this.acAlbumTvInfo = acAlbumTvInfo;
    this.acAlbumTvInfoSub = acAlbumTvInfoSub;
    this.acAlbumTvTitle = acAlbumTvTitle;
    this.bottomFloat = bottomFloat;
  }
}
