/*
 * Implements ViewBinding with no fields, and getRoot returns null instead of a view.
 */
package com.cyvira.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogUnityLoadingBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
