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

/**
 * Base comment-row binding. It holds the view references that subclasses fill in.
 */
public abstract class ItemCommentBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    /**
     * Each view field is assigned once in the constructor and is never null after that.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NostraTextView textView1;

    @NonNull
    public final NostraTextView textView2;

    @NonNull
    public final NostraTextView textView3;

    @NonNull
    public final NostraTextView textView4;

    @NonNull
    public final NostraTextView textView5;

    @NonNull
    public final NostraTextView textView6;

    @NonNull
    public final NostraTextView textView7;

    @NonNull
    public final NostraTextView textView8;

    @NonNull
    public final NostraTextView textView9;

    static {
        // There are no observable local fields, so no change listeners are registered.
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The linearLayout and mainContainer arguments are accepted but not stored. Only the image,
     * divider, list and text views become fields.
     */
    public ItemCommentBinding(DataBindingComponent bindingComponent, View root,
                                 ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
                                 View divider, RecyclerView recyclerView, NostraTextView textView1, NostraTextView textView2,
                                 NostraTextView textView3, NostraTextView textView4, NostraTextView textView5,
                                 NostraTextView textView6, NostraTextView textView7, NostraTextView textView8,
                                 NostraTextView textView9, LinearLayout linearLayout,
                                 ConstraintLayout mainContainer) {
        // The final 0 matches LOCAL_FIELD_COUNT: no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }


  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, 2131558641, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, 2131558641, null, false, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommentBinding) bind(component, view, 2131558641);
  }
}
