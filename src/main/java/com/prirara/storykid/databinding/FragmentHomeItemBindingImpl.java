/*
 * Finds the single RecyclerView by its id under the root and passes it up with zero tracked
 * fields. executeBindings does nothing because the layout holds no binding expressions.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class FragmentHomeItemBindingImpl extends FragmentHomeItemBinding {

  public FragmentHomeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.fg_home_item_rc));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
