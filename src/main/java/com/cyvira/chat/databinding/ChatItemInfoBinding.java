/*
 * View binding for a chat info row with one text view. The two-argument inflate does all the work:
 * it inflates the layout unattached and looks up the text view. The three-argument form calls it
 * and then optionally attaches the root.
 */
package com.cyvira.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class ChatItemInfoBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  public final NostraTextView infoText;

  public ChatItemInfoBinding(FrameLayout rootLayout, NostraTextView infoText) {
    this.rootLayout = rootLayout;
    this.infoText = infoText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static ChatItemInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The attachToRoot argument is false, so this method never attaches the view, whatever parent
    // is passed.
    View root = inflater.inflate(2131558476, parent, false);
    FrameLayout rootLayout = (FrameLayout) root;
    // The same literal is used for the lookup and for the name in the message, so the error names
    // the id that was actually searched.
    NostraTextView infoText = ViewBindings.findChildViewById(root, 2131363224);
    if (infoText == null) {
      String missingId = root.getResources().getResourceName(2131363224);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ChatItemInfoBinding(rootLayout, infoText);
  }

  /**
   * Same as the two-argument form; attachToParent adds the inflated root to parent.
   */
  public static ChatItemInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    ChatItemInfoBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
