package com.cyvira.community.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the post-details layout, which exposes no named views.
 */
public abstract class ActivityPostDetailsBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public ActivityPostDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
