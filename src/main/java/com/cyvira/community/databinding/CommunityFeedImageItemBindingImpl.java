/*
 * Binds the image post feed item by mapping its root, three included layouts and two id-tagged
 * images into a six-slot array, then adopting the includes as child bindings. It holds no
 * variables. executeBindings clears its own flags and runs header, text and footer in that order.
 * hasPendingBindings checks its own flags and then each child, and invalidateAll marks itself and
 * all children dirty before scheduling a pass. The two-argument constructor does the mapping,
 * tagging and first invalidation, while the public eight-argument one only forwards to the
 * superclass.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class CommunityFeedImageItemBindingImpl extends CommunityFeedImageItemBinding
{

    public CommunityFeedImageItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots shaped by both tables: slot 0 is the root, 1 to 3 are the includes, and 4 and
        // 5 are the id-tagged images. The static tables are set at class initialisation, before
        // any constructor runs, even though they are declared further down.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, CommunityFeedImageItemBindingImpl.sIncludes, CommunityFeedImageItemBindingImpl.sViewsWithIds));
    }

    private CommunityFeedImageItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4 becomes imgPostMediaImage and slot 5 becomes reactionImage; slots 1, 2 and 3 feed
        // header, text and footer.
        this(bindingComponent, view, (ConstraintLayout) bindings[0], (ImageView) bindings[4], (PostFooterBinding) bindings[3], (PostHeaderBinding) bindings[1], (PostTextBinding) bindings[2], (ImageView) bindings[5]);
        // Set after the chained constructor returns; it stays all ones until invalidateAll below.
        this.mDirtyFlags = -1L;
        // Adopting the three includes lets this binding drive their rebinds and lifecycle. The
        // casts rely on sIncludes having put bindings in these slots.
        setContainedBinding((ViewDataBinding) bindings[3]);
        setContainedBinding((ViewDataBinding) bindings[1]);
        setContainedBinding((ViewDataBinding) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so a later bind for the same view returns it.
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * The includes sit inside the root at index 0: post_header goes to slot 1, post_text to 2 and
     * post_footer to 3, in an array of six.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        (sIncludes = new IncludedLayouts(6)).setIncludes(0, new String[] { "post_header", "post_text", "post_footer" }, new int[] { 1, 2, 3 }, new int[] { 2131558773, 2131558775, 2131558772 });
        (sViewsWithIds = new SparseIntArray()).put(2131362492, 4);
        // Completes the id table: one id goes to slot 4 and this one to slot 5.
        CommunityFeedImageItemBindingImpl.sViewsWithIds.put(2131362837, 5);
    }
    
    public CommunityFeedImageItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final ConstraintLayout root, final ImageView image, final PostFooterBinding footer, final PostHeaderBinding header, final PostTextBinding text, final ImageView thumbnail) {
        // Sets no flags or tags and adopts no children, so a binding built only here starts with
        // mDirtyFlags at 0.
        super(dataBindingComponent, view, root, image, footer, header, text, thumbnail);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Children rebind in layout order: header, text, footer.
        executeBindingsOn(this.postHeader);
        executeBindingsOn(this.postText);
        executeBindingsOn(this.postFooterView);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Short-circuits at the first child with pending work.
        return this.postHeader.hasPendingBindings() || this.postText.hasPendingBindings() || this.postFooterView.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is 1 << 3, the bit just past the three local field slots, and it marks a full
            // rebind.
            this.mDirtyFlags = 8L;
        }
        this.postHeader.invalidateAll();
        this.postText.invalidateAll();
        this.postFooterView.invalidateAll();
        // Children are marked dirty first, so the requested pass rebinds each of them.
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
