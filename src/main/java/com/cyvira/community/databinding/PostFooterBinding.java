/*
 * Declares the views of a post footer for data binding. The library builds the concrete binding
 * from a layout id and returns it as this type. Every inflate and bind overload hands the same
 * layout id to ViewDataBinding, so all of them yield a binding of one layout. The overloads
 * without a component use DataBindingUtil's default component. The deprecated ones take the
 * component as a plain Object and pass it through unchanged.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Binding base of a post footer: reactions, comment and share counts, the top comment and the send button.
 */
public abstract class PostFooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buffReactionImageView;

  @NonNull
  public final NostraTextView txtCommentsCount;

  @NonNull
  public final LinearLayout commentsView;

  @NonNull
  public final ImageView imageViewPaidPromotion;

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
  public final NostraTextView txtReactionCount;

  @NonNull
  public final NostraTextView txtSharesCount;

  @NonNull
  public final LinearLayout topCommentLayout;

  @NonNull
  public final NostraTextView txtTopComment;

  @NonNull
  public final NostraTextView txtTopCommentUserName;

  protected PostFooterBinding(DataBindingComponent _bindingComponent,
      View _root,
      ImageView buffReactionImageView,
      NostraTextView txtCommentsCount,
      LinearLayout commentsView,
      ImageView imageViewPaidPromotion,
      ImageView likeReactionImageView,
      ImageView ogReactionImageView,
      ImageView reactionImage,
      NostraTextView reactionText,
      LinearLayout reactionsContainer,
      LinearLayout sendView,
      NostraTextView txtReactionCount,
      NostraTextView txtSharesCount,
      LinearLayout topCommentLayout,
      NostraTextView txtTopComment,
      NostraTextView txtTopCommentUserName) {
    // Included layouts are the only local fields this binding observes.
    super(_bindingComponent, _root, 0);
    this.buffReactionImageView = buffReactionImageView;
    this.txtCommentsCount = txtCommentsCount;
    this.commentsView = commentsView;
    this.imageViewPaidPromotion = imageViewPaidPromotion;
    this.likeReactionImageView = likeReactionImageView;
    this.ogReactionImageView = ogReactionImageView;
    this.reactionImage = reactionImage;
    this.reactionText = reactionText;
    this.reactionsContainer = reactionsContainer;
    this.sendView = sendView;
    this.txtReactionCount = txtReactionCount;
    this.txtSharesCount = txtSharesCount;
    this.topCommentLayout = topCommentLayout;
    this.txtTopComment = txtTopComment;
    this.txtTopCommentUserName = txtTopCommentUserName;
  }

  @NonNull
  public static PostFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stands in for the one the deprecated overload would otherwise need, so
    // both paths share a single inflate route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout id must match the one in the other inflate overload and in bind; if they differ,
    // the routes would build bindings of different layouts.
    return ViewDataBinding.<PostFooterBinding>inflateInternal(inflater, 2131558772, root, attachToRoot, component);
  }

  @NonNull
  public static PostFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above but with no parent and never attached, so the root's layout_
    // attributes get no parent to resolve against.
    return ViewDataBinding.<PostFooterBinding>inflateInternal(inflater, 2131558772, null, false, component);
  }

  public static PostFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // bind inflates nothing; the cast assumes the view was inflated from this layout id.
    return (PostFooterBinding) bind(component, view, 2131558772);
  }
}
