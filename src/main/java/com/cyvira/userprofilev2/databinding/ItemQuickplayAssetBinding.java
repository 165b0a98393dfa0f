/*
 * Holds typed references to the root ConstraintLayout of item_quickplay_asset and to its thumbnail
 * and lock images. The inflate overloads turn the layout XML into views and pass the root to bind.
 * bind can also be called on its own for a root that is already inflated. It looks up each child
 * by id and either builds the binding or throws, naming the first id it could not find. The fields
 * are final and set once, so a binding always mirrors the view tree it was built from.
 */
package com.cyvira.userprofilev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.userprofilev2.R;

/**
 * View binding for layout item_quickplay_asset: the root and the child views the code reads.
 */
public final class ItemQuickplayAssetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAssetThumbnail;

  @NonNull
  public final ImageView imageViewAssetLock;

  public ItemQuickplayAssetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewAssetThumbnail, @NonNull ImageView imageViewAssetLock) {
    this.rootView = rootView;
    this.imageViewAssetThumbnail = imageViewAssetThumbnail;
    this.imageViewAssetLock = imageViewAssetLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickplayAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickplayAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the root;
    // attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.item_quickplay_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickplayAssetBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.imageViewAssetThumbnail;
      // findChildViewById searches below rootView, and the lookup order decides which id is
      // reported: if both images are missing, the error names the thumbnail.
      ImageView imageViewAssetThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAssetThumbnail == null) {
        break missingId;
      }

      id = R.id.imageViewAssetLock;
      ImageView imageViewAssetLock = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAssetLock == null) {
        break missingId;
      }

      return new ItemQuickplayAssetBinding((ConstraintLayout) rootView, imageViewAssetThumbnail, imageViewAssetLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
