/*
 * View binding for a chat date-header row. inflate builds the layout and returns it paired with
 * its one text view, and the constructor only stores the two references.
 */
package com.cyvira.chat.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class ChatItemDateHeaderBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  public final NostraTextView dateText;

  public ChatItemDateHeaderBinding(FrameLayout rootLayout, NostraTextView dateText) {
    this.rootLayout = rootLayout;
    this.dateText = dateText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates chat_item_date_header.xml: a FrameLayout root with the date_text view.
   */
  public static ChatItemDateHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.cyvira.chat.R.layout.chat_item_date_header, parent, false);
    // parent must be non-null when attachToParent is true. Because the root is added before the
    // lookup, a missing date_text throws after the view is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    NostraTextView dateText = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.date_text);
    if (dateText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.date_text)));
    }
    // A root of any type other than FrameLayout throws ClassCastException at this cast.
    return new ChatItemDateHeaderBinding((FrameLayout) root, dateText);
  }
}
