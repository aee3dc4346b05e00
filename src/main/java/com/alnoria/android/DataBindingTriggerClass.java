package com.alnoria.android;

/**
 * Do not remove this class. It's just for DataBinding library to be triggered in module app.
 */
public class DataBindingTriggerClass {
}
