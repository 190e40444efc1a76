/*
 * Gives a row layout's views final fields for direct access: a main image, a lock image and three
 * text views. The constructor receives them by position, and the three TextView parameters share a
 * type, so only their order ties each view to the right field.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAlbumItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemAlbumIv;

  @NonNull
  public final ImageView itemAlbumLock;

  @NonNull
  public final TextView itemAlbumTvSee;

  @NonNull
  public final TextView itemAlbumTvTime;

  @NonNull
  public final TextView itemAlbumTvTitle;

  protected ItemAlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemAlbumIv, ImageView itemAlbumLock, TextView itemAlbumTvSee,
      TextView itemAlbumTvTime, TextView itemAlbumTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAlbumIv = itemAlbumIv;
    this.itemAlbumLock = itemAlbumLock;
    this.itemAlbumTvSee = itemAlbumTvSee;
    this.itemAlbumTvTime = itemAlbumTvTime;
    this.itemAlbumTvTitle = itemAlbumTvTitle;
  }
}
