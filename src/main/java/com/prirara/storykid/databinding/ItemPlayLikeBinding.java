package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prirara.storykid.bean.AlbumBean;

/**
 * Exposes a row's image view and text view, and holds an AlbumBean that the subclass renders into
 * them. The bean changes only through the abstract setBean, which must request a rebind for the
 * views to update.
 */
public abstract class ItemPlayLikeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemPlayLikeIv;

  @NonNull
  public final TextView itemPlayLikeTv;

  /**
   * Read only when bindings execute; assigning it directly skips the rebind, so the row keeps
   * showing the previous bean.
   */
  @Bindable
  protected AlbumBean mBean;

  protected ItemPlayLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemPlayLikeIv, TextView itemPlayLikeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPlayLikeIv = itemPlayLikeIv;
    this.itemPlayLikeTv = itemPlayLikeTv;
  }

  public abstract void setBean(@Nullable AlbumBean bean);
}
