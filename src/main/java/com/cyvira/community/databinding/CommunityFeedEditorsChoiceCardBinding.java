/*
 * Holds the public views of an editor's-choice card (a button, an icon and a RecyclerView list)
 * plus static factories. The inflate overloads reach ViewDataBinding.inflateInternal with one
 * fixed layout id, and the bind overloads reach ViewDataBinding.bind. The shorter ones pass
 * DataBindingUtil.getDefaultComponent(), and a subclass provides the binding behaviour.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CommunityFeedEditorsChoiceCardBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView list;

    public CommunityFeedEditorsChoiceCardBinding(final DataBindingComponent bindingComponent, final View root, final Button button, final ImageView icon, final RecyclerView list) {
        // Zero local field slots, so no observable value here can schedule a rebind.
        super(bindingComponent, root, 0);
        this.button = button;
        this.icon = icon;
        this.list = list;
    }

  @NonNull
  public static CommunityFeedEditorsChoiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedEditorsChoiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the card to root; false leaves it detached, with only root's layout
    // parameters.
    return ViewDataBinding.<CommunityFeedEditorsChoiceCardBinding>inflateInternal(inflater, 2131558523, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedEditorsChoiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedEditorsChoiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the card is returned detached and without container layout parameters.
    return ViewDataBinding.<CommunityFeedEditorsChoiceCardBinding>inflateInternal(inflater, 2131558523, null, false, component);
  }

  public static CommunityFeedEditorsChoiceCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedEditorsChoiceCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding that ViewDataBinding.bind resolves for a view of this layout.
    return (CommunityFeedEditorsChoiceCardBinding) bind(component, view, 2131558523);
  }
}
