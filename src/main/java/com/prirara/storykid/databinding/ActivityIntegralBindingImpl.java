/*
 * Looks up the five ids and passes them in constructor order. ac_int_tv_rec must be a RecyclerView
 * in the layout, because the lookup result is cast to that parameter's type.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class ActivityIntegralBindingImpl extends ActivityIntegralBinding {

  public ActivityIntegralBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.ac_int_btn),
        root.findViewById(R.id.ac_int_left),
        root.findViewById(R.id.ac_int_tv_info),
        root.findViewById(R.id.ac_int_tv_int),
        root.findViewById(R.id.ac_int_tv_rec));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
