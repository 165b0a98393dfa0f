/*
 * Binds a dialog layout with a title text, a subtitle text and two buttons, finding each by id
 * once and storing it in a final field. inflate builds the layout and delegates to bind, which
 * checks the four ids in order and throws on the first one missing, so a returned instance always
 * has all four views. Callers set texts and click listeners through the fields and show the view
 * from getRoot.
 */
package com.cyvira.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.chat.R;

/**
 * View references of dialog_group_chat.xml, in the style of the generated view bindings.
 */
public final class DialogGroupChatBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the dialog content is this view.
   */
  @NonNull
  private final View mRootView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewSubtitle;

  /**
   * Typed as Button, so bind accepts only a Button or a subclass under this id.
   */
  @NonNull
  public final Button buttonPositive;

  @NonNull
  public final Button buttonNegative;

  private DialogGroupChatBinding(@NonNull View mRootView, @NonNull TextView textViewTitle, @NonNull TextView textViewSubtitle, @NonNull Button buttonPositive, @NonNull Button buttonNegative) {
    this.mRootView = mRootView;
    this.textViewTitle = textViewTitle;
    this.textViewSubtitle = textViewSubtitle;
    this.buttonPositive = buttonPositive;
    this.buttonNegative = buttonNegative;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static DialogGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved and the caller
    // attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, the view bind searches under.
    View root = inflater.inflate(R.layout.dialog_group_chat, parent, false);
    // When true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static DialogGroupChatBinding bind(@NonNull View bindRoot) {
    // Set before every lookup, so it always holds the id whose search failed when the block is
    // left.
    int id;
    missingId: {
      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(bindRoot, id);
      if (textViewTitle == null) {
        break missingId;
      }
      id = R.id.text_view_subtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(bindRoot, id);
      if (textViewSubtitle == null) {
        break missingId;
      }
      id = R.id.button_positive;
      // A non-Button view with this id causes ClassCastException at this assignment rather than a
      // missing-view error.
      Button buttonPositive = ViewBindings.findChildViewById(bindRoot, id);
      if (buttonPositive == null) {
        break missingId;
      }
      id = R.id.button_negative;
      Button buttonNegative = ViewBindings.findChildViewById(bindRoot, id);
      if (buttonNegative == null) {
        break missingId;
      }
      return new DialogGroupChatBinding((View) bindRoot, textViewTitle, textViewSubtitle, buttonPositive, buttonNegative);
    }
    // Example: if only button_negative is absent, the three earlier lookups succeed and the
    // message ends in id/button_negative.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
