/*
 * Supplies the concrete binding for the four-card video promotion layout. mapBindings fills seven
 * slots from viewIds with the root at slot 0. The private constructor passes slot 6 as the button
 * and the root as container, and it wraps slots 1 to 4 by binding each found view as an
 * ItemQuickplayVideoPromotionBinding. Those card bindings are not registered as contained
 * bindings, so the rebind cycle touches only this binding's dirtyFlags: invalidateAll sets 1 and
 * schedules, hasPendingBindings reports nonzero, and executeBindings clears.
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
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class CommunityFeedQuickplayVideosPromotionalItemBindingImpl extends CommunityFeedQuickplayVideosPromotionalItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.cyvira.community.R.id.actionButton, 6);
    }

    public CommunityFeedQuickplayVideosPromotionalItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // No include table, so the cards come from plain view ids. Seven slots hold slot 0 plus
        // the viewIds slots 1 to 6, and viewIds is filled by a later static block that runs at
        // class initialization, before this constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, CommunityFeedQuickplayVideosPromotionalItemBindingImpl.viewIds));
    }

    private CommunityFeedQuickplayVideosPromotionalItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each card slot is bound only when mapBindings found a view for it; otherwise null is
        // passed. Example: with no view at slot 1, videoPromotionItemOne gets null while cards Two
        // to Four are still bound.
        this(bindingComponent, view, (Button) bindings[6], (ConstraintLayout) bindings[0], bindings[1] != null ? ItemQuickplayVideoPromotionBinding.bind((View) bindings[1]) : null, bindings[2] != null ? ItemQuickplayVideoPromotionBinding.bind((View) bindings[2]) : null, bindings[3] != null ? ItemQuickplayVideoPromotionBinding.bind((View) bindings[3]) : null, bindings[4] != null ? ItemQuickplayVideoPromotionBinding.bind((View) bindings[4]) : null);
        // Replaced with 1 by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it later.
        this.setRootTag(view);
        this.invalidateAll();
    }


    /**
     * Keys are view ids and values are slots; slots 1 to 4 feed the four cards in order and slot 6
     * feeds the button.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362580, 1);
        viewIds.put(2131362581, 2);
        viewIds.put(2131362582, 3);
        viewIds.put(2131362583, 4);
        viewIds.put(2131362567, 5);
        viewIds.put(2131362007, 6);
    }

    /**
     * Pending flag; the three overrides touch it only under this object's lock.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (CommunityFeedQuickplayVideosPromotionalItemBindingImpl.this) {
            // Clearing is the whole pass; the four card bindings keep their own state and are not
            // run from here.
            dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (CommunityFeedQuickplayVideosPromotionalItemBindingImpl.this) {
            // Any nonzero value means a pass is due. Example: the 1 left straight after
            // construction gives true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (CommunityFeedQuickplayVideosPromotionalItemBindingImpl.this) {
            dirtyFlags = 1L;
        }

        // Schedules the pass for this binding only; the four card bindings are not invalidated.
        requestRebind();
    }

    public CommunityFeedQuickplayVideosPromotionalItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Button actionButton, ConstraintLayout container,
            ItemQuickplayVideoPromotionBinding videoPromotionItemOne,
            ItemQuickplayVideoPromotionBinding videoPromotionItemTwo,
            ItemQuickplayVideoPromotionBinding videoPromotionItemThree,
            ItemQuickplayVideoPromotionBinding videoPromotionItemFour) {
        // Positional pass-through, where the base assigns each argument to the field in the same
        // position.
        super(bindingComponent, root, actionButton, container, videoPromotionItemOne, videoPromotionItemTwo,
                videoPromotionItemThree, videoPromotionItemFour);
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
