package com.cyvira.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommunityFeedAppSuggestionItemBindingImpl extends CommunityFeedAppSuggestionItemBinding
{
    /**
     * Describes the four includes under the root at index 0, placed at binding slots 1 to 4.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Bit 16 marks a full rebind; zero means nothing pending for this binding itself.
     */
    public long mDirtyFlags;
    
    static {
        (sIncludes = new IncludedLayouts(5)).a(0, new String[] { "group_header", "post_text", "app_suggestion_card", "more_apps_card" }, new int[] { 1, 2, 3, 4 }, new int[] { 2131558632, 2131558775, 2131558464, 2131558714 });
    }
    
    public CommunityFeedAppSuggestionItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Maps 5 views: the root plus the four includes, as listed in sIncludes.
        this(dataBindingComponent, view, ViewDataBinding.i(dataBindingComponent, view, 5, CommunityFeedAppSuggestionItemBindingImpl.sIncludes, null));
    }
    
    // Takes the views mapped once from the layout.
    private CommunityFeedAppSuggestionItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slot order follows sIncludes, so slot 3 is the suggestion card, not slot 1.
        super(dataBindingComponent, view, (AppSuggestionCardBinding) bindings[3], (GroupHeaderBinding) bindings[1], (MoreAppsCardBinding) bindings[4], (PostTextBinding) bindings[2]);
        // Starts with every bit set until g() narrows it to the full-rebind bit.
        this.mDirtyFlags = -1L;
        final AppSuggestionCardBinding appSuggestionCard2 = this.appSuggestionCard;
        if (appSuggestionCard2 != null) {
            // Links each child back to this binding; the null checks allow a child to be absent.
            appSuggestionCard2.i = this;
        }
        final GroupHeaderBinding groupHeader2 = this.groupHeader;
        if (groupHeader2 != null) {
            groupHeader2.i = this;
        }
        ((LinearLayout)bindings[0]).setTag((Object)null);
        final MoreAppsCardBinding moreAppsCard2 = this.moreAppsCard;
        if (moreAppsCard2 != null) {
            moreAppsCard2.i = this;
        }
        final PostTextBinding postText2 = this.postText;
        if (postText2 != null) {
            postText2.i = this;
        }
        // k must run before g so the root is registered before the first rebind is requested.
        k(view);
        this.g();
    }
    
    @Override
    public final void b() {
        // Clears own flags under the lock, then lets each child run its own pending work outside
        // it.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.groupHeader.c();
        this.postText.c();
        this.appSuggestionCard.c();
        this.moreAppsCard.c();
    }
    
    @Override
    public final boolean e() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, even when this binding is clean.
        return this.groupHeader.e() || this.postText.e() || this.appSuggestionCard.e() || this.moreAppsCard.e();
    }
    
    @Override
    public final void g() {
        synchronized (this) {
            // Requests a full rebind here and in every child, then schedules it with j.
            this.mDirtyFlags = 16L;
        }
        this.groupHeader.g();
        this.postText.g();
        this.appSuggestionCard.g();
        this.moreAppsCard.g();
        this.j();
    }
}
