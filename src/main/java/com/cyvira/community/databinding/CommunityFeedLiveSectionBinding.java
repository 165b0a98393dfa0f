/*
 * Declares the public views of a live-section block (a button, a RecyclerView list and a
 * NostraTextView title) along with static factories. The inflate overloads reach
 * ViewDataBinding.inflateInternal with one fixed layout id, and the bind overloads reach
 * ViewDataBinding.bind. The shorter ones pass DataBindingUtil.getDefaultComponent(). A subclass
 * supplies the binding behaviour.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public abstract class CommunityFeedLiveSectionBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final NostraTextView title;

    public CommunityFeedLiveSectionBinding(final DataBindingComponent bindingComponent, final View root, final Button button, final RecyclerView list, final NostraTextView title) {
        // No local field slots, so nothing here is observed for changes.
        super(bindingComponent, root, 0);
        this.button = button;
        this.list = list;
        this.title = title;
    }

  @NonNull
  public static CommunityFeedLiveSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedLiveSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the section to root; false leaves it detached, with only root's
    // layout parameters.
    return ViewDataBinding.<CommunityFeedLiveSectionBinding>inflateInternal(inflater, 2131558526, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedLiveSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedLiveSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the section is returned detached and without container layout parameters.
    return ViewDataBinding.<CommunityFeedLiveSectionBinding>inflateInternal(inflater, 2131558526, null, false, component);
  }

  public static CommunityFeedLiveSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedLiveSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding resolved for a view of this layout.
    return (CommunityFeedLiveSectionBinding) bind(component, view, 2131558526);
  }
}
