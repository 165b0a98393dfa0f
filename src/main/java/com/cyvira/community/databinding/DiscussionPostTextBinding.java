/*
 * Wraps a small text-post layout holding a title and a description view. Both inflate overloads
 * inflate the layout and pass its root to bind. bind requires both children and reports the first
 * one it cannot find.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * View binding of the text part of a discussion post: title and description.
 */
public final class DiscussionPostTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NostraTextView textViewDescription;

  @NonNull
  public final NostraTextView title;

  public DiscussionPostTextBinding(@NonNull ConstraintLayout rootView, @NonNull NostraTextView textViewDescription, @NonNull NostraTextView title) {
    this.rootView = rootView;
    this.textViewDescription = textViewDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionPostTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionPostTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation keeps the layout root as the value handed to bind; attaching, when asked,
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(com.cyvira.community.R.layout.discussion_post_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionPostTextBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // Description is looked up before title, so when both are absent the description id is the one
    // reported.
    missingId: {
      id = com.cyvira.community.R.id.textViewDescription;
      NostraTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.title;
      NostraTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Both lookups returned views. The root must be a ConstraintLayout for the cast to succeed.
      return new DiscussionPostTextBinding((ConstraintLayout) rootView, textViewDescription, title);
    }
    // id still holds the lookup that came back null, and its resource name goes into the exception
    // message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
