/*
 * Finds the seven views under the root by id and passes them in the base constructor's order.
 * bottom_float is cast to FloatButtonLayout, so a view of another type under that id throws
 * ClassCastException at construction.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding {

  public ActivityAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.ac_album_btn_play_all),
        root.findViewById(R.id.ac_album_iv),
        root.findViewById(R.id.ac_album_rec),
        root.findViewById(R.id.ac_album_tv_info),
        root.findViewById(R.id.ac_album_tv_info_sub),
        root.findViewById(R.id.ac_album_tv_title),
        root.findViewById(R.id.bottom_float));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
