/*
 * Gives typed, final references to the seventeen views of the fragment_post_details_v2 layout.
 * These cover the post list, the error and shimmer placeholders, the comment box with its action
 * buttons, the reply bar, the upload status row and a guest hint. The two inflate overloads share
 * one path: inflate without attaching, add to the parent on request, then bind. bind looks each
 * child up in alphabetical order of id name, stops at the first one absent and throws with its
 * name; otherwise it builds the binding around the ConstraintLayout root.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;
import com.cyvira.community.presentation.ui.feed.widgets.recyclerview.CommunityFeedRecyclerViewV2;

/**
 * View binding of the post details screen: the post and comments list and the comment box.
 */
public final class FragmentPostDetailsV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachButton;

  @NonNull
  public final LinearLayout commentBoxContainer;

  /**
   * Bound as EditText, so any view under this id must be an EditText or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText editTxtCommentBox;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final ImageView firstActionButton;

  @NonNull
  public final LinearLayout guestHintLayout;

  @NonNull
  public final LinearLayout postDetailsErrorView;

  /**
   * Typed as plain View, so any widget class under this id is accepted.
   */
  @NonNull
  public final View postDetailsShimmer;

  /**
   * The custom list class is enforced by the cast in the generic lookup, which fails with
   * ClassCastException if the layout holds a different view under this id.
   */
  @NonNull
  public final CommunityFeedRecyclerViewV2 postRecyclerView;

  @NonNull
  public final LinearLayout replyContainer;

  @NonNull
  public final NostraTextView replyTextView;

  @NonNull
  public final ImageView secondActionButton;

  @NonNull
  public final ImageView uploadStatusIcon;

  @NonNull
  public final LinearLayout uploadStatusLayout;

  /**
   * Held as ProgressBar; a view of another class with this id makes bind throw ClassCastException
   * instead of returning.
   */
  @NonNull
  public final ProgressBar uploadStatusProgress;

  @NonNull
  public final NostraTextView uploadStatusText;

  /**
   * Five parameters are ImageView, four LinearLayout and two NostraTextView, so swapping
   * same-typed arguments compiles but binds the wrong views. This list and the call in bind must
   * keep the same alphabetical order.
   */
  public FragmentPostDetailsV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView attachButton, @NonNull LinearLayout commentBoxContainer, @NonNull EditText editTxtCommentBox, @NonNull ImageView emojiButton, @NonNull ImageView firstActionButton, @NonNull LinearLayout guestHintLayout, @NonNull LinearLayout postDetailsErrorView, @NonNull View postDetailsShimmer, @NonNull CommunityFeedRecyclerViewV2 postRecyclerView, @NonNull LinearLayout replyContainer, @NonNull NostraTextView replyTextView, @NonNull ImageView secondActionButton, @NonNull ImageView uploadStatusIcon, @NonNull LinearLayout uploadStatusLayout, @NonNull ProgressBar uploadStatusProgress, @NonNull NostraTextView uploadStatusText) {
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.commentBoxContainer = commentBoxContainer;
    this.editTxtCommentBox = editTxtCommentBox;
    this.emojiButton = emojiButton;
    this.firstActionButton = firstActionButton;
    this.guestHintLayout = guestHintLayout;
    this.postDetailsErrorView = postDetailsErrorView;
    this.postDetailsShimmer = postDetailsShimmer;
    this.postRecyclerView = postRecyclerView;
    this.replyContainer = replyContainer;
    this.replyTextView = replyTextView;
    this.secondActionButton = secondActionButton;
    this.uploadStatusIcon = uploadStatusIcon;
    this.uploadStatusLayout = uploadStatusLayout;
    this.uploadStatusProgress = uploadStatusProgress;
    this.uploadStatusText = uploadStatusText;
  }

  /**
   * Returns the stored root, the same object bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes have nothing to resolve against until it
   * is added somewhere.
   */
  @NonNull
  public static FragmentPostDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater sees parent only to create layout params; adding to the parent happens below, and
   * only when attachToParent is true.
   */
  @NonNull
  public static FragmentPostDetailsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.cyvira.community.R.layout.fragment_post_details_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDetailsV2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // A failed lookup breaks out of this block with id set to the failing id, which the lines
    // after the block turn into the message. For example, with uploadStatusIcon missing, thirteen
    // lookups succeed, the break fires on the fourteenth, and uploadStatusLayout,
    // uploadStatusProgress and uploadStatusText are never checked.
    missingId: {
      id = com.cyvira.community.R.id.attachButton;
      ImageView attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.commentBoxContainer;
      LinearLayout commentBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentBoxContainer == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.editTxtCommentBox;
      EditText editTxtCommentBox = ViewBindings.findChildViewById(rootView, id);
      if (editTxtCommentBox == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.emojiButton;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.firstActionButton;
      ImageView firstActionButton = ViewBindings.findChildViewById(rootView, id);
      if (firstActionButton == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.guestHintLayout;
      LinearLayout guestHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestHintLayout == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.postDetailsErrorView;
      LinearLayout postDetailsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (postDetailsErrorView == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.postDetailsShimmer;
      View postDetailsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (postDetailsShimmer == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.postRecyclerView;
      CommunityFeedRecyclerViewV2 postRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postRecyclerView == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.replyContainer;
      LinearLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.replyTextView;
      NostraTextView replyTextView = ViewBindings.findChildViewById(rootView, id);
      if (replyTextView == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.secondActionButton;
      ImageView secondActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondActionButton == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.uploadStatusIcon;
      ImageView uploadStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatusIcon == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.uploadStatusLayout;
      LinearLayout uploadStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatusLayout == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.uploadStatusProgress;
      ProgressBar uploadStatusProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatusProgress == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.uploadStatusText;
      NostraTextView uploadStatusText = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatusText == null) {
        break missingId;
      }
      // Reached only when all sixteen children exist; the root cast can still fail with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentPostDetailsV2Binding((ConstraintLayout) rootView, attachButton, commentBoxContainer, editTxtCommentBox, emojiButton, firstActionButton, guestHintLayout, postDetailsErrorView, postDetailsShimmer, postRecyclerView, replyContainer, replyTextView, secondActionButton, uploadStatusIcon, uploadStatusLayout, uploadStatusProgress, uploadStatusText);
    }
    // The name has the package:type/entry form, so the message identifies the missing view by its
    // id name rather than the number.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
