/*
 * Binds a three-view chat row layout: a sender picture, a sticker image and a time text, all
 * looked up once by id and stored as final fields. inflate creates the layout and passes its root
 * to bind, which either returns a fully filled instance or throws, so callers never see a partly
 * bound object.
 */
package com.cyvira.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.chat.R;

/**
 * View references of chat_item_sticker_me.xml, in the style of the generated view bindings.
 */
public final class ChatItemStickerMeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three view fields all live below it.
   */
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgSenderDp;

  @NonNull
  public final ImageView imgSticker;

  @NonNull
  public final TextView tvTextSentTimeMe;

  private ChatItemStickerMeBinding(@NonNull View mRootView, @NonNull ImageView imgSenderDp, @NonNull ImageView imgSticker, @NonNull TextView tvTextSentTimeMe) {
    this.mRootView = mRootView;
    this.imgSenderDp = imgSenderDp;
    this.imgSticker = imgSticker;
    this.tvTextSentTimeMe = tvTextSentTimeMe;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ChatItemStickerMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemStickerMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; only the explicit addView below attaches
    // it, and only when asked.
    View root = inflater.inflate(R.layout.chat_item_sticker_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemStickerMeBinding bind(@NonNull View bindRoot) {
    // Always set before each lookup, so it names the view that was being sought when the block
    // exits.
    int id;
    missingId: {
      id = R.id.img_sender_dp;
      // A view with this id but a different class causes ClassCastException here, since the result
      // is cast to ImageView.
      ImageView imgSenderDp = ViewBindings.findChildViewById(bindRoot, id);
      if (imgSenderDp == null) {
        break missingId;
      }
      id = R.id.img_sticker;
      ImageView imgSticker = ViewBindings.findChildViewById(bindRoot, id);
      if (imgSticker == null) {
        break missingId;
      }
      id = R.id.tv_text_sent_time_me;
      TextView tvTextSentTimeMe = ViewBindings.findChildViewById(bindRoot, id);
      if (tvTextSentTimeMe == null) {
        break missingId;
      }
      return new ChatItemStickerMeBinding((View) bindRoot, imgSenderDp, imgSticker, tvTextSentTimeMe);
    }
    // Example: if only tv_text_sent_time_me is missing, both image lookups succeed first and the
    // reported name ends in id/tv_text_sent_time_me.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
