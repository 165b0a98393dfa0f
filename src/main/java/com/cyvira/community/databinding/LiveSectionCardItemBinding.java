/*
 * Declares a binding with three images and three text views in final fields, plus its creation
 * methods. Each inflate and bind overload goes through ViewDataBinding helpers with one layout id
 * and returns the generated subclass. When no component is given,
 * DataBindingUtil.getDefaultComponent() is passed.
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

public abstract class LiveSectionCardItemBinding extends ViewDataBinding {
    /**
     * Zero, matching the observable field count passed to super.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final NostraTextView textView1;

    @NonNull
    public final NostraTextView textView2;

    @NonNull
    public final NostraTextView textView3;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The subclass supplies views in this order. Swapping two arguments of the same type would
     * compile but mix up the images or the texts.
     */
    public LiveSectionCardItemBinding(DataBindingComponent bindingComponent, View root,
                                         ImageView imageView1, ImageView imageView2, ImageView imageView3,
                                         NostraTextView textView1, NostraTextView textView2, NostraTextView textView3) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }


  @NonNull
  public static LiveSectionCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveSectionCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the view to root only if attachToRoot is true, then casts the binding.
    return ViewDataBinding.<LiveSectionCardItemBinding>inflateInternal(inflater, 2131558694, root, attachToRoot, component);
  }

  @NonNull
  public static LiveSectionCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveSectionCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LiveSectionCardItemBinding>inflateInternal(inflater, 2131558694, null, false, component);
  }

  public static LiveSectionCardItemBinding bind(@NonNull View view) {
    // For an already inflated view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveSectionCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding resolved for this layout id.
    return (LiveSectionCardItemBinding) bind(component, view, 2131558694);
  }
}
