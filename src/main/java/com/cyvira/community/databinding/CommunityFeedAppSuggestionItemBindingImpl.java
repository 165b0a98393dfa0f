/*
 * Binds the app-suggestion feed item by mapping its root LinearLayout and four included layouts
 * into one array and adopting each included binding as a child. It has no variables of its own, so
 * executeBindings just clears the dirty flags and runs the children. hasPendingBindings and
 * invalidateAll fan out to the same four children. mDirtyFlags is read and written under the
 * instance lock.
 */
package com.cyvira.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommunityFeedAppSuggestionItemBindingImpl extends CommunityFeedAppSuggestionItemBinding
{
    /**
     * Filled once at class load. The root at index 0 holds the includes, so slot 1 gets
     * group_header, 2 post_text, 3 app_suggestion_card and 4 more_apps_card; the size 5 counts the
     * root slot too.
     */
    public static final IncludedLayouts sIncludes;
    public long mDirtyFlags;
    
    static {
        (sIncludes = new IncludedLayouts(5)).setIncludes(0, new String[] { "group_header", "post_text", "app_suggestion_card", "more_apps_card" }, new int[] { 1, 2, 3, 4 }, new int[] { 2131558632, 2131558775, 2131558464, 2131558714 });
    }
    
    public CommunityFeedAppSuggestionItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the tree once and fills a five-element array shaped by sIncludes; no
        // plain views need ids, hence the null.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, CommunityFeedAppSuggestionItemBindingImpl.sIncludes, null));
    }
    
    // Takes the views mapped once from the layout.
    private CommunityFeedAppSuggestionItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slots are chosen by sIncludes, not by argument order: slot 3 feeds appSuggestionCard, 1
        // groupHeader, 4 moreAppsCard and 2 postText.
        super(dataBindingComponent, view, (AppSuggestionCardBinding) bindings[3], (GroupHeaderBinding) bindings[1], (MoreAppsCardBinding) bindings[4], (PostTextBinding) bindings[2]);
        // All bits stay set until invalidateAll at the end replaces the value.
        this.mDirtyFlags = -1L;
        final AppSuggestionCardBinding appSuggestionCard2 = this.appSuggestionCard;
        // Adopting each child lets this binding drive its rebinds and lifecycle.
        if (appSuggestionCard2 != null) {
            setContainedBinding(appSuggestionCard2);
        }
        final GroupHeaderBinding groupHeader2 = this.groupHeader;
        if (groupHeader2 != null) {
            setContainedBinding(groupHeader2);
        }
        ((LinearLayout)bindings[0]).setTag((Object)null);
        final MoreAppsCardBinding moreAppsCard2 = this.moreAppsCard;
        if (moreAppsCard2 != null) {
            setContainedBinding(moreAppsCard2);
        }
        final PostTextBinding postText2 = this.postText;
        if (postText2 != null) {
            setContainedBinding(postText2);
        }
        // Records this binding on the root so later bind calls for the same view return it.
        setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Children rebind in layout order: header, text, suggestion card, then more-apps card.
        executeBindingsOn(this.groupHeader);
        executeBindingsOn(this.postText);
        executeBindingsOn(this.appSuggestionCard);
        executeBindingsOn(this.moreAppsCard);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // This binding's own flags are checked first; otherwise the first child that reports
        // pending work ends the check.
        return this.groupHeader.hasPendingBindings() || this.postText.hasPendingBindings() || this.appSuggestionCard.hasPendingBindings() || this.moreAppsCard.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is 1 << 4, the bit just past the four local field slots, and it marks a full
            // rebind.
            this.mDirtyFlags = 16L;
        }
        this.groupHeader.invalidateAll();
        this.postText.invalidateAll();
        this.appSuggestionCard.invalidateAll();
        this.moreAppsCard.invalidateAll();
        // Children are invalidated before the rebind is requested, so the scheduled pass finds
        // each of them dirty.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // This layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change needs a rebind.
        return false;
    }
}
