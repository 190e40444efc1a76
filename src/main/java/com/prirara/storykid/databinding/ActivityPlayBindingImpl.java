/*
 * Looks up all twenty ids under the root, in the base constructor's parameter order, and hands
 * them over in one call. With 0 local fields and an empty executeBindings, nothing is observed or
 * re-bound later.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class ActivityPlayBindingImpl extends ActivityPlayBinding {

  public ActivityPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Each findViewById result takes its type from the matching parameter, so an id whose view has
    // another type throws ClassCastException here, when the binding is built.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.ac_play_ad),
        root.findViewById(R.id.ac_play_ad_tiems),
        root.findViewById(R.id.ac_play_all_time),
        root.findViewById(R.id.ac_play_cur_time),
        root.findViewById(R.id.ac_play_iv_bg),
        root.findViewById(R.id.ac_play_iv_bg_last),
        root.findViewById(R.id.ac_play_iv_like),
        root.findViewById(R.id.ac_play_iv_mod),
        root.findViewById(R.id.ac_play_iv_round),
        root.findViewById(R.id.ac_play_left),
        root.findViewById(R.id.ac_play_like),
        root.findViewById(R.id.ac_play_menu_iv),
        root.findViewById(R.id.ac_play_next),
        root.findViewById(R.id.ac_play_play_btn),
        root.findViewById(R.id.ac_play_pre),
        root.findViewById(R.id.ac_play_seek),
        root.findViewById(R.id.ac_play_timer),
        root.findViewById(R.id.ac_play_timer_tv),
        root.findViewById(R.id.ac_play_tv_cur),
        root.findViewById(R.id.ac_play_tv_item_title));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
