/*
 * Supplies the concrete binding for the single-container layout and tracks when it needs a pass.
 * The public two-argument constructor asks ViewDataBinding.mapBindings for a one-slot array, and
 * the private constructor casts slot 0 into the container field, tags the root and invalidates.
 * Rebind state is the long dirtyFlags, changed under this object's lock: invalidateAll sets it to
 * 1 and schedules a pass, hasPendingBindings reports any nonzero value, and executeBindings only
 * clears it, since no variables or observables feed this layout.
 */
package com.cyvira.community.databinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;
import com.cyvira.community.databinding.CommunityFeedDummyItemBindingImpl;
import com.cyvira.community.databinding.CommunityFeedImageItemBindingImpl;
import com.cyvira.community.databinding.CommunityFeedNoPostsPlaceholderItemBindingImpl;
import com.cyvira.community.databinding.CommunityFeedQuickplay3dObjectItemBindingImpl;
import com.cyvira.community.databinding.CommunityFeedQuickplayGamesPromotionalItemBindingImpl;
import com.cyvira.community.databinding.CommunityFeedQuickplayShareGameItemBindingImpl;
import com.cyvira.community.databinding.CommunityFeedQuickplayVideosPromotionalItemBindingImpl;
import com.cyvira.community.databinding.CommunityFeedSurfaceArtImageItemBindingImpl;
import com.cyvira.community.databinding.CommunityFeedSurfaceArtPromotionalCardBindingImpl;
import com.cyvira.community.databinding.CommunityFeedWebViewItemBindingImpl;
import com.cyvira.community.databinding.EditorsChoiceItemBindingImpl;
import com.cyvira.community.databinding.FragmentDialogObject3dBindingImpl;
import com.cyvira.community.databinding.FragmentPostDetailsBindingImpl;
import com.cyvira.community.databinding.FullscreenPostDataBindingImpl;
import com.cyvira.community.databinding.FullscreenPostDataBindingLandImpl;
import com.cyvira.community.databinding.GroupHeaderBindingImpl;
import com.cyvira.community.databinding.ItemCommentBindingImpl;
import com.cyvira.community.databinding.ItemQuickplayGamePromotionBinding;
import com.cyvira.community.databinding.ItemQuickplayVideoPromotionBinding;
import com.cyvira.community.databinding.ItemReplyBindingImpl;
import com.cyvira.community.databinding.ItemShimmerFeedBindingImpl;
import com.cyvira.community.databinding.LiveSectionCardItemBindingImpl;
import com.cyvira.community.databinding.MoreAppsCardBindingImpl;
import com.cyvira.community.databinding.MoreAppsItemBindingImpl;
import com.cyvira.community.databinding.NostraReactionMenuItemBindingImpl;
import com.cyvira.community.databinding.PostFooterBinding;
import com.cyvira.community.databinding.PostFooterBindingImpl;
import com.cyvira.community.databinding.PostHeaderBinding;
import com.cyvira.community.databinding.PostHeaderBindingImpl;
import com.cyvira.community.databinding.PostLinkPreviewBindingImpl;
import com.cyvira.community.databinding.PostTextBinding;
import com.cyvira.community.databinding.PostTextBindingImpl;
import com.cyvira.community.databinding.TopPostBlankItemBindingImpl;
import com.cyvira.community.databinding.TopPostItemBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.util.SparseIntArray;
import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

public class CommunityFeedNoPostsPlaceholderItemBindingImpl extends CommunityFeedNoPostsPlaceholderItemBinding {

    public CommunityFeedNoPostsPlaceholderItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // One slot, no include table and no id map, so slot 0, the root, is the only view this
        // binding keeps.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private CommunityFeedNoPostsPlaceholderItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root doubles as the container, so a root of any other class fails this cast while
        // the binding is being built.
        this(bindingComponent, view, (LinearLayoutCompat) bindings[0]);
        // invalidateAll at the end of this constructor replaces this value with 1.
        this.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        this.setRootTag(view);
        // Makes hasPendingBindings true and schedules the first pass through requestRebind.
        this.invalidateAll();
    }


    /**
     * Zero means up to date and any other value means a pass is due; the three overrides below
     * touch it only inside synchronized (this).
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass; afterwards hasPendingBindings returns false until the
            // next invalidateAll.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Example: just after construction the flag is 1, so this returns true; once
            // executeBindings has run it is 0 and the method falls through to false.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Runs after the lock is released, and it schedules the pass instead of executing it here.
        requestRebind();
    }

    public CommunityFeedNoPostsPlaceholderItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                                          LinearLayoutCompat container) {
        // Forwards unchanged; the base stores container and registers zero observed local fields.
        super(bindingComponent, root, container);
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
