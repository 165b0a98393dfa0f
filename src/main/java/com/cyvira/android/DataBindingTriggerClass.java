/*
 * Declares no members, so it holds no state and runs no code.
 */
package com.cyvira.android;

public class DataBindingTriggerClass {
}
