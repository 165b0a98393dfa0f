/*
 * Holds typed references to the views of the full-screen game layout, including a nested binding
 * for its metadata section. inflate builds the view tree and hands it to bind. bind looks up every
 * required child by id in a fixed order, then either returns a fully populated binding or throws
 * an exception naming the first id it could not find. All fields are final and set once, so a
 * binding stays tied to the one view tree it was built from.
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
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.play.R;

/**
 * View binding for layout activity_full_screen_game_page_widget: the root and the child views the code reads.
 */
public final class ActivityFullScreenGamePageWidgetBinding implements ViewBinding {
  /**
   * This is the inflated layout's top view, also returned by getRoot; bind obtains it by casting
   * the view passed in.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View container;

  @NonNull
  public final ImageView fullScreenImageView;

  @NonNull
  public final AspectRatioFrameLayout videoPlayerContainer;

  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final TextView txtVideoStatus;

  /**
   * Binding for the included metadata section, built from that section's own root view rather than
   * from this binding's root.
   */
  @NonNull
  public final LayoutFullScreenGameMetaDataBinding metaData;

  public ActivityFullScreenGamePageWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull View container, @NonNull ImageView fullScreenImageView, @NonNull AspectRatioFrameLayout videoPlayerContainer, @NonNull PlayerView videoPlayer, @NonNull ImageView imgPlay, @NonNull ImageView imgSound, @NonNull TextView txtVideoStatus, @NonNull LayoutFullScreenGameMetaDataBinding metaData) {
    this.rootView = rootView;
    this.container = container;
    this.fullScreenImageView = fullScreenImageView;
    this.videoPlayerContainer = videoPlayerContainer;
    this.videoPlayer = videoPlayer;
    this.imgPlay = imgPlay;
    this.imgSound = imgSound;
    this.txtVideoStatus = txtVideoStatus;
    this.metaData = metaData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenGamePageWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenGamePageWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply only layout parameters; the actual
    // attaching happens just below.
    View root = inflater.inflate(R.layout.activity_full_screen_game_page_widget, parent, false);
    // This path dereferences parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenGamePageWidgetBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // In this labeled block, each failed lookup breaks out to the error path below, while success
    // returns from inside. Code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fullScreenImageView;
      ImageView fullScreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageView == null) {
        break missingId;
      }

      id = R.id.videoPlayerContainer;
      AspectRatioFrameLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgSound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      id = R.id.txtVideoStatus;
      TextView txtVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoStatus == null) {
        break missingId;
      }

      id = R.id.metaData;
      View metaData_ = ViewBindings.findChildViewById(rootView, id);
      if (metaData_ == null) {
        break missingId;
      }
      // The nested binding is created only after its root view was found here, so a missing
      // metaData root is reported with this layout's id.
      LayoutFullScreenGameMetaDataBinding metaData = LayoutFullScreenGameMetaDataBinding.bind(metaData_);

      // The root cast fails with ClassCastException if the view given to bind is not a
      // ConstraintLayout, even after every lookup succeeded.
      return new ActivityFullScreenGamePageWidgetBinding((ConstraintLayout) rootView, container, fullScreenImageView, videoPlayerContainer, videoPlayer, imgPlay, imgSound, txtVideoStatus, metaData);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message; an id
    // with no resource would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
