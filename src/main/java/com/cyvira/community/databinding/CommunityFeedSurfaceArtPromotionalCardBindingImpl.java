/*
 * Supplies the concrete binding for the promotional card layout, which has no includes and no
 * observables. mapBindings fills ten slots from viewIds with the ConstraintLayout root at slot 0,
 * and the private constructor routes the slots into the base fields by type, tags the root and
 * invalidates. The rebind cycle uses one dirtyFlags long: invalidateAll sets 1 and schedules,
 * hasPendingBindings reports nonzero, and executeBindings clears it.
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
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class CommunityFeedSurfaceArtPromotionalCardBindingImpl extends CommunityFeedSurfaceArtPromotionalCardBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.cyvira.community.R.id.container, 7);
        sViewsWithIds.put(com.cyvira.community.R.id.textHeaderPromotional, 6);
        sViewsWithIds.put(com.cyvira.community.R.id.textSubheaderPromotional, 2);
    }

    public CommunityFeedSurfaceArtPromotionalCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        // No include table, and ten slots cover slot 0 plus the viewIds slots 1 to 9. viewIds is
        // assigned by a later static block that runs at class initialization, before this
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, CommunityFeedSurfaceArtPromotionalCardBindingImpl.viewIds));
    }

    private CommunityFeedSurfaceArtPromotionalCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot to field: 7 container, 1 exploreImg, 5 favsImg, 4 firstImg, 3 latestImg, 0 (the
        // root) promotionalCard, 6 textHeaderPromotional, 9 textLatest and 2
        // textSubheaderPromotional. A view of another class at any of these slots fails its cast
        // here.
        this(bindingComponent, view, (LinearLayout) bindings[7], (ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (NostraTextView) bindings[6], (NostraTextView) bindings[9], (NostraTextView) bindings[2]);
        // Replaced with 1 by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it later.
        this.setRootTag(view);
        this.invalidateAll();
    }


    /**
     * Keys are view ids and values are slots 1 to 9; slot 0 is the root.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362452, 1);
        viewIds.put(2131363279, 2);
        viewIds.put(2131362515, 3);
        viewIds.put(2131362514, 4);
        viewIds.put(2131362513, 5);
        viewIds.put(2131363194, 6);
        viewIds.put(2131362101, 7);
        viewIds.put(2131362542, 8);
        viewIds.put(2131363207, 9);
    }

    /**
     * Pending flag; the three overrides touch it only under this object's lock.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (CommunityFeedSurfaceArtPromotionalCardBindingImpl.this) {
            // Clearing is the whole pass, because nothing else is bound in this layout.
            dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (CommunityFeedSurfaceArtPromotionalCardBindingImpl.this) {
            // Any nonzero value means a pass is due. Example: the 1 left straight after
            // construction gives true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flag is 0, meaning after executeBindings and before any new
        // invalidateAll.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (CommunityFeedSurfaceArtPromotionalCardBindingImpl.this) {
            dirtyFlags = 1L;
        }

        // Schedules the pass, or forwards it to a containing binding, instead of running it now.
        requestRebind();
    }

    public CommunityFeedSurfaceArtPromotionalCardBindingImpl(DataBindingComponent bindingComponent, View root,
            LinearLayout container, ImageView exploreImg, ImageView favsImg,
            ImageView firstImg, ImageView latestImg,
            ConstraintLayout promotionalCard,
            NostraTextView textHeaderPromotional, NostraTextView textLatest,
            NostraTextView textSubheaderPromotional) {
        // Positional pass-through, where the base assigns each argument to the field in the same
        // position.
        super(bindingComponent, root, container, exploreImg, favsImg, firstImg, latestImg, promotionalCard,
                textHeaderPromotional,
                textLatest, textSubheaderPromotional);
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
