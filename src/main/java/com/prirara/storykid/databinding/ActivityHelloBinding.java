/*
 * Exposes the hello layout's ImageView, ProgressBar and three TextViews, acHelloAdTiemr among
 * them, as public final fields. The protected constructor stores each view it receives.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHelloBinding extends ViewDataBinding {
  @NonNull
  public final ImageView acHelloAd;

  @NonNull
  public final TextView acHelloAdTiemr;

  @NonNull
  public final ProgressBar acHelloAnim;

  @NonNull
  public final TextView acHelloBtn;

  @NonNull
  public final TextView acHelloTvVer;

  /**
   * The order is ImageView, TextView, ProgressBar, TextView, TextView, and the subclass must pass
   * views in exactly this sequence.
   */
  protected ActivityHelloBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView acHelloAd, TextView acHelloAdTiemr, ProgressBar acHelloAnim, TextView acHelloBtn,
      TextView acHelloTvVer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acHelloAd = acHelloAd;
    this.acHelloAdTiemr = acHelloAdTiemr;
    this.acHelloAnim = acHelloAnim;
    this.acHelloBtn = acHelloBtn;
    this.acHelloTvVer = acHelloTvVer;
  }
}
