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

/**
 * Abstract holder for the join-community bottom sheet, covering its loading bar, texts, icon and
 * button container.
 */
public abstract class BottomsheetFragmentJoinCommunityBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final NostraTextView titleText;

  @NonNull
  public final NostraTextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final NostraTextView actionText;

  @NonNull
  public final FrameLayout buttonContainer;

  public BottomsheetFragmentJoinCommunityBinding(DataBindingComponent _bindingComponent, View _root,
      ProgressBar loadingBar, NostraTextView titleText,
      NostraTextView subtitleText, ImageView iconImage, NostraTextView actionText,
      FrameLayout buttonContainer) {
    // Zero local fields means no observable objects back these views.
    super(_bindingComponent, _root, 0);
    this.loadingBar = loadingBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.actionText = actionText;
    this.buttonContainer = buttonContainer;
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
    return ViewDataBinding.<BottomsheetFragmentJoinCommunityBinding>inflateInternal(inflater, 2131558467, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetFragmentJoinCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetFragmentJoinCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetFragmentJoinCommunityBinding>inflateInternal(inflater, 2131558467, null, false, component);
  }

  public static BottomsheetFragmentJoinCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetFragmentJoinCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomsheetFragmentJoinCommunityBinding) bind(component, view, 2131558467);
  }
}
