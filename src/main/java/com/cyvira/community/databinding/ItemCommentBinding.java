/*
 * Declares typed view fields for a layout and the static methods that create a binding for it.
 * Every inflate and bind overload goes through ViewDataBinding helpers with the same layout id,
 * and those helpers return the generated subclass. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The subclass calls the constructor with views already
 * resolved, and the constructor keeps them in final fields for the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public abstract class ItemCommentBinding extends ViewDataBinding {
    /**
     * Zero observable fields, matching the 0 passed to the ViewDataBinding constructor.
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
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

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
    public final NostraTextView txtReply;

    @NonNull
    public final NostraTextView txtTime;

    @NonNull
    public final NostraTextView txtUserName;

    @NonNull
    public final NostraTextView txtViewReplies;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Argument order must match the subclass's call exactly. Many parameters share a type, so two
     * swapped arguments would still compile but would bind the wrong views.
     */
    public ItemCommentBinding(DataBindingComponent bindingComponent, View root,
                                 ImageView imgLike, ImageView imgSticker, ImageView imgUser, ImageView imgVerified,
                                 View divider, RecyclerView recyclerView, NostraTextView txtActionHidden, NostraTextView txtActionPrimary,
                                 NostraTextView txtActionSecondary, NostraTextView txtComment, NostraTextView txtLike,
                                 NostraTextView txtReply, NostraTextView txtTime, NostraTextView txtUserName,
                                 NostraTextView txtViewReplies, LinearLayout linearLayout,
                                 ConstraintLayout mainContainer) {
        // The third argument is the number of observable fields this binding listens to; with
        // zero, no field is wired to onFieldChange.
        super(bindingComponent, root, 0);
        this.imgLike = imgLike;
        this.imgSticker = imgSticker;
        this.imgUser = imgUser;
        this.imgVerified = imgVerified;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.txtActionHidden = txtActionHidden;
        this.txtActionPrimary = txtActionPrimary;
        this.txtActionSecondary = txtActionSecondary;
        this.txtComment = txtComment;
        this.txtLike = txtLike;
        this.txtReply = txtReply;
        this.txtTime = txtTime;
        this.txtUserName = txtUserName;
        this.txtViewReplies = txtViewReplies;
    }


  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id, attaches the view to root only when attachToRoot is
    // true, and returns the binding created for it, cast to ItemCommentBinding.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, 2131558641, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, 2131558641, null, false, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id through the data binding mapper and casts it; the
    // cast fails if another binding type comes back.
    return (ItemCommentBinding) bind(component, view, 2131558641);
  }
}
