/*
 * Binds an already inflated view that must contain four children, and exposes two of them as
 * images. bind checks each id in turn and stops at the first one missing, so the exception names
 * that view. There is no inflate method, so callers supply the view.
 */
package com.cyvira.community.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemQuickplayGamePromotionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  public ItemQuickplayGamePromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image1, @NonNull ImageView image2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
  }

  @NonNull
  public static ItemQuickplayGamePromotionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always names the most recent view searched.
    int id;
    missingId: {
      id = 2131362543;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = 2131362551;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      // This child and the next one must exist for bind to succeed, though neither is stored on
      // the binding.
      id = 2131362556;
      ShapeableImageView imgChannelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelAvatar == null) {
        break missingId;
      }

      id = 2131362557;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      return new ItemQuickplayGamePromotionBinding((ConstraintLayout) rootView, img1, img2);
    }
    // For example, if the third lookup fails, id holds the third id and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
