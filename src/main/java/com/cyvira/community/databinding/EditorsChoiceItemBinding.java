/*
 * Abstract data-binding holder for an item with a thumbnail image and three text views, plus
 * factories for the layout with id 2131558578. The one- and three-argument inflate forms and
 * bind(View) fill in DataBindingUtil's default component, then reach the deprecated forms that
 * pass the id to ViewDataBinding.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public abstract class EditorsChoiceItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView imgThumbnail;

    @NonNull
    public final NostraTextView subtitleText;

    @NonNull
    public final NostraTextView titleText;

    @NonNull
    public final NostraTextView authorText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order (image, title, subtitle, author) differs from the field declaration
     * order; the Impl passes slots 1, 6, 4 and 3, in that order.
     */
    public EditorsChoiceItemBinding(@NonNull DataBindingComponent _bindingComponent,
            @NonNull View _root, ImageView coverImage,
            NostraTextView titleText, NostraTextView subtitleText, NostraTextView authorText) {
        // Zero local fields: no observable is watched, so the subclass needs only one pending bit.
        super(_bindingComponent, _root, 0);
        this.imgThumbnail = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.authorText = authorText;
    }

  @NonNull
  public static EditorsChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorsChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditorsChoiceItemBinding>inflateInternal(inflater, 2131558578, root, attachToRoot, component);
  }

  @NonNull
  public static EditorsChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorsChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<EditorsChoiceItemBinding>inflateInternal(inflater, 2131558578, null, false, component);
  }

  public static EditorsChoiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditorsChoiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the view must come from layout 2131558578 for the cast to succeed.
    return (EditorsChoiceItemBinding) bind(component, view, 2131558578);
  }
}
