/*
 * An empty public class whose annotation suppresses unused warnings.
 */
package com.prirara.storykid;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
