package com.cyvira.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding whose field count is chosen by the caller.
 */
public abstract class ActivitySendPostByChatBinding extends ViewDataBinding {
  public static final int defaultFlags = 0;

  public ActivitySendPostByChatBinding(Object component, View view, int fieldCount) {
    super(component, view, fieldCount);
  }

  /**
   * Inflates activity_send_post_by_chat.xml and finds its views by id; a missing view throws a
   * NullPointerException naming its id.
   */
  public static ActivitySendPostByChatBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySendPostByChatBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(com.cyvira.chat.R.layout.activity_send_post_by_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the views of an inflated layout by their ids. */
  public static ActivitySendPostByChatBinding bind(android.view.View root) {
    return new ActivitySendPostByChatBindingImpl(null, root, 0);
  }
}
