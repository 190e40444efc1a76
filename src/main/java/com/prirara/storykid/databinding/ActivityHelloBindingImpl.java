/*
 * Finds five views under the root, ac_hello_ad_tiemr included, and hands them to the base
 * constructor. With 0 local fields and an empty executeBindings, the binding only holds view
 * references.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class ActivityHelloBindingImpl extends ActivityHelloBinding {

  public ActivityHelloBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.ac_hello_ad),
        root.findViewById(R.id.ac_hello_ad_tiemr),
        root.findViewById(R.id.ac_hello_anim),
        root.findViewById(R.id.ac_hello_btn),
        root.findViewById(R.id.ac_hello_tv_ver));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
