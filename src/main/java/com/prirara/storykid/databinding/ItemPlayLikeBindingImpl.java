package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.CustomBindingAdapter;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.AlbumBean;

/**
 * Renders an AlbumBean into a row. setBean stores the bean and requests a rebind. executeBindings
 * then sends the cover string to CustomBindingAdapter.imgUrl for the image view and writes the
 * album name into the text view.
 */
public class ItemPlayLikeBindingImpl extends ItemPlayLikeBinding {

  public ItemPlayLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.item_play_like_iv),
        root.findViewById(R.id.item_play_like_tv));
  }

  @Override
  public void setBean(@Nullable AlbumBean Bean) {
    this.mBean = Bean;
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying the field into a local makes both views read the same bean within one binding pass.
    AlbumBean bean = mBean;
    String beanAlbumCover = null;
    String beanAlbumName = null;

    // With a null bean, both values stay null: imgUrl gets a null cover, and setText(null) clears
    // the text.
    if (bean != null) {
      // read bean.albumCover
      beanAlbumCover = bean.getAlbumCover();
      // read bean.albumName
      beanAlbumName = bean.getAlbumName();
    }
    // batch finished
    CustomBindingAdapter.imgUrl(this.itemPlayLikeIv, beanAlbumCover);
    this.itemPlayLikeTv.setText(beanAlbumName);
  }
}
