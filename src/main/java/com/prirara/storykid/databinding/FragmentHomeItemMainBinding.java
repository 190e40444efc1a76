/*
 * Exposes a Banner from the com.youth.banner library and a RecyclerView of one layout as final
 * fields. Both are set once by the constructor from views the subclass has already found.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class FragmentHomeItemMainBinding extends ViewDataBinding {
  @NonNull
  public final Banner fragmentMainBanner;

  @NonNull
  public final RecyclerView fragmentMainRec;

  protected FragmentHomeItemMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner fragmentMainBanner, RecyclerView fragmentMainRec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMainBanner = fragmentMainBanner;
    this.fragmentMainRec = fragmentMainRec;
  }
}
