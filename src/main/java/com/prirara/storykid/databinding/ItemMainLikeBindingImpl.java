/*
 * Shows an AlbumBean in a row. setAlbum stores the bean and requests a rebind. executeBindings
 * later passes the cover string to CustomBindingAdapter.imgUrl for the image view and sets the
 * album name as the text view's text.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.CustomBindingAdapter;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.AlbumBean;

public class ItemMainLikeBindingImpl extends ItemMainLikeBinding {

  public ItemMainLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.item_main_like_iv),
        root.findViewById(R.id.item_main_like_tv));
  }

  @Override
  public void setAlbum(@Nullable AlbumBean Album) {
    this.mAlbum = Album;
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The bean is read once into a local, so both views are filled from the same AlbumBean even if
    // setAlbum runs again meanwhile.
    AlbumBean album = mAlbum;
    String albumAlbumCover = null;
    String albumAlbumName = null;

    // A null bean leaves both strings null: the image adapter then receives a null cover, and
    // setText(null) empties the text view.
    if (album != null) {
      // read album.albumCover
      albumAlbumCover = album.getAlbumCover();
      // read album.albumName
      albumAlbumName = album.getAlbumName();
    }
    // batch finished
    CustomBindingAdapter.imgUrl(this.itemMainLikeIv, albumAlbumCover);
    this.itemMainLikeTv.setText(albumAlbumName);
  }
}
