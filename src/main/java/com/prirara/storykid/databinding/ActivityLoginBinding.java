/*
 * Exposes the login layout's two Buttons, two EditTexts and a TextView as public final fields.
 * Apart from the TextView, these match ActivityBindPhoneBinding's field names and types; that
 * class puts its TextView first, while here acLoginYs comes last.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button acLoginBtn;

  @NonNull
  public final Button acLoginBtnSms;

  @NonNull
  public final EditText acLoginEdPhone;

  @NonNull
  public final EditText acLoginEdSms;

  @NonNull
  public final TextView acLoginYs;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acLoginBtn, Button acLoginBtnSms, EditText acLoginEdPhone, EditText acLoginEdSms,
      TextView acLoginYs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acLoginBtn = acLoginBtn;
    this.acLoginBtnSms = acLoginBtnSms;
    this.acLoginEdPhone = acLoginEdPhone;
    this.acLoginEdSms = acLoginEdSms;
    this.acLoginYs = acLoginYs;
  }
}
