/*
 * Binds the full-screen media item layout to its two image views. Each inflate overload creates
 * the view and hands it to bind, which checks img_media first and then btn_play, and throws naming
 * whichever one is missing first.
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
 * View references of item_chat_media_fullscreen.xml, in the style of the generated view bindings.
 */
public final class ItemChatMediaFullscreenBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the inflated item root, not the parent it may have been added
   * to.
   */
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgMedia;

  @NonNull
  public final ImageView btnPlay;

  private ItemChatMediaFullscreenBinding(@NonNull View mRootView, @NonNull ImageView imgMedia, @NonNull ImageView btnPlay) {
    this.mRootView = mRootView;
    this.imgMedia = imgMedia;
    this.btnPlay = btnPlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ItemChatMediaFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMediaFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but attaching later lets the root keep layout params sized for
    // that parent. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_chat_media_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ItemChatMediaFullscreenBinding bind(@NonNull View bindRoot) {
    int id;
    missingId: {
      id = R.id.img_media;
      ImageView imgMedia = ViewBindings.findChildViewById(bindRoot, id);
      if (imgMedia == null) {
        break missingId;
      }
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(bindRoot, id);
      if (btnPlay == null) {
        break missingId;
      }
      return new ItemChatMediaFullscreenBinding((View) bindRoot, imgMedia, btnPlay);
    }
    // If both views are missing, only img_media is reported, because the lookups stop at the first
    // null.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
