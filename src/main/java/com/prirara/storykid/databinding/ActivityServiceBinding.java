/*
 * Base binding for a layout that exposes no views; it only forwards the binding component, root
 * view and local field count to ViewDataBinding.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityServiceBinding extends ViewDataBinding {
  protected ActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
