/*
 * Binds a layout whose root is a FrameLayout with no child views the code reads. Inflation follows
 * the usual pattern: the view is inflated detached, added to the parent only when asked, then
 * passed to bind.
 */
package com.cyvira.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cyvira.play.R;

/**
 * View binding for layout item_unknown: the root and the child views the code reads.
 */
public final class ItemUnknownBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemUnknownBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnknownBinding bind(@NonNull View rootView) {
    // No lookups are needed, so bind never throws for a missing view; it only casts the root,
    // which fails if the root is not a FrameLayout.
    return new ItemUnknownBinding((FrameLayout) rootView);
  }
}
