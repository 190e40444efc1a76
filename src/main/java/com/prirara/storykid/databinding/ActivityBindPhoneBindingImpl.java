/*
 * Looks up the five views by id. ac_login_btn, ac_login_btn_sms, ac_login_ed_phone and
 * ac_login_ed_sms are the same ids that ActivityLoginBindingImpl reads, each under its own root.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

  public ActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.ac_bind_phone),
        root.findViewById(R.id.ac_login_btn),
        root.findViewById(R.id.ac_login_btn_sms),
        root.findViewById(R.id.ac_login_ed_phone),
        root.findViewById(R.id.ac_login_ed_sms));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
