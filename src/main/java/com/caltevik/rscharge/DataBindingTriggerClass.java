/*
 * Declares an empty public class with no fields or methods, so it carries no behavior of its own.
 */
package com.caltevik.rscharge;

public class DataBindingTriggerClass { }
