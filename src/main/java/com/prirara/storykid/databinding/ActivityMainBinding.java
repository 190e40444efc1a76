/*
 * Exposes the main layout's views as public final fields: an ImageView, a MagicIndicator from
 * net.lucode.hackware, a title TextView, a ViewPager2 and the app's FloatButtonLayout. The
 * protected constructor stores each view passed in, after the base takes the root.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prirara.storykid.ui.view.FloatButtonLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView acMainIvPerson;

  @NonNull
  public final MagicIndicator acMainTab;

  @NonNull
  public final TextView acMainTvTitle;

  @NonNull
  public final ViewPager2 acMainVp;

  @NonNull
  public final FloatButtonLayout bottomFloat;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView acMainIvPerson, MagicIndicator acMainTab, TextView acMainTvTitle,
      ViewPager2 acMainVp, FloatButtonLayout bottomFloat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acMainIvPerson = acMainIvPerson;
    this.acMainTab = acMainTab;
    this.acMainTvTitle = acMainTvTitle;
    this.acMainVp = acMainVp;
    this.bottomFloat = bottomFloat;
  }
}
