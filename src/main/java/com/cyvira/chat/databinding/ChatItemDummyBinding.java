/*
 * View binding for a chat row layout that has no child views to look up, so inflate returns a
 * binding that holds only the root.
 */
package com.cyvira.chat.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ChatItemDummyBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public ChatItemDummyBinding(ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates chat_item_dummy.xml; its root must be a ConstraintLayout.
   */
  public static ChatItemDummyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.cyvira.chat.R.layout.chat_item_dummy, parent, false);
    // Adding the root requires a non-null parent, since inflation itself never attaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    // No child is looked up, so no missing-view exception can arise here; a root of another type
    // fails this cast.
    return new ChatItemDummyBinding((ConstraintLayout) root);
  }
}
