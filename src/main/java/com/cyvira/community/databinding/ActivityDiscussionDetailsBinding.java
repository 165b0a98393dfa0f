/*
 * Gives typed access to the views of the activity_discussion_details layout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up ten required views by id,
 * in field order, and wraps them with the root in one object. The first missing view stops the
 * lookup and raises a NullPointerException naming its id, so a partly filled binding is never
 * returned. The fields are final and never change after construction.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * View binding of the discussion details screen: the post with its replies and the reply box.
 */
public final class ActivityDiscussionDetailsBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must stay a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commentBoxContainer;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class the layout uses under this
   * id.
   */
  @NonNull
  public final View discussionDetailsShimmer;

  @NonNull
  public final EditText editTxtCommentBox;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final ImageView imgAttach;

  @NonNull
  public final LinearLayout postDetailsErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout replyToContainer;

  @NonNull
  public final NostraTextView replyToText;

  @NonNull
  public final ImageView sendButton;

  /**
   * Stores the views as given and checks nothing; bind is the path that guarantees every argument
   * was found.
   */
  public ActivityDiscussionDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout commentBoxContainer, @NonNull View discussionDetailsShimmer, @NonNull EditText editTxtCommentBox, @NonNull ImageView imgAction, @NonNull ImageView imgAttach, @NonNull LinearLayout postDetailsErrorView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout replyToContainer, @NonNull NostraTextView replyToText, @NonNull ImageView sendButton) {
    this.rootView = rootView;
    this.commentBoxContainer = commentBoxContainer;
    this.discussionDetailsShimmer = discussionDetailsShimmer;
    this.editTxtCommentBox = editTxtCommentBox;
    this.imgAction = imgAction;
    this.imgAttach = imgAttach;
    this.postDetailsErrorView = postDetailsErrorView;
    this.recyclerView = recyclerView;
    this.replyToContainer = replyToContainer;
    this.replyToText = replyToText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes produce no layout params and the view stays
   * detached.
   */
  @NonNull
  public static ActivityDiscussionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false still lets the inflater build the root's layout params
   * from parent.
   */
  @NonNull
  public static ActivityDiscussionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.cyvira.community.R.layout.activity_discussion_details, parent, false);
    // Attaching calls addView on parent directly, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscussionDetailsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which skips the constructor.
    missingId: {
      id = com.cyvira.community.R.id.commentBoxContainer;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      LinearLayout commentBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentBoxContainer == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.discussionDetailsShimmer;
      View discussionDetailsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (discussionDetailsShimmer == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.editTxtCommentBox;
      EditText editTxtCommentBox = ViewBindings.findChildViewById(rootView, id);
      if (editTxtCommentBox == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.imgAction;
      ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.imgAttach;
      ImageView imgAttach = ViewBindings.findChildViewById(rootView, id);
      if (imgAttach == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.postDetailsErrorView;
      LinearLayout postDetailsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (postDetailsErrorView == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.replyToContainer;
      LinearLayout replyToContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyToContainer == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.replyToText;
      NostraTextView replyToText = ViewBindings.findChildViewById(rootView, id);
      if (replyToText == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.sendButton;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      // Reached only after all ten lookups returned a view.
      return new ActivityDiscussionDetailsBinding((ConstraintLayout) rootView, commentBoxContainer, discussionDetailsShimmer, editTxtCommentBox, imgAction, imgAttach, postDetailsErrorView, recyclerView, replyToContainer, replyToText, sendButton);
    }
    // Converts the numeric id to its package:type/name form so the message says which view is
    // absent.
    String missingIdName = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lost a required id fails at bind time instead of on
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
