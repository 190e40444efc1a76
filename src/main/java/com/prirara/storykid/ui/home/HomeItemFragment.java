/*
 * Declares an empty class with no fields or methods.
 */
package com.prirara.storykid.ui.home;

public class HomeItemFragment {
}
