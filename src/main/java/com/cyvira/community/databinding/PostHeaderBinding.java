/*
 * Declares the views of a post header for data binding: creator image and name, verified mark,
 * thread title, post time, a follow button and a more-options button. The library builds the
 * concrete binding for one layout id and returns it as this type. Every inflate and bind overload
 * passes that same id, so they all agree on the layout. The plain overloads fill in
 * DataBindingUtil's default component, and the deprecated ones forward an Object component as
 * given.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Binding base of a post header: creator, thread, time, follow and more-options buttons.
 */
public abstract class PostHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFollow;

  @NonNull
  public final ImageButton imgBtnMoreOptions;

  @NonNull
  public final ImageView imgCreatorImage;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final NostraTextView txtCreatorName;

  @NonNull
  public final NostraTextView txtPostTime;

  @NonNull
  public final NostraTextView txtThreadTitle;

  /**
   * The views come in already found; they are only stored here, so keeping them non-null is up to
   * the caller.
   */
  protected PostHeaderBinding(DataBindingComponent _bindingComponent,
      View _root,
      Button btnFollow,
      ImageButton imgBtnMoreOptions,
      ImageView imgCreatorImage,
      ImageView imgVerified,
      NostraTextView txtCreatorName,
      NostraTextView txtPostTime,
      NostraTextView txtThreadTitle) {
    // Included layouts are the only local fields this binding observes.
    super(_bindingComponent, _root, 0);
    this.btnFollow = btnFollow;
    this.imgBtnMoreOptions = imgBtnMoreOptions;
    this.imgCreatorImage = imgCreatorImage;
    this.imgVerified = imgVerified;
    this.txtCreatorName = txtCreatorName;
    this.txtPostTime = txtPostTime;
    this.txtThreadTitle = txtThreadTitle;
  }

  @NonNull
  public static PostHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id here has to match the one in the other inflate and in bind, or the overloads
    // would produce bindings of different layouts.
    return ViewDataBinding.<PostHeaderBinding>inflateInternal(inflater, 2131558773, root, attachToRoot, component);
  }

  @NonNull
  public static PostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and never attached, so the root's layout_ attributes are not resolved against a
    // parent.
    return ViewDataBinding.<PostHeaderBinding>inflateInternal(inflater, 2131558773, null, false, component);
  }

  public static PostHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists rather than inflating one, and the cast assumes that view
    // came from this layout id.
    return (PostHeaderBinding) bind(component, view, 2131558773);
  }
}
