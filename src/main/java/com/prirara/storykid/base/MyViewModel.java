/*
 * Marker interface with no members; BaseActivity.getViewModel returns this type.
 */
package com.prirara.storykid.base;

public interface MyViewModel {
}
