/*
 * Abstract data-binding holder exposing fifteen views and the binding of one included text
 * sublayout, plus factories for layout id 2131558630. The constructor declares one local field,
 * and the subclass's flag value follows from that count. The short inflate and bind overloads fill
 * in DataBindingUtil's default component, then defer to the deprecated overloads that call
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public abstract class FullscreenPostDataBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * Every view field is final and is set once by the constructor from the mapped slots.
     */
    @NonNull
    public final LinearLayout actionsRow;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final NostraTextView countText;

    @NonNull
    public final NostraTextView dateText;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final FrameLayout mediaFrame;

    @NonNull
    public final ConstraintLayout mediaLayout;

    @NonNull
    public final ImageView commentIcon;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final NostraTextView subtitleText;

    @NonNull
    public final LinearLayout tagsRow;

    @NonNull
    public final NostraTextView titleText;

    @Nullable
    public final PostTextBinding viewPostText;

    @NonNull
    public final ImageView shareIcon;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order differs from field declaration order. The Impl fills each parameter from a
     * specific mapBindings slot; for example, statusBarPadding comes from slot 8 and the root
     * mediaFrame from slot 0.
     */
    public FullscreenPostDataBinding(@NonNull DataBindingComponent _bindingComponent,
            @NonNull View _root, ConstraintLayout statusBarPadding,
            LinearLayout actionsRow, ConstraintLayout bodyLayout, ConstraintLayout mediaLayout,
            ImageView avatarImage, ImageView commentIcon, ImageView likeIcon, ImageView shareIcon,
            LinearLayout tagsRow, FrameLayout mediaFrame, PostTextBinding viewPostText,
            LinearLayout footerRow, NostraTextView titleText, NostraTextView subtitleText,
            NostraTextView countText, NostraTextView dateText) {
        // One local field, so the subclass's invalidate value is 1 << 1 = 0x2.
        super(_bindingComponent, _root, 1);
        this.statusBarPadding = statusBarPadding;
        this.actionsRow = actionsRow;
        this.bodyLayout = bodyLayout;
        this.mediaLayout = mediaLayout;
        this.avatarImage = avatarImage;
        this.commentIcon = commentIcon;
        this.likeIcon = likeIcon;
        this.shareIcon = shareIcon;
        this.tagsRow = tagsRow;
        this.mediaFrame = mediaFrame;
        this.viewPostText = viewPostText;
        this.footerRow = footerRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.dateText = dateText;
    }

    /**
     * Declared after the constructor, but being final it is still assigned there exactly once.
     */
    @NonNull
    public final ConstraintLayout statusBarPadding;

  @NonNull
  public static FullscreenPostDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullscreenPostDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Same layout id as the other three factories, so they must be changed together.
    return ViewDataBinding.<FullscreenPostDataBinding>inflateInternal(inflater, 2131558630, root, attachToRoot, component);
  }

  @NonNull
  public static FullscreenPostDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullscreenPostDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated root is returned detached.
    return ViewDataBinding.<FullscreenPostDataBinding>inflateInternal(inflater, 2131558630, null, false, component);
  }

  public static FullscreenPostDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FullscreenPostDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the view must come from this layout for the cast to hold.
    return (FullscreenPostDataBinding) bind(component, view, 2131558630);
  }
}
