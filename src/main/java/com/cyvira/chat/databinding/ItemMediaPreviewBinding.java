/*
 * Binds the media preview item: a thumbnail, play icon, selection overlay and remove button. bind
 * looks these up in that order and throws, naming the first missing id. A built binding therefore
 * holds four non-null views.
 */
package com.cyvira.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.chat.R;

/**
 * View references of item_media_preview.xml, in the style of the generated view bindings.
 */
public final class ItemMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final ImageView imgPlay;

  /**
   * This field is a plain View, so any view with the selected_overlay id is accepted.
   */
  @NonNull
  public final View selectedOverlay;

  @NonNull
  public final ImageView btnRemove;

  private ItemMediaPreviewBinding(@NonNull View mRootView, @NonNull ImageView imgThumbnail, @NonNull ImageView imgPlay, @NonNull View selectedOverlay, @NonNull ImageView btnRemove) {
    this.mRootView = mRootView;
    this.imgThumbnail = imgThumbnail;
    this.imgPlay = imgPlay;
    this.selectedOverlay = selectedOverlay;
    this.btnRemove = btnRemove;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root that bind was given, not any parent it was added to.
    return mRootView;
  }

  @NonNull
  public static ItemMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached below when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ItemMediaPreviewBinding bind(@NonNull View bindRoot) {
    int id;
    // When a lookup returns null, break skips the constructor call and reaches the throw with id
    // still naming that view.
    missingId: {
      id = R.id.img_thumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(bindRoot, id);
      if (imgThumbnail == null) {
        break missingId;
      }
      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(bindRoot, id);
      if (imgPlay == null) {
        break missingId;
      }
      id = R.id.selected_overlay;
      View selectedOverlay = ViewBindings.findChildViewById(bindRoot, id);
      if (selectedOverlay == null) {
        break missingId;
      }
      id = R.id.btn_remove;
      ImageView btnRemove = ViewBindings.findChildViewById(bindRoot, id);
      if (btnRemove == null) {
        break missingId;
      }
      return new ItemMediaPreviewBinding((View) bindRoot, imgThumbnail, imgPlay, selectedOverlay, btnRemove);
    }
    // For example, if btn_remove is missing, the other three lookups succeed and the message ends
    // with the resource name of R.id.btn_remove.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
