/*
 * Inflates or binds the media-preview layout and keeps its six child views as final fields. Both
 * inflate overloads end in bind, which looks up each view by id in a fixed order and stops at the
 * first one that is missing. The constructor is private, so bind is the only way to get an
 * instance, and every field of an existing binding is non-null.
 */
package com.cyvira.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.chat.R;

/**
 * View references of fragment_new_chat_msg_media_preview.xml, in the style of the generated view bindings.
 */
public final class FragmentNewChatMsgMediaPreviewBinding implements ViewBinding {
  /**
   * This is the view passed to bind. After inflate it is the inflated layout's root, even when
   * that root was also added to a parent.
   */
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final EditText text;

  @NonNull
  public final ImageView btnSend;

  /**
   * Only bind calls this, after each lookup has already been checked for null.
   */
  private FragmentNewChatMsgMediaPreviewBinding(@NonNull View mRootView, @NonNull ImageView btnClose, @NonNull ImageView imgPreview, @NonNull ImageView imgPlay, @NonNull RecyclerView rvMedia, @NonNull EditText text, @NonNull ImageView btnSend) {
    this.mRootView = mRootView;
    this.btnClose = btnClose;
    this.imgPreview = imgPreview;
    this.imgPlay = imgPlay;
    this.rvMedia = rvMedia;
    this.text = text;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static FragmentNewChatMsgMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewChatMsgMediaPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built for it; attaching happens by
    // hand below. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_new_chat_msg_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static FragmentNewChatMsgMediaPreviewBinding bind(@NonNull View bindRoot) {
    int id;
    // id always holds the id being looked up, so after a break it names the view that came back
    // null.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(bindRoot, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(bindRoot, id);
      if (imgPreview == null) {
        break missingId;
      }
      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(bindRoot, id);
      if (imgPlay == null) {
        break missingId;
      }
      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(bindRoot, id);
      if (rvMedia == null) {
        break missingId;
      }
      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(bindRoot, id);
      if (text == null) {
        break missingId;
      }
      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(bindRoot, id);
      if (btnSend == null) {
        break missingId;
      }
      return new FragmentNewChatMsgMediaPreviewBinding((View) bindRoot, btnClose, imgPreview, imgPlay, rvMedia, text, btnSend);
    }
    // For example, if rv_media is absent, the first three lookups succeed and id is R.id.rv_media
    // at the break. The message then ends with that id's full resource name, and text and btn_send
    // are never searched.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
