/*
 * Declares typed view fields for a layout and its static creation methods. Every inflate and bind
 * path uses the same layout id through ViewDataBinding helpers, which return the generated
 * subclass, and the forms without a component pass DataBindingUtil.getDefaultComponent(). The
 * fields are a subset of ItemCommentBinding's, without divider, recyclerView, txtReply or
 * txtViewReplies.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public abstract class ItemReplyBinding extends ViewDataBinding {
    /**
     * Zero, in step with the 0 passed to super.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ImageView imgLike;

    @NonNull
    public final ImageView imgSticker;

    @NonNull
    public final ImageView imgUser;

    @NonNull
    public final ImageView imgVerified;

    @NonNull
    public final NostraTextView txtActionHidden;

    @NonNull
    public final NostraTextView txtActionPrimary;

    @NonNull
    public final NostraTextView txtActionSecondary;

    @NonNull
    public final NostraTextView txtComment;

    @NonNull
    public final NostraTextView txtLike;

    @NonNull
    public final NostraTextView txtTime;

    @NonNull
    public final NostraTextView txtUserName;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The generated subclass passes views in this exact order. Swapping two arguments of the same
     * type would compile but bind the wrong views.
     */
    public ItemReplyBinding(DataBindingComponent bindingComponent, View root,
                               ImageView imgLike, ImageView imgSticker, ImageView imgUser, ImageView imgVerified,
                               NostraTextView txtActionHidden, NostraTextView txtActionPrimary, NostraTextView txtActionSecondary,
                               NostraTextView txtComment, NostraTextView txtLike, NostraTextView txtTime,
                               NostraTextView txtUserName, LinearLayout linearLayout,
                               ConstraintLayout mainContainer) {
        // Registers no observable fields with ViewDataBinding.
        super(bindingComponent, root, 0);
        this.imgLike = imgLike;
        this.imgSticker = imgSticker;
        this.imgUser = imgUser;
        this.imgVerified = imgVerified;
        this.txtActionHidden = txtActionHidden;
        this.txtActionPrimary = txtActionPrimary;
        this.txtActionSecondary = txtActionSecondary;
        this.txtComment = txtComment;
        this.txtLike = txtLike;
        this.txtTime = txtTime;
        this.txtUserName = txtUserName;
    }


  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaches it to root when attachToRoot is true, and returns the binding
    // cast to ItemReplyBinding.
    return ViewDataBinding.<ItemReplyBinding>inflateInternal(inflater, 2131558672, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the three-argument form with a null root and no attaching.
    return ViewDataBinding.<ItemReplyBinding>inflateInternal(inflater, 2131558672, null, false, component);
  }

  public static ItemReplyBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id and casts it; the cast fails if the view resolves to
    // another binding type.
    return (ItemReplyBinding) bind(component, view, 2131558672);
  }
}
