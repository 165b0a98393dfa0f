/*
 * Declares the view fields shared by data-binding implementations of a post footer; the class is
 * abstract, so instances are always subclasses chosen by the data binding library. Every inflate
 * and bind overload goes through ViewDataBinding's inflateInternal or bind. The non-deprecated
 * overloads fill in DataBindingUtil's default component before delegating. The same integer
 * constant is passed on all three routes and must stay identical across them.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Binding base of a discussion post footer: reactions, comment and share counts and the send button.
 */
public abstract class DiscussionPostFooterBinding extends ViewDataBinding {
  /**
   * Like every field below, set once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView buffReactionImageView;

  @NonNull
  public final NostraTextView commentCountText;

  @NonNull
  public final LinearLayout commentsView;

  @NonNull
  public final ImageView imageViewPaidPromotion;

  @NonNull
  public final ImageButton imgBtnMoreOptions;

  @NonNull
  public final ImageView likeReactionImageView;

  @NonNull
  public final ImageView ogReactionImageView;

  @NonNull
  public final ImageView reactionImage;

  @NonNull
  public final NostraTextView reactionText;

  @NonNull
  public final LinearLayout reactionsContainer;

  @NonNull
  public final LinearLayout sendView;

  @NonNull
  public final NostraTextView shareCountText;

  @NonNull
  public final NostraTextView txtReactionCount;

  /**
   * Called only by subclasses; it copies the already-found views into the final fields in
   * parameter order, so argument order must match the field list exactly.
   */
  protected DiscussionPostFooterBinding(DataBindingComponent _bindingComponent,
      View _root,
      ImageView buffReactionImageView,
      NostraTextView commentCountText,
      LinearLayout commentsView,
      ImageView imageViewPaidPromotion,
      ImageButton imgBtnMoreOptions,
      ImageView likeReactionImageView,
      ImageView ogReactionImageView,
      ImageView reactionImage,
      NostraTextView reactionText,
      LinearLayout reactionsContainer,
      LinearLayout sendView,
      NostraTextView shareCountText,
      NostraTextView txtReactionCount) {
    // Included layouts are the only local fields this binding observes.
    super(_bindingComponent, _root, 0);
    this.buffReactionImageView = buffReactionImageView;
    this.commentCountText = commentCountText;
    this.commentsView = commentsView;
    this.imageViewPaidPromotion = imageViewPaidPromotion;
    this.imgBtnMoreOptions = imgBtnMoreOptions;
    this.likeReactionImageView = likeReactionImageView;
    this.ogReactionImageView = ogReactionImageView;
    this.reactionImage = reactionImage;
    this.reactionText = reactionText;
    this.reactionsContainer = reactionsContainer;
    this.sendView = sendView;
    this.shareCountText = shareCountText;
    this.txtReactionCount = txtReactionCount;
  }

  @NonNull
  public static DiscussionPostFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, so behaviour matches the deprecated overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscussionPostFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and the choice of concrete binding to the library; the cast to this type
    // is done by the generic call.
    return ViewDataBinding.<DiscussionPostFooterBinding>inflateInternal(inflater, 2131558573, root, attachToRoot, component);
  }

  @NonNull
  public static DiscussionPostFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, routed through the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscussionPostFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same constant as the other two paths; if they diverge, inflate and bind would resolve
    // different layouts.
    return ViewDataBinding.<DiscussionPostFooterBinding>inflateInternal(inflater, 2131558573, null, false, component);
  }

  public static DiscussionPostFooterBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscussionPostFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a generic binding, narrowed here with a cast; the view must come
    // from the matching layout or the cast fails.
    return (DiscussionPostFooterBinding) bind(component, view, 2131558573);
  }
}
