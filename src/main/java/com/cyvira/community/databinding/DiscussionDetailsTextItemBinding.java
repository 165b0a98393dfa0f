/*
 * Binds a text-post layout that contains two nested layouts as well as plain views. bind looks up
 * the holder view of each nested layout, builds its binding immediately through that class's own
 * bind, and then continues with the remaining ids. The finished object holds the nested bindings
 * rather than their views, so callers reach the header and text content through postHeader and
 * textContent.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * View binding of a text discussion post on the discussion details screen.
 */
public final class DiscussionDetailsTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built by DiscussionPostHeaderBinding.bind from the view found under the postHeader id, not
   * looked up as a plain view.
   */
  @NonNull
  public final DiscussionPostHeaderBinding postHeader;

  @NonNull
  public final LinearLayout reactionImagesContainer;

  /**
   * Built by PostTextBinding.bind from the view under the textContent id.
   */
  @NonNull
  public final PostTextBinding textContent;

  @NonNull
  public final NostraTextView txtReactionCount;

  public DiscussionDetailsTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull DiscussionPostHeaderBinding postHeader, @NonNull LinearLayout reactionImagesContainer, @NonNull PostTextBinding textContent, @NonNull NostraTextView txtReactionCount) {
    this.rootView = rootView;
    this.postHeader = postHeader;
    this.reactionImagesContainer = reactionImagesContainer;
    this.textContent = textContent;
    this.txtReactionCount = txtReactionCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionDetailsTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionDetailsTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout root is returned even when attaching, because inflation is detached and addView
    // is called separately.
    View root = inflater.inflate(com.cyvira.community.R.layout.discussion_details_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionDetailsTextItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    missingId: {
      id = com.cyvira.community.R.id.postHeader;
      View postHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (postHeaderView == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything that nested bind throws surfaces before
      // reactionImagesContainer or txtReactionCount are checked.
      DiscussionPostHeaderBinding postHeaderBinding = DiscussionPostHeaderBinding.bind(postHeaderView);
      id = com.cyvira.community.R.id.reactionImagesContainer;
      LinearLayout reactionImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactionImagesContainer == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.textContent;
      View textContentView = ViewBindings.findChildViewById(rootView, id);
      if (textContentView == null) {
        break missingId;
      }
      // Only the textContent view itself is checked for null here; anything inside it is left to
      // PostTextBinding.bind.
      PostTextBinding textContentBinding = PostTextBinding.bind(textContentView);
      id = com.cyvira.community.R.id.txtReactionCount;
      NostraTextView txtReactionCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReactionCount == null) {
        break missingId;
      }
      // The root cast assumes a ConstraintLayout root.
      return new DiscussionDetailsTextItemBinding((ConstraintLayout) rootView, postHeaderBinding, reactionImagesContainer, textContentBinding, txtReactionCount);
    }
    // Reports only ids looked up directly in this method; a failure inside a nested bind never
    // reaches this line.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
