package com.cyvira.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Holds the splash layout's two views. getRoot returns whatever was passed as rootLayout.
 */
public final class ActivitySplashBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final NostraTextView titleText;

  public ActivitySplashBinding(ConstraintLayout rootLayout,
      NostraTextView titleText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
