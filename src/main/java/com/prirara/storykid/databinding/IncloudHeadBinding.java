/*
 * Holds a header made of a ConstraintLayout, an image view and a title text view, each kept in a
 * final field. The constructor only stores the views it receives; finding them is the subclass's
 * job.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IncloudHeadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageView headLeft;

  @NonNull
  public final TextView headTitle;

  protected IncloudHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headLayout, ImageView headLeft, TextView headTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headLayout = headLayout;
    this.headLeft = headLeft;
    this.headTitle = headTitle;
  }
}
