/*
 * Binds layout_play_tab_fragment, whose root ConstraintLayout holds a WebView for game pages and a
 * ProgressBar. inflate goes through the LayoutInflater and then bind, and bind can also wrap a
 * view a caller has already inflated. bind finds gamePlayWebView first, then progressBar, and
 * either returns a holder with both or throws naming the first id it could not find.
 */
package com.cyvira.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.play.R;

/**
 * View binding for layout layout_play_tab_fragment: the root and the child views the code reads.
 */
public final class LayoutPlayTabFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView gamePlayWebView;

  @NonNull
  public final ProgressBar progressBar;

  public LayoutPlayTabFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull WebView gamePlayWebView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.gamePlayWebView = gamePlayWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // keeping the returned view the layout root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_play_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayTabFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.gamePlayWebView;
      WebView gamePlayWebView = ViewBindings.findChildViewById(rootView, id);
      if (gamePlayWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutPlayTabFragmentBinding((ConstraintLayout) rootView, gamePlayWebView, progressBar);
    }
    // This point is reached only by breaking out of the block, so id is the first missing child,
    // and the failure surfaces as a NullPointerException naming it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
