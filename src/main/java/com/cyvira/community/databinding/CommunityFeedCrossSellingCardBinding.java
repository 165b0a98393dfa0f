/*
 * Public view fields and static factories for a cross-selling card made of a container, an action
 * button, four images and two NostraTextView labels. The inflate overloads reach
 * ViewDataBinding.inflateInternal with one fixed layout id, and the bind overloads reach
 * ViewDataBinding.bind. The shorter forms pass DataBindingUtil.getDefaultComponent(). A subclass
 * maps the views from the layout and supplies the binding behaviour.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public abstract class CommunityFeedCrossSellingCardBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ImageView banner;
    @NonNull
    public final NostraTextView title;
    @NonNull
    public final NostraTextView subtitle;

    public CommunityFeedCrossSellingCardBinding(final DataBindingComponent bindingComponent, final View root, final Button actionButton, final FrameLayout container, final ImageView icon, final ImageView thumbnail, final ImageView badge, final ImageView banner, final NostraTextView title, final NostraTextView subtitle) {
        // Zero local field slots: nothing in this layout is observed, so no field change can
        // request a rebind.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.container = container;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.banner = banner;
        this.title = title;
        this.subtitle = subtitle;
    }

  @NonNull
  public static CommunityFeedCrossSellingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedCrossSellingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated card is added to root; otherwise root only lends
    // layout parameters.
    return ViewDataBinding.<CommunityFeedCrossSellingCardBinding>inflateInternal(inflater, 2131558518, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedCrossSellingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedCrossSellingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the card detached and without container layout parameters.
    return ViewDataBinding.<CommunityFeedCrossSellingCardBinding>inflateInternal(inflater, 2131558518, null, false, component);
  }

  public static CommunityFeedCrossSellingCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedCrossSellingCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout and narrows it to this
    // type.
    return (CommunityFeedCrossSellingCardBinding) bind(component, view, 2131558518);
  }
}
