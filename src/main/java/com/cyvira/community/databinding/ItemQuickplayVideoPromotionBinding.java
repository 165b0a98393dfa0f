/*
 * Binds an already inflated view by checking six children in order, then keeps three images and
 * one text view. The first four ids and their order match ItemQuickplayGamePromotionBinding, so
 * both layouts must use those child ids; this one also needs a third image and a text. The first
 * missing child ends the checks and throws NullPointerException naming that child.
 */
package com.cyvira.community.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class ItemQuickplayVideoPromotionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final NostraTextView text;

  public ItemQuickplayVideoPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull NostraTextView text) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.text = text;
  }

  @NonNull
  public static ItemQuickplayVideoPromotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same id as the first lookup in ItemQuickplayGamePromotionBinding.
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

      // This child must be a Material ShapeableImageView; it and the next child are checked but
      // not kept.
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

      // The fifth and sixth lookups supply image3 and text.
      id = 2131362571;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = 2131363190;
      NostraTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Passes img3 in the image3 position and text last, matching the constructor order.
      return new ItemQuickplayVideoPromotionBinding((ConstraintLayout) rootView, img1, img2, img3,
          text);
    }
    // id is the last value set before the failed lookup, for example the text's id when only that
    // child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
