package com.cyvira.chat.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with only a root view and no child views.
 */
public final class ChatItemDummyBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public ChatItemDummyBinding(ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
