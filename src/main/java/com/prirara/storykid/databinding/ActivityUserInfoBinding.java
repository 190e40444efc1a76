/*
 * Exposes the views of a form as final fields: image views, linear layouts, two edit texts, a
 * button and a text view. It also holds a UserInfoActivity.UserInfoClick handler whose methods the
 * concrete subclass wires to several of those views as click listeners. The handler is replaced
 * through the abstract setOnclik; the subclass implements it to store the handler and schedule a
 * rebind that reapplies the listeners.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prirara.storykid.ui.userinfo.UserInfoActivity;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView acBoy;

  @NonNull
  public final ImageView acGirl;

  @NonNull
  public final LinearLayout acInfoBoy;

  @NonNull
  public final LinearLayout acInfoGirl;

  @NonNull
  public final Button acLoginBtn;

  @NonNull
  public final ImageView acLoginCb;

  @NonNull
  public final EditText acLoginEdPhone;

  @NonNull
  public final ImageView acLoginIv;

  @NonNull
  public final TextView acLoginYs;

  @NonNull
  public final EditText activityInfoSpAge;

  /**
   * The bindings read mOnclik only when they execute. Assigning the field directly skips the
   * rebind request in setOnclik, so the views keep their previous listeners until some later
   * rebind runs.
   */
  @Bindable
  protected UserInfoActivity.UserInfoClick mOnclik;

  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView acBoy, ImageView acGirl, LinearLayout acInfoBoy, LinearLayout acInfoGirl,
      Button acLoginBtn, ImageView acLoginCb, EditText acLoginEdPhone, ImageView acLoginIv,
      TextView acLoginYs, EditText activityInfoSpAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acBoy = acBoy;
    this.acGirl = acGirl;
    this.acInfoBoy = acInfoBoy;
    this.acInfoGirl = acInfoGirl;
    this.acLoginBtn = acLoginBtn;
    this.acLoginCb = acLoginCb;
    this.acLoginEdPhone = acLoginEdPhone;
    this.acLoginIv = acLoginIv;
    this.acLoginYs = acLoginYs;
    this.activityInfoSpAge = activityInfoSpAge;
  }

  /**
   * The shown implementation stores the handler and requests a rebind. A null handler is accepted,
   * and on the next rebind it clears the six click listeners.
   */
  public abstract void setOnclik(@Nullable UserInfoActivity.UserInfoClick onclik);
}
