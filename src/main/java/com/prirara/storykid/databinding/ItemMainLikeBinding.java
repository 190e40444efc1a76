/*
 * Exposes a row's image view and text view, and holds an AlbumBean whose cover and name the
 * subclass shows in them. The bean is replaced through the abstract setAlbum, which must also
 * request a rebind so the views catch up.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prirara.storykid.bean.AlbumBean;

public abstract class ItemMainLikeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemMainLikeIv;

  @NonNull
  public final TextView itemMainLikeTv;

  /**
   * Read only during executeBindings; writing it directly without requesting a rebind leaves the
   * row showing the old album.
   */
  @Bindable
  protected AlbumBean mAlbum;

  protected ItemMainLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemMainLikeIv, TextView itemMainLikeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMainLikeIv = itemMainLikeIv;
    this.itemMainLikeTv = itemMainLikeTv;
  }

  public abstract void setAlbum(@Nullable AlbumBean album);
}
