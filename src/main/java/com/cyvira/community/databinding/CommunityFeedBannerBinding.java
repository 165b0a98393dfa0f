/*
 * Plain view binding for a banner layout, with no data binding. inflate builds the tree and can
 * attach it, and bind looks up the one required ImageView under a FrameLayout root, failing fast
 * when it is missing.
 */
package com.cyvira.community.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommunityFeedBannerBinding implements ViewBinding
{
    @NonNull
    public final ImageView imgBanner;
    @NonNull
    public final FrameLayout root;
    
    public CommunityFeedBannerBinding(@NonNull final FrameLayout root, @NonNull final ImageView image) {
        this.root = root;
        this.imgBanner = image;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return (View)this.root;
    }

  @NonNull
  public static CommunityFeedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFeedBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached. parent only lends layout parameters, and the optional attach
    // happens just below.
    View root = inflater.inflate(com.cyvira.community.R.layout.community_feed_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFeedBannerBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still naming the absent view.
    missingId: {
      id = com.cyvira.community.R.id.image;
      ImageView imageVar = ViewBindings.findChildViewById(rootView, id);
      if (imageVar == null) {
        break missingId;
      }
      // The root is cast to FrameLayout, so bind expects the layout's own root view.
      return new CommunityFeedBannerBinding((FrameLayout) rootView, imageVar);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    // The message names the missing view by its resource name, for example the image id when the
    // layout lacks that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
