/*
 * Holds the one RecyclerView of its layout as a public final field, set once by the constructor
 * from the view the subclass looks up.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AcitvityChangeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rec;

  protected AcitvityChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rec = rec;
  }
}
