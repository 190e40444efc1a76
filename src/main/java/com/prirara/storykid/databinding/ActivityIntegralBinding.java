/*
 * Exposes the integral layout's five views (three TextViews, an ImageView and a RecyclerView) as
 * public final fields. The protected constructor stores each view as received, after the base
 * takes the root.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityIntegralBinding extends ViewDataBinding {
  @NonNull
  public final TextView acIntBtn;

  @NonNull
  public final ImageView acIntLeft;

  @NonNull
  public final TextView acIntTvInfo;

  @NonNull
  public final TextView acIntTvInt;

  @NonNull
  public final RecyclerView acIntTvRec;

  /**
   * acIntTvRec is the RecyclerView parameter, and the TextViews around it must keep their places.
   */
  protected ActivityIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acIntBtn, ImageView acIntLeft, TextView acIntTvInfo, TextView acIntTvInt,
      RecyclerView acIntTvRec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acIntBtn = acIntBtn;
    this.acIntLeft = acIntLeft;
    this.acIntTvInfo = acIntTvInfo;
    this.acIntTvInt = acIntTvInt;
    this.acIntTvRec = acIntTvRec;
  }
}
