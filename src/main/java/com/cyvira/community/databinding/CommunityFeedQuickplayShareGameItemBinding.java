/*
 * Declares the data-binding base for a feed item that shares a game. It holds the preview area,
 * game logo, post image, play and share controls, the game name and player count, a reaction
 * image, and three included bindings for the post header, text and footer. All inflate and bind
 * overloads pass one shared layout id to ViewDataBinding. They use the default DataBindingUtil
 * component unless one is given, and each casts the result to this type.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Binding base of a shared QuickPlay game post: game preview, play and share buttons and the shared header, text and footer.
 */
public abstract class CommunityFeedQuickplayShareGameItemBinding extends ViewDataBinding {
  /**
   * The share control is a LinearLayout, not a Button, so click handling is set on the layout as a
   * whole.
   */
  @NonNull
  public final LinearLayout shareButton;

  /**
   * The play control is likewise a ConstraintLayout, so its children are laid out and clicked as
   * one unit.
   */
  @NonNull
  public final ConstraintLayout playButton;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final ImageView imgGameLogo;

  @NonNull
  public final ImageView imgPostMediaImage;

  /**
   * The footer, header and text are nested bindings of included layouts, reached through these
   * fields.
   */
  @NonNull
  public final PostFooterBinding postFooterView;

  @NonNull
  public final PostHeaderBinding postHeader;

  @NonNull
  public final PostTextBinding postText;

  @NonNull
  public final ImageView reactionImage;

  @NonNull
  public final NostraTextView gameName;

  @NonNull
  public final NostraTextView playersText;

  /**
   * The 3 passed to super matches the three included bindings: footer, header and text. Changing
   * the set of included layouts means changing this count too.
   */
  protected CommunityFeedQuickplayShareGameItemBinding(DataBindingComponent _bindingComponent,
      View _root,
      LinearLayout shareButton,
      ConstraintLayout playButton,
      ConstraintLayout previewLayout,
      ImageView imgGameLogo,
      ImageView imgPostMediaImage,
      PostFooterBinding postFooterView,
      PostHeaderBinding postHeader,
      PostTextBinding postText,
      ImageView reactionImage,
      NostraTextView gameName,
      NostraTextView playersText) {
    // Included layouts are the only local fields this binding observes.
    super(_bindingComponent, _root, 3);
    this.shareButton = shareButton;
    this.playButton = playButton;
    this.previewLayout = previewLayout;
    this.imgGameLogo = imgGameLogo;
    this.imgPostMediaImage = imgPostMediaImage;
    this.postFooterView = postFooterView;
    this.postHeader = postHeader;
    this.postText = postText;
    this.reactionImage = reactionImage;
    this.gameName = gameName;
    this.playersText = playersText;
  }

  @NonNull
  public static CommunityFeedQuickplayShareGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedQuickplayShareGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout id is shared by every overload of this class and must stay the same in all of
    // them.
    return ViewDataBinding.<CommunityFeedQuickplayShareGameItemBinding>inflateInternal(inflater, 2131558531, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedQuickplayShareGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedQuickplayShareGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root gets no container layout params.
    return ViewDataBinding.<CommunityFeedQuickplayShareGameItemBinding>inflateInternal(inflater, 2131558531, null, false, component);
  }

  public static CommunityFeedQuickplayShareGameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedQuickplayShareGameItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view through ViewDataBinding.bind with the shared layout id and
    // casts the result.
    return (CommunityFeedQuickplayShareGameItemBinding) bind(component, view, 2131558531);
  }
}
