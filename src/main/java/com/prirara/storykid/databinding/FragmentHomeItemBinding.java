/*
 * Wraps a layout whose only exposed view is a RecyclerView. The view is stored in a final field so
 * fragment code can reach it without calling findViewById.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHomeItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fgHomeItemRc;

  protected FragmentHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fgHomeItemRc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fgHomeItemRc = fgHomeItemRc;
  }
}
