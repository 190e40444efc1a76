/*
 * Resolves the banner and the RecyclerView by id under the root, in the order the base constructor
 * expects. The layout binds no expressions, so executeBindings leaves both views untouched.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;

public class FragmentHomeItemMainBindingImpl extends FragmentHomeItemMainBinding {

  public FragmentHomeItemMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.fragment_main_banner),
        root.findViewById(R.id.fragment_main_rec));
  }

  @Override
  protected void executeBindings() {
    // this layout has no binding expressions
  }
}
