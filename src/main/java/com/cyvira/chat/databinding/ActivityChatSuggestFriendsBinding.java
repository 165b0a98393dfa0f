package com.cyvira.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding whose field count is chosen by the caller.
 */
public abstract class ActivityChatSuggestFriendsBinding extends ViewDataBinding {
  public static final int defaultFlags = 0;

  public ActivityChatSuggestFriendsBinding(Object component, View view, int fieldCount) {
    super(component, view, fieldCount);
  }

  /**
   * Inflates activity_chat_suggest_friends.xml and finds its views by id; a missing view throws a
   * NullPointerException naming its id.
   */
  public static ActivityChatSuggestFriendsBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChatSuggestFriendsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(com.cyvira.chat.R.layout.activity_chat_suggest_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the views of an inflated layout by their ids. */
  public static ActivityChatSuggestFriendsBinding bind(android.view.View root) {
    return new ActivityChatSuggestFriendsBindingImpl(null, root, 0);
  }
}
