/*
 * Gives typed, final references to the eight views of the item_discussion_reply layout. These are
 * the user avatar and name, reply text, time and reply action, plus a nested block showing the
 * parent reply's author and text. inflate inflates detached, adds the root to the parent on
 * request, and passes it to bind. bind looks each child up in alphabetical order of id name and
 * either builds the binding around the ConstraintLayout root or throws naming the first id it
 * could not find.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * View binding of a reply under a discussion, with the reply it answers.
 */
public final class ItemDiscussionReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewUserAvatar;

  /**
   * Held as LinearLayout; a view of another class under this id makes bind throw
   * ClassCastException on assignment.
   */
  @NonNull
  public final LinearLayout parentReply;

  @NonNull
  public final NostraTextView parentText;

  @NonNull
  public final NostraTextView parentUserName;

  @NonNull
  public final NostraTextView replyAction;

  @NonNull
  public final NostraTextView replyText;

  @NonNull
  public final NostraTextView timeText;

  @NonNull
  public final NostraTextView userName;

  /**
   * Six of the parameters are NostraTextView in a row, so swapping, say, parentText and replyText
   * compiles but shows the parent's text where the reply belongs. This order must match the call
   * in bind.
   */
  public ItemDiscussionReplyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewUserAvatar, @NonNull LinearLayout parentReply, @NonNull NostraTextView parentText, @NonNull NostraTextView parentUserName, @NonNull NostraTextView replyAction, @NonNull NostraTextView replyText, @NonNull NostraTextView timeText, @NonNull NostraTextView userName) {
    this.rootView = rootView;
    this.imageViewUserAvatar = imageViewUserAvatar;
    this.parentReply = parentReply;
    this.parentText = parentText;
    this.parentUserName = parentUserName;
    this.replyAction = replyAction;
    this.replyText = replyText;
    this.timeText = timeText;
    this.userName = userName;
  }

  /**
   * Returns the root as the ConstraintLayout that bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the item's layout_ attributes stay unresolved until a container adds
   * it.
   */
  @NonNull
  public static ItemDiscussionReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build layout params; adding to it happens below, and only
   * on request.
   */
  @NonNull
  public static ItemDiscussionReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.cyvira.community.R.layout.item_discussion_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscussionReplyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // Each break keeps id at the failing id, so the code after the block names exactly that view.
    // For example, if parentText is absent, the first two lookups pass, the break fires on the
    // third, and the five later views are never checked.
    missingId: {
      id = com.cyvira.community.R.id.imageViewUserAvatar;
      ImageView imageViewUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserAvatar == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.parentReply;
      LinearLayout parentReply = ViewBindings.findChildViewById(rootView, id);
      if (parentReply == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.parentText;
      NostraTextView parentText = ViewBindings.findChildViewById(rootView, id);
      if (parentText == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.parentUserName;
      NostraTextView parentUserName = ViewBindings.findChildViewById(rootView, id);
      if (parentUserName == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.replyAction;
      NostraTextView replyAction = ViewBindings.findChildViewById(rootView, id);
      if (replyAction == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.replyText;
      NostraTextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.timeText;
      NostraTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.userName;
      NostraTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }
      // Runs after all eight lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemDiscussionReplyBinding((ConstraintLayout) rootView, imageViewUserAvatar, parentReply, parentText, parentUserName, replyAction, replyText, timeText, userName);
    }
    // The failing id becomes its package:type/entry name, so the message names the missing view.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
