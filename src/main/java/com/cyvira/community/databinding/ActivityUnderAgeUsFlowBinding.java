package com.cyvira.community.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Offers no views, and getRoot returns null, so callers cannot attach its root.
 */
public final class ActivityUnderAgeUsFlowBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
