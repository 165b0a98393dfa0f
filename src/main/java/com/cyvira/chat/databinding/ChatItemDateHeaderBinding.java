package com.cyvira.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Holds a FrameLayout root and its date text. getRoot returns the FrameLayout passed in.
 */
public final class ChatItemDateHeaderBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  public final NostraTextView dateText;

  public ChatItemDateHeaderBinding(FrameLayout rootLayout, NostraTextView dateText) {
    this.rootLayout = rootLayout;
    this.dateText = dateText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
