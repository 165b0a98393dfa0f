/*
 * Declares the data-binding base for the comments sheet. It holds the comment list, the input
 * field with its send and sticker buttons, the reply bar, the empty-state view and the title as
 * final fields. The static inflate and bind overloads all reach ViewDataBinding with one shared
 * layout id. They use the default DataBindingUtil component unless the caller passes one, and each
 * casts the library's result to this type.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Binding base of the comments sheet: the comment list, the input row and the replying-to bar.
 */
public abstract class BottomsheetFragmentCommentsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout sendContainer;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageView btnSticker;

  @NonNull
  public final NostraTextView txtReplyingTo;

  @NonNull
  public final LinearLayout noCommentsView;

  /**
   * Holds the replying-to bar separately from txtReplyingTo, so the bar and its text can be shown
   * or hidden as one unit.
   */
  @NonNull
  public final FrameLayout replyingToContainer;

  @NonNull
  public final NostraTextView txtTitle;

  /**
   * Subclasses supply views already found in _root; the order of parameters here must match the
   * order the subclass passes them, because several share a type and a swap would still compile.
   */
  protected BottomsheetFragmentCommentsBinding(DataBindingComponent _bindingComponent,
      View _root,
      FrameLayout sendContainer,
      RecyclerView rvComments,
      View divider,
      EditText edtComment,
      ImageView btnSend,
      ImageView btnSticker,
      NostraTextView txtReplyingTo,
      LinearLayout noCommentsView,
      FrameLayout replyingToContainer,
      NostraTextView txtTitle) {
    // Included layouts are the only local fields this binding observes.
    super(_bindingComponent, _root, 0);
    this.sendContainer = sendContainer;
    this.rvComments = rvComments;
    this.divider = divider;
    this.edtComment = edtComment;
    this.btnSend = btnSend;
    this.btnSticker = btnSticker;
    this.txtReplyingTo = txtReplyingTo;
    this.noCommentsView = noCommentsView;
    this.replyingToContainer = replyingToContainer;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static BottomsheetFragmentCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, so the three-argument and four-argument
    // calls differ only in that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetFragmentCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The same layout id appears in every overload of this class; keep them in step when the
    // layout changes.
    return ViewDataBinding.<BottomsheetFragmentCommentsBinding>inflateInternal(inflater, 2131558466, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetFragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetFragmentCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null with false for attach, so the root gets no container layout params.
    return ViewDataBinding.<BottomsheetFragmentCommentsBinding>inflateInternal(inflater, 2131558466, null, false, component);
  }

  public static BottomsheetFragmentCommentsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated through the default component, with no new inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetFragmentCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id, and the result is cast to this
    // type.
    return (BottomsheetFragmentCommentsBinding) bind(component, view, 2131558466);
  }
}
