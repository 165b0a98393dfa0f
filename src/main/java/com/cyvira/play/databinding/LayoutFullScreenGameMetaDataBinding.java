/*
 * Binds layout_full_screen_game_meta_data: a ConstraintLayout root with header and footer views,
 * back and title images, and four text views for title, live tag, subtitle and more text. inflate
 * builds the view tree and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. The holder is created only when all eight children are found, so every field is
 * non-null afterwards. header and footer are typed as plain View, so any view class may carry
 * those ids.
 */
package com.cyvira.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.play.R;

/**
 * View binding for layout layout_full_screen_game_meta_data: the root and the child views the code reads.
 */
public final class LayoutFullScreenGameMetaDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View header;

  @NonNull
  public final View footer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgTitleImage;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtLiveTag;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtMoreText;

  public LayoutFullScreenGameMetaDataBinding(@NonNull ConstraintLayout rootView, @NonNull View header, @NonNull View footer, @NonNull ImageView imgBack, @NonNull ImageView imgTitleImage, @NonNull TextView txtTitle, @NonNull TextView txtLiveTag, @NonNull TextView txtSubtitle, @NonNull TextView txtMoreText) {
    this.rootView = rootView;
    this.header = header;
    this.footer = footer;
    this.imgBack = imgBack;
    this.imgTitleImage = imgTitleImage;
    this.txtTitle = txtTitle;
    this.txtLiveTag = txtLiveTag;
    this.txtSubtitle = txtSubtitle;
    this.txtMoreText = txtMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullScreenGameMetaDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullScreenGameMetaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate hands back the layout root itself, not the parent. With
    // attachToParent true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_full_screen_game_meta_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullScreenGameMetaDataBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // Lookups run in field order and leave the block at the first one that returns null, with id
    // still holding that id. For example, when only txtLiveTag is absent, header through txtTitle
    // are found and the error names txtLiveTag.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgTitleImage;
      ImageView imgTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleImage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtLiveTag;
      TextView txtLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveTag == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtMoreText;
      TextView txtMoreText = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreText == null) {
        break missingId;
      }

      // The root is cast without a check, so rootView must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new LayoutFullScreenGameMetaDataBinding((ConstraintLayout) rootView, header, footer, imgBack, imgTitleImage, txtTitle, txtLiveTag, txtSubtitle, txtMoreText);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
