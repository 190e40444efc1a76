/*
 * Exposes the phone-binding layout's five views (a TextView, two Buttons and two EditTexts) as
 * public final fields. The protected constructor stores each one as given.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView acBindPhone;

  @NonNull
  public final Button acLoginBtn;

  @NonNull
  public final Button acLoginBtnSms;

  @NonNull
  public final EditText acLoginEdPhone;

  @NonNull
  public final EditText acLoginEdSms;

  /**
   * Two Buttons and then two EditTexts sit next to each other, so the argument order decides which
   * field gets which view.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acBindPhone, Button acLoginBtn, Button acLoginBtnSms, EditText acLoginEdPhone,
      EditText acLoginEdSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acBindPhone = acBindPhone;
    this.acLoginBtn = acLoginBtn;
    this.acLoginBtnSms = acLoginBtnSms;
    this.acLoginEdPhone = acLoginEdPhone;
    this.acLoginEdSms = acLoginEdSms;
  }
}
