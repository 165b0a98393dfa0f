/*
 * Wraps the chat_item_unsupported_other layout, whose only exposed view is its ConstraintLayout
 * root. inflate creates the tree and wraps it, and getRoot hands that same root back.
 */
package com.cyvira.chat.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ChatItemUnsupportedOtherBinding implements ViewBinding {

    public final ConstraintLayout rootView;


    public ChatItemUnsupportedOtherBinding(ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }


  /**
   * Inflates chat_item_unsupported_other.xml; its root must be a ConstraintLayout.
   */
  public static ChatItemUnsupportedOtherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so the result is always the new tree and never the parent.
    View root = inflater.inflate(com.cyvira.chat.R.layout.chat_item_unsupported_other, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
    return new ChatItemUnsupportedOtherBinding((ConstraintLayout) root);
  }
}
