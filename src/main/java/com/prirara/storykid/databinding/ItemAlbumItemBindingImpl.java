/*
 * Finds the five row views by id under the root and forwards them in the base constructor's order
 * (image, lock, see, time, title). Nothing is bound here, so the calling code must fill each view
 * itself.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class ItemAlbumItemBindingImpl extends ItemAlbumItemBinding {

  public ItemAlbumItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.item_album_iv),
        root.findViewById(R.id.item_album_lock),
        root.findViewById(R.id.item_album_tv_see),
        root.findViewById(R.id.item_album_tv_time),
        root.findViewById(R.id.item_album_tv_title));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
