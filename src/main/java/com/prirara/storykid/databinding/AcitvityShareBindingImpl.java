/*
 * Looks up each view by its R.id under the root and passes them in the order the base constructor
 * declares. A swapped pair of views of the same type, such as the two buttons, would still
 * compile.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class AcitvityShareBindingImpl extends AcitvityShareBinding {

  public AcitvityShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.ac_share_iv_info),
        root.findViewById(R.id.ac_share_qr),
        root.findViewById(R.id.ac_share_save),
        root.findViewById(R.id.ac_share_tv2),
        root.findViewById(R.id.ac_share_url));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
