/*
 * Concrete binding for FragmentPostDetailsBinding, which keeps no view references. mapBindings
 * walks the hierarchy into a twenty-slot array, and the private constructor reads only the root
 * from it before tagging and invalidating. The remaining state is one dirty flag shared by
 * invalidateAll, hasPendingBindings and executeBindings under the instance lock. The layout has no
 * variables, so executing bindings just clears that flag.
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

import android.util.SparseIntArray;
import android.view.View;

public class FragmentPostDetailsBindingImpl extends FragmentPostDetailsBinding  {

    public FragmentPostDetailsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Twenty slots: the root in slot 0 and nineteen ids in slots 1 to 19; there are no
        // includes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, null, FragmentPostDetailsBindingImpl.sViewsWithIds));
    }

    private FragmentPostDetailsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 0 as the local-field count, so nothing is observed and a single pending bit
        // suffices.
        this(bindingComponent, view, 0);
        // Set after this(...) returns; invalidateAll then overwrites -1 with 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so the library can find it from that view. The
        // root must be a ConstraintLayout, or the cast above throws.
        this.setRootTag(view);
        this.invalidateAll();
    }


    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot; for example, 2131363126 fills slot 1 and 2131362442
        // fills slot 19.
        sViewsWithIds.put(2131363126, 1);
        sViewsWithIds.put(2131361977, 2);
        sViewsWithIds.put(2131363128, 3);
        sViewsWithIds.put(2131362802, 4);
        sViewsWithIds.put(2131362981, 5);
        sViewsWithIds.put(2131362982, 6);
        sViewsWithIds.put(2131362809, 7);
        sViewsWithIds.put(2131362704, 8);
        sViewsWithIds.put(2131362787, 9);
        sViewsWithIds.put(2131362788, 10);
        sViewsWithIds.put(2131362079, 11);
        sViewsWithIds.put(2131362606, 12);
        sViewsWithIds.put(2131362078, 13);
        sViewsWithIds.put(2131362860, 14);
        sViewsWithIds.put(2131363267, 15);
        sViewsWithIds.put(2131362455, 16);
        sViewsWithIds.put(2131362075, 17);
        sViewsWithIds.put(2131362198, 18);
        sViewsWithIds.put(2131362442, 19);
    }

    /**
     * Stays at its default of 0 until the mapping constructor sets it; an instance made with the
     * three-argument constructor starts with nothing pending.
     */
    public long mDirtyFlags;
    /**
     * Public path that skips mapBindings, tagging and invalidation; any localFieldCount is
     * forwarded unchanged to the base class.
     */
    public FragmentPostDetailsBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit for a base class with zero local fields; the methods here
                // only test for nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the first executeBindings, because the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no views held and no variables, resetting the flag is all a pass does.
            mDirtyFlags = 0;
        }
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
