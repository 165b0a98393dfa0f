package com.cyvira.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding whose field count is chosen by the caller.
 */
public abstract class ActivitySendPostInNewChatBinding extends ViewDataBinding {
  public static final int defaultFlags = 0;

  public ActivitySendPostInNewChatBinding(Object component, View view, int fieldCount) {
    super(component, view, fieldCount);
  }
}
