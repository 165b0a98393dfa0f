package com.cyvira.community.databinding;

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
}
