/*
 * Builds a binding from an inflated tree; the layout has no expressions. mapBindings fills a
 * 9-slot array from sViewsWithIds, and the private constructor casts six slots to the fields and
 * passes them up. The root is then tagged with the binding before a first pass is requested.
 * mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings under the
 * instance lock, and a pass only resets it.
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
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class LiveSectionCardItemBindingImpl extends LiveSectionCardItemBinding  {

    public LiveSectionCardItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Nine slots: slot 0 plus eight ids mapped to 1 through 8.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, LiveSectionCardItemBindingImpl.sViewsWithIds));
    }

    private LiveSectionCardItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Fields run against slot order: imageView3 comes from slot 1 and imageView1 from slot 7,
        // while textView3 comes from slot 4 and textView1 from slot 8.
        this(bindingComponent, view, (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[1], (NostraTextView) bindings[8], (NostraTextView) bindings[6], (NostraTextView) bindings[4]);
        // Replaced with 0x1 by invalidateAll below.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root. The tag on slot 0 was
        // cleared just before, and slot 0 must be a ConstraintLayout for that cast.
        this.setRootTag(view);
        // Leaves one pending pass after construction.
        this.invalidateAll();
    }


    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight entries, filling slots 1 to 8 once each; a slot of 9 or more would be past the
        // array size given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362601, 1);
        sViewsWithIds.put(2131362779, 2);
        sViewsWithIds.put(2131362487, 3);
        sViewsWithIds.put(2131363282, 4);
        sViewsWithIds.put(2131362471, 5);
        sViewsWithIds.put(2131363275, 6);
        sViewsWithIds.put(2131362461, 7);
        sViewsWithIds.put(2131363206, 8);
    }

    /**
     * Forwards the six views in LiveSectionCardItemBinding's parameter order.
     */
    public LiveSectionCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull NostraTextView textView1, @NonNull NostraTextView textView2, @NonNull NostraTextView textView3) {
        super(bindingComponent, root, imageView1, imageView2, imageView3, textView1, textView2, textView3);
    }
    // Marks the binding dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pass as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass that reaches executeBindings.
        requestRebind();
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that guards the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no expressions to bind.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /**
     * Reports success for any id; the value is not stored.
     */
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
