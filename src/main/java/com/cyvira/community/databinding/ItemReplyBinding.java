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

/**
 * Base reply-row binding. It is like the comment row but without a divider or a list.
 */
public abstract class ItemReplyBinding extends ViewDataBinding {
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

    static {
        // With zero observable fields, no listeners are created.
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * linearLayout and mainContainer are accepted but not stored as fields.
     */
    public ItemReplyBinding(DataBindingComponent bindingComponent, View root,
                               ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
                               NostraTextView textView1, NostraTextView textView2, NostraTextView textView3,
                               NostraTextView textView4, NostraTextView textView5, NostraTextView textView6,
                               NostraTextView textView7, LinearLayout linearLayout,
                               ConstraintLayout mainContainer) {
        // The trailing 0 must match LOCAL_FIELD_COUNT.
        super(bindingComponent, root, 0);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }


  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReplyBinding>inflateInternal(inflater, 2131558672, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReplyBinding>inflateInternal(inflater, 2131558672, null, false, component);
  }

  public static ItemReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReplyBinding) bind(component, view, 2131558672);
  }
}
