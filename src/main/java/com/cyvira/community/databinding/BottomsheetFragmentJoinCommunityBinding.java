/*
 * Abstract data-binding base for the join-community bottom sheet. It exposes a progress bar, three
 * NostraTextViews, a thumbnail ImageView and a FrameLayout as the join button. Static factories
 * inflate a new tree or bind an existing one. Each fills in DataBindingUtil's default component
 * when none is given, calls ViewDataBinding with one integer constant shared by all the paths, and
 * casts the result to this type.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public abstract class BottomsheetFragmentJoinCommunityBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final ProgressBar buttonProgress;

  @NonNull
  public final NostraTextView buttonText;

  @NonNull
  public final NostraTextView subtitleText;

  @NonNull
  public final ImageView communityThumbnail;

  @NonNull
  public final NostraTextView actionText;

  @NonNull
  public final FrameLayout joinNowButton;

  public BottomsheetFragmentJoinCommunityBinding(DataBindingComponent _bindingComponent, View _root,
      ProgressBar buttonProgress, NostraTextView buttonText,
      NostraTextView subtitleText, ImageView communityThumbnail, NostraTextView actionText,
      FrameLayout joinNowButton) {
    // A local field count of 0 means no observable fields are tracked for this binding.
    super(_bindingComponent, _root, 0);
    this.buttonProgress = buttonProgress;
    this.buttonText = buttonText;
    this.subtitleText = subtitleText;
    this.communityThumbnail = communityThumbnail;
    this.actionText = actionText;
    this.joinNowButton = joinNowButton;
  }

  @NonNull
  public static BottomsheetFragmentJoinCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetFragmentJoinCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot go to inflateInternal unchanged, and the type argument makes the
    // result a BottomsheetFragmentJoinCommunityBinding.
    return ViewDataBinding.<BottomsheetFragmentJoinCommunityBinding>inflateInternal(inflater, 2131558467, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetFragmentJoinCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetFragmentJoinCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated tree has no parent layout params and stays detached.
    return ViewDataBinding.<BottomsheetFragmentJoinCommunityBinding>inflateInternal(inflater, 2131558467, null, false, component);
  }

  public static BottomsheetFragmentJoinCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetFragmentJoinCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding made for this view is of another type.
    return (BottomsheetFragmentJoinCommunityBinding) bind(component, view, 2131558467);
  }
}
