package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
  public final EditText editTxtCommentBox;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final ImageView firstActionButton;

  @NonNull
  public final LinearLayout guestHintLayout;

  @NonNull
  public final CommunityFeedRecyclerViewV2 postRecyclerView;

  @NonNull
  public final LinearLayout replyContainer;

  @NonNull
  public final NostraTextView replyTextView;

  @NonNull
  public final ImageView secondActionButton;

  public FragmentPostDetailsV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView attachButton, @NonNull EditText editTxtCommentBox, @NonNull ImageView emojiButton, @NonNull ImageView firstActionButton, @NonNull LinearLayout guestHintLayout, @NonNull CommunityFeedRecyclerViewV2 postRecyclerView, @NonNull LinearLayout replyContainer, @NonNull NostraTextView replyTextView, @NonNull ImageView secondActionButton) {
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.editTxtCommentBox = editTxtCommentBox;
    this.emojiButton = emojiButton;
    this.firstActionButton = firstActionButton;
    this.guestHintLayout = guestHintLayout;
    this.postRecyclerView = postRecyclerView;
    this.replyContainer = replyContainer;
    this.replyTextView = replyTextView;
    this.secondActionButton = secondActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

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
    missingId: {
      id = com.cyvira.community.R.id.attachButton;
      ImageView attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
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
      return new FragmentPostDetailsV2Binding((ConstraintLayout) rootView, attachButton, editTxtCommentBox, emojiButton, firstActionButton, guestHintLayout, postRecyclerView, replyContainer, replyTextView, secondActionButton);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
