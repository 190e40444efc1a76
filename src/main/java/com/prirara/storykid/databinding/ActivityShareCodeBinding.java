/*
 * Holds direct references to a button, an edit text and an info text view of one layout, so screen
 * code can use them without lookups. The fields are final and are set once in the constructor.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button acShareCodeBtn;

  @NonNull
  public final EditText acShareCodeEd;

  @NonNull
  public final TextView acShareCodeInfo;

  /**
   * Views arrive already resolved, and this constructor does no lookup of its own. The subclass
   * supplies them in the order button, edit text, info text.
   */
  protected ActivityShareCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acShareCodeBtn, EditText acShareCodeEd, TextView acShareCodeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acShareCodeBtn = acShareCodeBtn;
    this.acShareCodeEd = acShareCodeEd;
    this.acShareCodeInfo = acShareCodeInfo;
  }
}
