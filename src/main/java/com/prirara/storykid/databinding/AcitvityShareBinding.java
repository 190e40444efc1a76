/*
 * Exposes five views of the share layout (two TextViews, an ImageView and two Buttons) as public
 * final fields, so callers need no lookups of their own. The protected constructor receives them
 * already found and stores each one as given.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AcitvityShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView acShareIvInfo;

  @NonNull
  public final ImageView acShareQr;

  @NonNull
  public final Button acShareSave;

  @NonNull
  public final TextView acShareTv2;

  @NonNull
  public final Button acShareUrl;

  /**
   * The parameter order must match the subclass's arguments, because the two Buttons could be
   * swapped without a compile error.
   */
  protected AcitvityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acShareIvInfo, ImageView acShareQr, Button acShareSave, TextView acShareTv2,
      Button acShareUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acShareIvInfo = acShareIvInfo;
    this.acShareQr = acShareQr;
    this.acShareSave = acShareSave;
    this.acShareTv2 = acShareTv2;
    this.acShareUrl = acShareUrl;
  }
}
