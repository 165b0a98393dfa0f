package com.cyvira.userprofilev2.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder binding whose root is always null; callers must not attach it.
 */
public final class CustomTabBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
