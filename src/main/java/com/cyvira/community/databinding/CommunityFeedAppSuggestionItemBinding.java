/*
 * Declares the public view fields and static factories for a feed item that nests four included
 * layouts: an app-suggestion card, a group header, a more-apps card and a post text block. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with one fixed layout id, and every
 * bind overload ends in ViewDataBinding.bind. The shorter forms supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass maps the views and carries the
 * binding logic.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CommunityFeedAppSuggestionItemBinding extends ViewDataBinding {
    @NonNull
    public final AppSuggestionCardBinding appSuggestionCard;
    @NonNull
    public final GroupHeaderBinding groupHeader;
    @NonNull
    public final MoreAppsCardBinding moreAppsCard;
    @NonNull
    public final PostTextBinding postText;
    
    public CommunityFeedAppSuggestionItemBinding(final DataBindingComponent bindingComponent, final View root, final AppSuggestionCardBinding appSuggestionCard, final GroupHeaderBinding groupHeader, final MoreAppsCardBinding moreAppsCard, final PostTextBinding postText) {
        // The count 4 reserves four local field slots, one for each included binding held below.
        super(bindingComponent, root, 4);
        this.appSuggestionCard = appSuggestionCard;
        this.groupHeader = groupHeader;
        this.moreAppsCard = moreAppsCard;
        this.postText = postText;
    }

  @NonNull
  public static CommunityFeedAppSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedAppSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the returned tree stays
    // detached.
    return ViewDataBinding.<CommunityFeedAppSuggestionItemBinding>inflateInternal(inflater, 2131558516, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedAppSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedAppSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated tree gets no container layout parameters
    // and is left unattached.
    return ViewDataBinding.<CommunityFeedAppSuggestionItemBinding>inflateInternal(inflater, 2131558516, null, false, component);
  }

  public static CommunityFeedAppSuggestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedAppSuggestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout; the cast expects
    // exactly this layout's binding type.
    return (CommunityFeedAppSuggestionItemBinding) bind(component, view, 2131558516);
  }
}
