/*
 * Supplies the concrete binding for a post row holding a WebView, a loading bar and three included
 * post sections. The public constructor has mapBindings fill fifteen slots, using viewIds for
 * plain views and sIncludes for the header, text and footer includes under the root. The private
 * constructor hands the typed slots to the base in a fixed order, registers the includes as
 * children, tags the root and invalidates. Rebinding cascades: invalidateAll marks this binding
 * and each include dirty before scheduling, executeBindings clears the local flag and then runs
 * header, text and footer, and hasPendingBindings is true while this binding or any include has
 * work.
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
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class CommunityFeedQuickplay3dObjectItemBindingImpl extends CommunityFeedQuickplay3dObjectItemBinding {
    /**
     * Under slot 0, post_footer is placed in slot 3, post_header in slot 1 and post_text in slot
     * 2, each paired by position with a layout integer; the private constructor casts exactly
     * those slots to the footer, header and text binding types.
     */
    public static final IncludedLayouts sIncludes;
    static {
        (sIncludes = new IncludedLayouts(15)).setIncludes(0, new String[] { "post_footer","post_header","post_text" }, new int[] { 3,1,2 }, new int[] { 2131558772,2131558773,2131558775 });
    }
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.cyvira.community.R.id.characterDetailsContainer, 7);
        sViewsWithIds.put(com.cyvira.community.R.id.clickArea, 4);
        sViewsWithIds.put(com.cyvira.community.R.id.imgObject3dCreator, 10);
        sViewsWithIds.put(com.cyvira.community.R.id.loadingView, 6);
        sViewsWithIds.put(com.cyvira.community.R.id.reactionImage, 14);
        sViewsWithIds.put(com.cyvira.community.R.id.creatorText, 11);
        sViewsWithIds.put(com.cyvira.community.R.id.titleText, 8);
        sViewsWithIds.put(com.cyvira.community.R.id.webview, 5);
    }

    public CommunityFeedQuickplay3dObjectItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // viewIds is assigned in a static block further down, which still runs at class
        // initialization, before any constructor. Every slot number in sIncludes and viewIds must
        // stay below the 15 passed here.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, CommunityFeedQuickplay3dObjectItemBindingImpl.sIncludes, CommunityFeedQuickplay3dObjectItemBindingImpl.viewIds));
    }

    private CommunityFeedQuickplay3dObjectItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order must match the public constructor parameter by parameter, so go by the types.
        // Slot 12 is the LinearLayout, slot 7 the first ConstraintLayout, slot 0 (the root) the
        // second, slot 4 the FrameLayout, slot 6 the progress bar and slot 5 the WebView.
        this(bindingComponent, view, (LinearLayout) bindings[12], (ConstraintLayout) bindings[7], (FrameLayout) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[10], (PostFooterBinding) bindings[3], (PostHeaderBinding) bindings[1], (PostTextBinding) bindings[2], (ContentLoadingProgressBar) bindings[6], (ImageView) bindings[14], (NostraTextView) bindings[11], (NostraTextView) bindings[8], (WebView) bindings[5]);
        // Replaced with 8 by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1L;
        // Makes this binding the container of each include, so rebind requests from an include are
        // forwarded here instead of being scheduled on their own.
        setContainedBinding((ViewDataBinding) bindings[3]);
        setContainedBinding((ViewDataBinding) bindings[1]);
        setContainedBinding((ViewDataBinding) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it from the view.
        this.setRootTag(view);
        // Sets the flag, invalidates the three includes and schedules the first pass.
        this.invalidateAll();
    }


    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        includes =
                new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(0, new String[]{"post_header", "post_text", "post_footer"},
                new int[]{1, 2, 3}, new int[]{2131558773, 2131558775, 2131558772});
        viewIds = new SparseIntArray();
        // Keys are view ids and values are slots 4 to 14; slots 1 to 3 are left to the includes
        // and slot 0 to the root.
        viewIds.put(2131362295, 4);
        viewIds.put(2131363320, 5);
        viewIds.put(2131362813, 6);
        viewIds.put(2131362045, 7);
        viewIds.put(2131363256, 8);
        viewIds.put(2131363228, 9);
        viewIds.put(2131362483, 10);
        viewIds.put(2131363255, 11);
        viewIds.put(2131362018, 12);
        viewIds.put(2131362496, 13);
        viewIds.put(2131362837, 14);
    }

    /**
     * Pending bitmask for this binding alone; each include keeps its own.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (CommunityFeedQuickplay3dObjectItemBindingImpl.this) {
            // Cleared before the includes run, so an invalidateAll that arrives while they execute
            // marks this binding dirty again.
            dirtyFlags = 0;
        }

        // Runs each include's pending pass, always header, then text, then footer.
        executeBindingsOn(postHeader);
        executeBindingsOn(postText);
        executeBindingsOn(postFooterView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (CommunityFeedQuickplay3dObjectItemBindingImpl.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is 0; each include is then checked in order
        // and the first true ends the search. Example: with the flag at 0, a clean postHeader and
        // a dirty postText, the second check returns true.
        if (postHeader.hasPendingBindings()) {
            return true;
        }
        if (postText.hasPendingBindings()) {
            return true;
        }
        if (postFooterView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (CommunityFeedQuickplay3dObjectItemBindingImpl.this) {
            // Only zero versus nonzero is ever tested, so 8 here counts as pending exactly as 1
            // does in the bindings without includes.
            dirtyFlags = 8;
        }

        // The includes are invalidated before the rebind is requested, so the scheduled pass finds
        // them dirty too.
        postHeader.invalidateAll();
        postText.invalidateAll();
        postFooterView.invalidateAll();

        // Schedules the pass, or forwards it to a containing binding, instead of running it now.
        requestRebind();
    }

    public CommunityFeedQuickplay3dObjectItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                                         LinearLayout container, ConstraintLayout previewLayout,
                                                         FrameLayout screenshotImg, ConstraintLayout previewImg,
                                                         ImageView nameGameTxt,
                                                         PostFooterBinding postFooter1,
                                                         PostHeaderBinding postHeader,
                                                         PostTextBinding postText,
                                                         ContentLoadingProgressBar progressBar,
                                                         ImageView iconGameImg,
                                                         NostraTextView waveLoader,
                                                         NostraTextView shimmer,
                                                         WebView web) {
        // Pure pass-through in positional order. Trust the parameter types over their names when
        // matching slots: for example, nameGameTxt is typed ImageView and waveLoader is typed
        // NostraTextView.
        super(bindingComponent, root, container, previewLayout, screenshotImg,
                previewImg, nameGameTxt, postFooter1, postHeader, postText, progressBar, iconGameImg, waveLoader, shimmer,
                web);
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
