package com.cyvira.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a feed item built from four included layouts; the 4 passed to super matches those
 * four child bindings.
 */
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
        // The count of 4 must match the number of included child bindings the subclass tracks.
        super(bindingComponent, root, 4);
        this.appSuggestionCard = appSuggestionCard;
        this.groupHeader = groupHeader;
        this.moreAppsCard = moreAppsCard;
        this.postText = postText;
    }
}
