/*
 * Holds the views of a bottom playback bar as final fields assigned once from already resolved
 * views: three image views and a linear layout.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BottomPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView acMainIvBottomBg;

  @NonNull
  public final ImageView acMainIvPlay;

  @NonNull
  public final ImageView animationView;

  @NonNull
  public final LinearLayout bottomPlayLayout;

  /**
   * The three ImageView parameters share a type. Their order (acMainIvBottomBg, acMainIvPlay,
   * animationView) must match what the subclass passes, or the fields end up holding the wrong
   * images.
   */
  protected BottomPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView acMainIvBottomBg, ImageView acMainIvPlay, ImageView animationView,
      LinearLayout bottomPlayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acMainIvBottomBg = acMainIvBottomBg;
    this.acMainIvPlay = acMainIvPlay;
    this.animationView = animationView;
    this.bottomPlayLayout = bottomPlayLayout;
  }
}
