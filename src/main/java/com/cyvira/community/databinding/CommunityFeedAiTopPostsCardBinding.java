package com.cyvira.community.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder for the top-posts card, with its cover image and a RecyclerView of posts.
 */
public abstract class CommunityFeedAiTopPostsCardBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RecyclerView postsList;

  public CommunityFeedAiTopPostsCardBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView coverImage, RecyclerView postsList) {
    // Zero local fields because the card observes nothing.
    super(_bindingComponent, _root, 0);
    this.coverImage = coverImage;
    this.postsList = postsList;
  }
}
