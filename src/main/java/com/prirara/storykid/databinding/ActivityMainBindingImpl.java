/*
 * Finds the five views by id and passes them in order. bottom_float is the same id that
 * ActivityAlbumBindingImpl reads, and both cast it to FloatButtonLayout.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.ac_main_iv_person),
        root.findViewById(R.id.ac_main_tab),
        root.findViewById(R.id.ac_main_tv_title),
        root.findViewById(R.id.ac_main_vp),
        root.findViewById(R.id.bottom_float));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
