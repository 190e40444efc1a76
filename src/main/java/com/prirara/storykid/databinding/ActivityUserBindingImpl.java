/*
 * Resolves nineteen views by id under the root and passes them to ActivityUserBinding in that
 * constructor's parameter order. executeBindings is empty because the layout binds no expressions.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class ActivityUserBindingImpl extends ActivityUserBinding {

  public ActivityUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The zero means no observable local fields are tracked. Each findViewById result is passed by
    // position, so the ids must stay in the base constructor's order. For example, swapping
    // user_two and user_three would still compile, but each field would then point at the other
    // view.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.ac_user_btn_qd),
        root.findViewById(R.id.ac_user_card_vip),
        root.findViewById(R.id.ac_user_coin),
        root.findViewById(R.id.ac_user_head),
        root.findViewById(R.id.ac_user_id),
        root.findViewById(R.id.ac_user_like),
        root.findViewById(R.id.ac_user_name),
        root.findViewById(R.id.ac_user_refresh),
        root.findViewById(R.id.ac_user_tv_vip_sub),
        root.findViewById(R.id.ac_user_tv_vip_sub2),
        root.findViewById(R.id.ac_user_vip_layout),
        root.findViewById(R.id.ac_user_xb_sex),
        root.findViewById(R.id.tip_like),
        root.findViewById(R.id.user_five),
        root.findViewById(R.id.user_four),
        root.findViewById(R.id.user_one),
        root.findViewById(R.id.user_six),
        root.findViewById(R.id.user_three),
        root.findViewById(R.id.user_two));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
