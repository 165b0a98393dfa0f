/*
 * Gives typed access to the activity_full_screen_3d_object layout: a web view plus the nested
 * post-data layout. bind finds the web view, then finds the postData container as a plain View and
 * binds it with FullscreenPostDataBinding. The result holds the root, the web view and that nested
 * binding. A missing id throws a NullPointerException naming it, and any exception from the nested
 * bind propagates out unchanged.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the full-screen 3D object screen: the web view and the post overlay.
 */
public final class ActivityFullScreen3dObjectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView fullScreenWebView;

  /**
   * A nested binding built from the view with id postData, so its views are reached through this
   * object.
   */
  @NonNull
  public final FullscreenPostDataBinding postData;

  public ActivityFullScreen3dObjectBinding(@NonNull ConstraintLayout rootView, @NonNull WebView fullScreenWebView, @NonNull FullscreenPostDataBinding postData) {
    this.rootView = rootView;
    this.fullScreenWebView = fullScreenWebView;
    this.postData = postData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreen3dObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreen3dObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached; with attachToParent true it is added to parent, which must
    // then be non-null.
    View root = inflater.inflate(com.cyvira.community.R.layout.activity_full_screen_3d_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreen3dObjectBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    missingId: {
      id = com.cyvira.community.R.id.fullScreenWebView;
      WebView fullScreenWebView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenWebView == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.postData;
      // Looked up as a plain View because only its id is checked here; the nested bind reads its
      // contents.
      View postDataView = ViewBindings.findChildViewById(rootView, id);
      if (postDataView == null) {
        break missingId;
      }
      // Runs inside the labelled block but is not caught, so a failure there skips the error
      // below.
      FullscreenPostDataBinding postDataBinding = FullscreenPostDataBinding.bind(postDataView);
      return new ActivityFullScreen3dObjectBinding((ConstraintLayout) rootView, fullScreenWebView, postDataBinding);
    }
    // Names whichever of fullScreenWebView or postData was absent.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
