/*
 * Turns a layout id and a root view into the matching data-binding object for this module's
 * layouts, and answers two reverse lookups: tag string to layout id, and binding-variable id to
 * name. Two static tables drive it: InnerLayoutIdLookup maps each tag string to a layout id, and
 * layoutIdToCode maps each layout id to a code from 1 to 47 that picks a switch case in
 * getDataBinder. Each case checks the root view's tag string before it builds anything. Most cases
 * call a binding constructor directly; a few assemble the binding inline through the Slots helper,
 * in a fixed order: mark all dirty, clear the root tag string, link included bindings, store the
 * binding on the view, then invalidate everything. Layouts this mapper does not know yield null,
 * and collectDependencies supplies the mappers it builds on.
 */
package com.cyvira.community;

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
import androidx.databinding.DataBinderMapper;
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

/**
 * Extends DataBinderMapper, so the data binding library calls into it by layout id. All of its
 * lookup state sits in static tables that class initializers fill once.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Holds the tag-string-to-layout-id table for getLayoutId. Being a nested class, its table is
     * built the first time getLayoutId touches it, not when the outer class loads.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keys take the form "folder/name_0". The 48 entries cover 47 distinct layout ids, because
         * the portrait and landscape fullscreen_post_data tags share one id.
         */
        static HashMap<String, Integer> keys;
        static {
            // An initial capacity of 48 rounds up internally to 64 buckets. Their 0.75 load
            // threshold of 48 holds all 48 entries put below without a resize.
            HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);
            sKeys.put("layout/activity_create_post_0", 2131558434);
            sKeys.put("layout/activity_edit_post_0", 2131558438);
            sKeys.put("layout/activity_post_details_0", 2131558454);
            sKeys.put("layout/app_suggestion_card_0", 2131558464);
            sKeys.put("layout/bottomsheet_fragment_comments_0", 2131558466);
            sKeys.put("layout/bottomsheet_fragment_join_community_0", 2131558467);
            sKeys.put("layout/bottomsheet_fragment_report_content_0", 2131558470);
            sKeys.put("layout/community_feed_3d_object_item_0", 2131558514);
            sKeys.put("layout/community_feed_ai_top_posts_card_0", 2131558515);
            sKeys.put("layout/community_feed_app_suggestion_item_0", 2131558516);
            sKeys.put("layout/community_feed_cross_selling_card_0", 2131558518);
            sKeys.put("layout/community_feed_dummy_item_0", 2131558522);
            sKeys.put("layout/community_feed_editors_choice_card_0", 2131558523);
            sKeys.put("layout/community_feed_image_item_0", 2131558524);
            sKeys.put("layout/community_feed_link_item_0", 2131558525);
            sKeys.put("layout/community_feed_live_section_0", 2131558526);
            sKeys.put("layout/community_feed_no_posts_placeholder_item_0", 2131558527);
            sKeys.put("layout/community_feed_post_header_0", 2131558528);
            sKeys.put("layout/community_feed_quickplay_3d_object_item_0", 2131558529);
            sKeys.put("layout/community_feed_quickplay_games_promotional_item_0", 2131558530);
            sKeys.put("layout/community_feed_quickplay_share_game_item_0", 2131558531);
            sKeys.put("layout/community_feed_quickplay_videos_promotional_item_0", 2131558532);
            sKeys.put("layout/community_feed_surface_art_image_item_0", 2131558533);
            sKeys.put("layout/community_feed_surface_art_promotional_card_0", 2131558534);
            sKeys.put("layout/community_feed_text_item_0", 2131558535);
            sKeys.put("layout/community_feed_top_posts_card_0", 2131558536);
            sKeys.put("layout/community_feed_video_item_0", 2131558538);
            sKeys.put("layout/community_feed_web_view_item_0", 2131558539);
            sKeys.put("layout/discussion_post_footer_0", 2131558573);
            sKeys.put("layout/editors_choice_item_0", 2131558578);
            sKeys.put("layout/fragment_dialog_object_3d_0", 2131558600);
            sKeys.put("layout/fragment_post_details_0", 2131558607);
            // Both fullscreen_post_data variants map to this one id. getLayoutId therefore returns
            // the same id for either orientation, and getDataBinder tells the two apart only by
            // the view's tag string.
            int i = 2131558630;
            sKeys.put("layout/fullscreen_post_data_0", Integer.valueOf(2131558630));
            sKeys.put("layout-land/fullscreen_post_data_0", Integer.valueOf(i));
            sKeys.put("layout/group_header_0", 2131558632);
            sKeys.put("layout/item_comment_0", 2131558641);
            sKeys.put("layout/item_reply_0", 2131558672);
            sKeys.put("layout/item_shimmer_feed_0", 2131558677);
            sKeys.put("layout/live_section_card_item_0", 2131558694);
            sKeys.put("layout/more_apps_card_0", 2131558714);
            sKeys.put("layout/more_apps_item_0", 2131558715);
            sKeys.put("layout/nostra_reaction_menu_item_0", 2131558755);
            sKeys.put("layout/post_footer_0", 2131558772);
            sKeys.put("layout/post_header_0", 2131558773);
            sKeys.put("layout/post_link_preview_0", 2131558774);
            sKeys.put("layout/post_text_0", 2131558775);
            sKeys.put("layout/top_post_blank_item_0", 2131558793);
            sKeys.put("layout/top_post_item_0", 2131558794);
            // The table is published to the static field only after every entry is in place.
            keys = sKeys;
        }
    }

    /**
     * Codes 1 to 47 are the case labels in getDataBinder and must equal the values stored in
     * layoutIdToCode. Code 0 is never used: SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats any code that is not positive as a layout outside this module.
     */
    private static final int LAYOUT_ACTIVITYCREATEPOST = 1;

    private static final int LAYOUT_ACTIVITYEDITPOST = 2;

    private static final int LAYOUT_ACTIVITYPOSTDETAILS = 3;

    private static final int LAYOUT_APPSUGGESTIONCARD = 4;

    private static final int LAYOUT_BOTTOMSHEETFRAGMENTCOMMENTS = 5;

    private static final int LAYOUT_BOTTOMSHEETFRAGMENTJOINCOMMUNITY = 6;

    private static final int LAYOUT_BOTTOMSHEETFRAGMENTREPORTCONTENT = 7;

    private static final int LAYOUT_COMMUNITYFEED3DOBJECTITEM = 8;

    private static final int LAYOUT_COMMUNITYFEEDAITOPPOSTSCARD = 9;

    private static final int LAYOUT_COMMUNITYFEEDAPPSUGGESTIONITEM = 10;

    private static final int LAYOUT_COMMUNITYFEEDCROSSSELLINGCARD = 11;

    private static final int LAYOUT_COMMUNITYFEEDDUMMYITEM = 12;

    private static final int LAYOUT_COMMUNITYFEEDEDITORSCHOICECARD = 13;

    private static final int LAYOUT_COMMUNITYFEEDIMAGEITEM = 14;

    private static final int LAYOUT_COMMUNITYFEEDLINKITEM = 15;

    private static final int LAYOUT_COMMUNITYFEEDLIVESECTION = 16;

    private static final int LAYOUT_COMMUNITYFEEDNOPOSTSPLACEHOLDERITEM = 17;

    private static final int LAYOUT_COMMUNITYFEEDPOSTHEADER = 18;

    private static final int LAYOUT_COMMUNITYFEEDQUICKPLAY3DOBJECTITEM = 19;

    private static final int LAYOUT_COMMUNITYFEEDQUICKPLAYGAMESPROMOTIONALITEM = 20;

    private static final int LAYOUT_COMMUNITYFEEDQUICKPLAYSHAREGAMEITEM = 21;

    private static final int LAYOUT_COMMUNITYFEEDQUICKPLAYVIDEOSPROMOTIONALITEM = 22;

    private static final int LAYOUT_COMMUNITYFEEDSURFACEARTIMAGEITEM = 23;

    private static final int LAYOUT_COMMUNITYFEEDSURFACEARTPROMOTIONALCARD = 24;

    private static final int LAYOUT_COMMUNITYFEEDTEXTITEM = 25;

    private static final int LAYOUT_COMMUNITYFEEDTOPPOSTSCARD = 26;

    private static final int LAYOUT_COMMUNITYFEEDVIDEOITEM = 27;

    private static final int LAYOUT_COMMUNITYFEEDWEBVIEWITEM = 28;

    private static final int LAYOUT_DISCUSSIONPOSTFOOTER = 29;

    private static final int LAYOUT_EDITORSCHOICEITEM = 30;

    private static final int LAYOUT_FRAGMENTDIALOGOBJECT3D = 31;

    private static final int LAYOUT_FRAGMENTPOSTDETAILS = 32;

    /**
     * Shared by the portrait and landscape fullscreen_post_data layouts; the case for this code
     * picks the binding class by tag.
     */
    private static final int LAYOUT_FULLSCREENPOSTDATA = 33;

    private static final int LAYOUT_GROUPHEADER = 34;

    private static final int LAYOUT_ITEMCOMMENT = 35;

    private static final int LAYOUT_ITEMREPLY = 36;

    private static final int LAYOUT_ITEMSHIMMERFEED = 37;

    private static final int LAYOUT_LIVESECTIONCARDITEM = 38;

    private static final int LAYOUT_MOREAPPSCARD = 39;

    private static final int LAYOUT_MOREAPPSITEM = 40;

    private static final int LAYOUT_NOSTRAREACTIONMENUITEM = 41;

    private static final int LAYOUT_POSTFOOTER = 42;

    private static final int LAYOUT_POSTHEADER = 43;

    private static final int LAYOUT_POSTLINKPREVIEW = 44;

    private static final int LAYOUT_POSTTEXT = 45;

    private static final int LAYOUT_TOPPOSTBLANKITEM = 46;

    /**
     * The highest code, matching the 47 entries put into layoutIdToCode below.
     */
    private static final int LAYOUT_TOPPOSTITEM = 47;

    /**
     * Maps each layout id known to this module to its LAYOUT_ code. getDataBinder reads it with
     * get, so an unknown id gives 0.
     */
    public static final SparseIntArray layoutIdToCode;

    static {

        // Holds 47 entries, one per distinct layout id. The landscape fullscreen_post_data variant
        // adds no entry because it shares the portrait id.
        SparseIntArray codes = new SparseIntArray(47);
        layoutIdToCode = codes;
        // Each pair links an id from InnerLayoutIdLookup to a code. For example, 2131558434, the
        // id for "layout/activity_create_post_0", maps to 1, which is LAYOUT_ACTIVITYCREATEPOST.
        codes.put(2131558434, 1);
        codes.put(2131558438, 2);
        codes.put(2131558454, 3);
        codes.put(2131558464, 4);
        codes.put(2131558466, 5);
        codes.put(2131558467, 6);
        codes.put(2131558470, 7);
        codes.put(2131558514, 8);
        codes.put(2131558515, 9);
        codes.put(2131558516, 10);
        codes.put(2131558518, 11);
        codes.put(2131558522, 12);
        codes.put(2131558523, 13);
        codes.put(2131558524, 14);
        codes.put(2131558525, 15);
        codes.put(2131558526, 16);
        codes.put(2131558527, 17);
        codes.put(2131558528, 18);
        codes.put(2131558529, 19);
        codes.put(2131558530, 20);
        codes.put(2131558531, 21);
        codes.put(2131558532, 22);
        codes.put(2131558533, 23);
        codes.put(2131558534, 24);
        codes.put(2131558535, 25);
        codes.put(2131558536, 26);
        codes.put(2131558538, 27);
        codes.put(2131558539, 28);
        codes.put(2131558573, 29);
        codes.put(2131558578, 30);
        codes.put(2131558600, 31);
        codes.put(2131558607, 32);
        // This single entry serves both fullscreen_post_data orientation variants.
        codes.put(2131558630, 33);
        codes.put(2131558632, 34);
        codes.put(2131558641, 35);
        codes.put(2131558672, 36);
        codes.put(2131558677, 37);
        codes.put(2131558694, 38);
        codes.put(2131558714, 39);
        codes.put(2131558715, 40);
        codes.put(2131558755, 41);
        codes.put(2131558772, 42);
        codes.put(2131558773, 43);
        codes.put(2131558774, 44);
        codes.put(2131558775, 45);
        codes.put(2131558793, 46);
        codes.put(2131558794, 47);
    }

    /**
     * Returns new instances of the two mappers this module builds on: the data binding library's
     * base adapters mapper and the mapper of the common package. The library consults these for
     * layout and binding ids this mapper does not handle.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Sized for the two mappers added below, with the base adapters mapper first.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cyvira.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one root view. It translates layoutId into a code, returns null when
     * the code is 0, requires a non-null tag, then lets the case for that code compare the tag
     * with the exact expected string. For example, layoutId 2131558630 gives code 33, and a view
     * tagged "layout-land/fullscreen_post_data_0" then yields the landscape binding. A known id
     * with the wrong tag throws IllegalArgumentException naming the layout and the tag received.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // Despite its name this holds a LAYOUT_ code, not a layout id; 0 means the id is not in
        // the table.
        int localizedLayoutId = layoutIdToCode.get(layoutId);
        // Unknown ids skip everything, without looking at the view, and reach the null return.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A missing tag gets its own RuntimeException here, rather than being reported as an
            // invalid tag by the case below.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every code from 1 to 47 has a case, and each case either returns a binding or
            // throws, so no case reaches the null return.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCREATEPOST: {
                    // Cases in this form leave all setup to the binding class's constructor. The
                    // tag must match exactly, including the folder prefix and the "_0" suffix.
                    if ("layout/activity_create_post_0".equals(tag)) {
                        return new com.cyvira.community.databinding.ActivityCreatePostBindingImpl(bindingComponent, view);
                    }
                    // Reached whenever the tag differs from the one accepted string; the message
                    // carries the received tag for diagnosis.
                    throw new IllegalArgumentException("The tag for activity_create_post is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYEDITPOST: {
                    if ("layout/activity_edit_post_0".equals(tag)) {
                        return new com.cyvira.community.databinding.ActivityEditPostBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_post is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPOSTDETAILS: {
                    if ("layout/activity_post_details_0".equals(tag)) {
                        return new com.cyvira.community.databinding.ActivityPostDetailsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_post_details is invalid. Received: " + tag);
                }
                case LAYOUT_APPSUGGESTIONCARD: {
                    if ("layout/app_suggestion_card_0".equals(tag)) {
                        return new com.cyvira.community.databinding.AppSuggestionCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for app_suggestion_card is invalid. Received: " + tag);
                }
                case LAYOUT_BOTTOMSHEETFRAGMENTCOMMENTS: {
                    if ("layout/bottomsheet_fragment_comments_0".equals(tag)) {
                        return new com.cyvira.community.databinding.BottomsheetFragmentCommentsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_fragment_comments is invalid. Received: " + tag);
                }
                case LAYOUT_BOTTOMSHEETFRAGMENTJOINCOMMUNITY: {
                    if ("layout/bottomsheet_fragment_join_community_0".equals(tag)) {
                        return new com.cyvira.community.databinding.BottomsheetFragmentJoinCommunityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_fragment_join_community is invalid. Received: " + tag);
                }
                case LAYOUT_BOTTOMSHEETFRAGMENTREPORTCONTENT: {
                    if ("layout/bottomsheet_fragment_report_content_0".equals(tag)) {
                        return new com.cyvira.community.databinding.BottomsheetFragmentReportContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_fragment_report_content is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEED3DOBJECTITEM: {
                    if ("layout/community_feed_3d_object_item_0".equals(tag)) {
                        return new com.cyvira.community.databinding.CommunityFeed3dObjectItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for community_feed_3d_object_item is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDAITOPPOSTSCARD: {
                    if ("layout/community_feed_ai_top_posts_card_0".equals(tag)) {
                        return new com.cyvira.community.databinding.CommunityFeedAiTopPostsCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for community_feed_ai_top_posts_card is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDAPPSUGGESTIONITEM: {
                    if ("layout/community_feed_app_suggestion_item_0".equals(tag)) {
                        return new com.cyvira.community.databinding.CommunityFeedAppSuggestionItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for community_feed_app_suggestion_item is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDCROSSSELLINGCARD: {
                    if ("layout/community_feed_cross_selling_card_0".equals(tag)) {
                        return new com.cyvira.community.databinding.CommunityFeedCrossSellingCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for community_feed_cross_selling_card is invalid. Received: " + tag);
                }
                // The first case that assembles its binding here instead of in a view-only
                // constructor. Every such case follows the same order of setup steps.
                case LAYOUT_COMMUNITYFEEDDUMMYITEM: {
                    if ("layout/community_feed_dummy_item_0".equals(tag)) {
                        // Maps one slot with no include or id tables. Slot 0 is the tagged
                        // container, cast to FrameLayout and passed to the constructor.
                        CommunityFeedDummyItemBindingImpl binding = new CommunityFeedDummyItemBindingImpl(bindingComponent,
                                view, (FrameLayout) Slots.mapBindings(bindingComponent, view, 1, null, null)[0]);
                        // Setting the mask to -1L turns on all 64 bits, so every bound expression
                        // counts as changed on the first rebind.
                        binding.mDirtyFlags = -1L;
                        // Clears the plain tag string on the container now that it has been
                        // matched. The binding is stored next under a separate keyed tag, so the
                        // two do not overwrite each other.
                        binding.container.setTag(null);
                        // Stores the binding on the root view under the data binding tag key,
                        // where later lookups of a view's binding read it.
                        Slots.setRootTag(binding, view);
                        // Schedules the first evaluation of the binding's expressions. It comes
                        // last, once the binding is fully wired to its views.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for community_feed_dummy_item is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDEDITORSCHOICECARD: {
                    if ("layout/community_feed_editors_choice_card_0".equals(tag)) {
                        return new com.cyvira.community.databinding.CommunityFeedEditorsChoiceCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for community_feed_editors_choice_card is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDIMAGEITEM: {
                    if ("layout/community_feed_image_item_0".equals(tag)) {
                        // Maps six slots: 0 is the root ConstraintLayout, 1 to 3 are the included
                        // header, text and footer bindings, and 4 and 5 are image views. The
                        // sIncludes table tells mapBindings which slots receive child bindings
                        // instead of views.
                        Object[] bindings = Slots.mapBindings(bindingComponent, view, 6,
                                CommunityFeedImageItemBindingImpl.sIncludes, CommunityFeedImageItemBindingImpl.sViewsWithIds);
                        // Constructor order differs from slot order: the footer (slot 3) comes
                        // before the header (slot 1) and the text (slot 2). A slot holding a
                        // different type fails here with ClassCastException.
                        CommunityFeedImageItemBindingImpl binding = new CommunityFeedImageItemBindingImpl(bindingComponent,
                                view, (ConstraintLayout) bindings[0], (ImageView) bindings[4],
                                (PostFooterBinding) bindings[3], (PostHeaderBinding) bindings[1],
                                (PostTextBinding) bindings[2], (ImageView) bindings[5]);
                        // Same all-dirty mask as in the case above.
                        binding.mDirtyFlags = -1L;
                        // root is slot 0, the view whose tag was checked, so its tag string is
                        // cleared.
                        binding.root.setTag(null);
                        // Each included binding is linked to this parent before invalidateAll, so
                        // changes in the child reach the parent. The null checks skip any include
                        // that mapBindings left empty.
                        if (binding.postFooterView != null) {
                            Slots.setContainingBinding(binding.postFooterView, binding);
                        }
                        if (binding.postHeader != null) {
                            Slots.setContainingBinding(binding.postHeader, binding);
                        }
                        if (binding.postText != null) {
                            Slots.setContainingBinding(binding.postText, binding);
                        }
                        // The root is tagged with the finished binding before the rebind request.
                        Slots.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for community_feed_image_item is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDLINKITEM: {
                    if ("layout/community_feed_link_item_0".equals(tag)) {
                        return new com.cyvira.community.databinding.CommunityFeedLinkItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for community_feed_link_item is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDLIVESECTION: {
                    if ("layout/community_feed_live_section_0".equals(tag)) {
                        return new com.cyvira.community.databinding.CommunityFeedLiveSectionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for community_feed_live_section is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDNOPOSTSPLACEHOLDERITEM: {
                    if ("layout/community_feed_no_posts_placeholder_item_0".equals(tag)) {
                        return new com.cyvira.community.databinding.CommunityFeedNoPostsPlaceholderItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for community_feed_no_posts_placeholder_item is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDPOSTHEADER: {
                    if ("layout/community_feed_post_header_0".equals(tag)) {
                        return new com.cyvira.community.databinding.CommunityFeedPostHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for community_feed_post_header is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDQUICKPLAY3DOBJECTITEM: {
                    if ("layout/community_feed_quickplay_3d_object_item_0".equals(tag)) {
                        return new com.cyvira.community.databinding.CommunityFeedQuickplay3dObjectItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for community_feed_quickplay_3d_object_item is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDQUICKPLAYGAMESPROMOTIONALITEM: {
                    if ("layout/community_feed_quickplay_games_promotional_item_0".equals(tag)) {
                        return new com.cyvira.community.databinding.CommunityFeedQuickplayGamesPromotionalItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for community_feed_quickplay_games_promotional_item is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDQUICKPLAYSHAREGAMEITEM: {
                    if ("layout/community_feed_quickplay_share_game_item_0".equals(tag)) {
                        return new com.cyvira.community.databinding.CommunityFeedQuickplayShareGameItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for community_feed_quickplay_share_game_item is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDQUICKPLAYVIDEOSPROMOTIONALITEM: {
                    if ("layout/community_feed_quickplay_videos_promotional_item_0".equals(tag)) {
                        return new com.cyvira.community.databinding.CommunityFeedQuickplayVideosPromotionalItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for community_feed_quickplay_videos_promotional_item is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDSURFACEARTIMAGEITEM: {
                    if ("layout/community_feed_surface_art_image_item_0".equals(tag)) {
                        return new com.cyvira.community.databinding.CommunityFeedSurfaceArtImageItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for community_feed_surface_art_image_item is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDSURFACEARTPROMOTIONALCARD: {
                    if ("layout/community_feed_surface_art_promotional_card_0".equals(tag)) {
                        return new com.cyvira.community.databinding.CommunityFeedSurfaceArtPromotionalCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for community_feed_surface_art_promotional_card is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDTEXTITEM: {
                    if ("layout/community_feed_text_item_0".equals(tag)) {
                        return new com.cyvira.community.databinding.CommunityFeedTextItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for community_feed_text_item is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDTOPPOSTSCARD: {
                    if ("layout/community_feed_top_posts_card_0".equals(tag)) {
                        return new com.cyvira.community.databinding.CommunityFeedTopPostsCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for community_feed_top_posts_card is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDVIDEOITEM: {
                    if ("layout/community_feed_video_item_0".equals(tag)) {
                        return new com.cyvira.community.databinding.CommunityFeedVideoItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for community_feed_video_item is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYFEEDWEBVIEWITEM: {
                    if ("layout/community_feed_web_view_item_0".equals(tag)) {
                        // Maps eight slots: 0 is the content ConstraintLayout, 1 to 3 are the
                        // included header, text and footer, 4 is a frame, 5 the web view, 6 a
                        // progress bar and 7 an image view.
                        Object[] bindings = Slots.mapBindings(bindingComponent, view, 8,
                                CommunityFeedWebViewItemBindingImpl.sIncludes,
                                CommunityFeedWebViewItemBindingImpl.sViewsWithIds);
                        // The constructor takes slot 4, the frame, before slot 0. The remaining
                        // arguments follow the slot-to-type mapping listed above.
                        CommunityFeedWebViewItemBindingImpl binding = new CommunityFeedWebViewItemBindingImpl(
                                bindingComponent, view, (FrameLayout) bindings[4], (ConstraintLayout) bindings[0],
                                (PostFooterBinding) bindings[3], (PostHeaderBinding) bindings[1],
                                (PostTextBinding) bindings[2], (ContentLoadingProgressBar) bindings[6],
                                (ImageView) bindings[7], (WebView) bindings[5]);
                        binding.mDirtyFlags = -1L;
                        // contentLayout is slot 0, so this clears the tag string on the root view.
                        binding.contentLayout.setTag(null);
                        // Included bindings are linked in footer, header, text order, skipping any
                        // that came back null.
                        if (binding.footerBinding != null) {
                            Slots.setContainingBinding(binding.footerBinding, binding);
                        }
                        if (binding.headerBinding != null) {
                            Slots.setContainingBinding(binding.headerBinding, binding);
                        }
                        if (binding.textBinding != null) {
                            Slots.setContainingBinding(binding.textBinding, binding);
                        }
                        Slots.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for community_feed_web_view_item is invalid. Received: " + tag);
                }
                case LAYOUT_DISCUSSIONPOSTFOOTER: {
                    if ("layout/discussion_post_footer_0".equals(tag)) {
                        return new com.cyvira.community.databinding.DiscussionPostFooterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for discussion_post_footer is invalid. Received: " + tag);
                }
                case LAYOUT_EDITORSCHOICEITEM: {
                    if ("layout/editors_choice_item_0".equals(tag)) {
                        // Maps seven slots with no includes. Slot 0 is the root ConstraintLayout;
                        // slots 1, 3, 4 and 6 go to the constructor as one image view and three
                        // text views.
                        Object[] bindings = Slots.mapBindings(bindingComponent, view, 7, null,
                                EditorsChoiceItemBindingImpl.sViewsWithIds);
                        EditorsChoiceItemBindingImpl binding = new EditorsChoiceItemBindingImpl(bindingComponent, view,
                                (ImageView) bindings[1], (NostraTextView) bindings[6], (NostraTextView) bindings[4],
                                (NostraTextView) bindings[3]);
                        // The root is reached through the slot array below because the constructor
                        // takes no root argument.
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        Slots.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for editors_choice_item is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDIALOGOBJECT3D: {
                    if ("layout/fragment_dialog_object_3d_0".equals(tag)) {
                        // Maps six slots. Slot 0 is the root LinearLayout; slots 2 to 5 are the
                        // web view, progress bar, image view and button, passed to the constructor
                        // in reverse slot order.
                        Object[] bindings = Slots.mapBindings(bindingComponent, view, 6, null,
                                FragmentDialogObject3dBindingImpl.sViewsWithIds);
                        FragmentDialogObject3dBindingImpl binding = new FragmentDialogObject3dBindingImpl(bindingComponent,
                                view, (Button) bindings[5], (ImageView) bindings[4],
                                (ContentLoadingProgressBar) bindings[3], (WebView) bindings[2]);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        Slots.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_object_3d is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPOSTDETAILS: {
                    if ("layout/fragment_post_details_0".equals(tag)) {
                        // Twenty slots are mapped, but only slot 0, the root ConstraintLayout, is
                        // read after construction. The constructor receives the view and the int
                        // 0.
                        Object[] bindings = Slots.mapBindings(bindingComponent, view, 20, null,
                                FragmentPostDetailsBindingImpl.sViewsWithIds);
                        FragmentPostDetailsBindingImpl binding = new FragmentPostDetailsBindingImpl(bindingComponent, view, 0);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        Slots.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_post_details is invalid. Received: " + tag);
                }
                // One code covers two layout files that share one id. The tag string alone decides
                // between the portrait and landscape binding classes.
                case LAYOUT_FULLSCREENPOSTDATA: {
                    if ("layout/fullscreen_post_data_0".equals(tag)) {
                        return new com.cyvira.community.databinding.FullscreenPostDataBindingImpl(bindingComponent, view);
                    }
                    // Tested only after the portrait tag fails to match.
                    if ("layout-land/fullscreen_post_data_0".equals(tag)) {
                        return new com.cyvira.community.databinding.FullscreenPostDataBindingLandImpl(bindingComponent, view);
                    }
                    // Any tag other than the two accepted strings lands here.
                    throw new IllegalArgumentException("The tag for fullscreen_post_data is invalid. Received: " + tag);
                }
                case LAYOUT_GROUPHEADER: {
                    if ("layout/group_header_0".equals(tag)) {
                        // Maps seven slots: the root ConstraintLayout at 0, image views at 1 to 3,
                        // text views at 4 and 5, and an image button at 6. The constructor takes
                        // them mostly in reverse order.
                        Object[] bindings = Slots.mapBindings(bindingComponent, view, 7, null,
                                GroupHeaderBindingImpl.sViewsWithIds);
                        GroupHeaderBindingImpl binding = new GroupHeaderBindingImpl(bindingComponent, view,
                                (ImageButton) bindings[6], (ImageView) bindings[3], (ImageView) bindings[2],
                                (ImageView) bindings[1], (NostraTextView) bindings[5], (NostraTextView) bindings[4]);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        Slots.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for group_header is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCOMMENT: {
                    if ("layout/item_comment_0".equals(tag)) {
                        // Maps twenty slots, and the constructor takes seventeen of them in its
                        // own order. For example, the recycler view comes from slot 19 and a plain
                        // View from slot 17. Slot 0, the root, is only cleared below.
                        Object[] bindings = Slots.mapBindings(bindingComponent, view, 20, null,
                                ItemCommentBindingImpl.sViewsWithIds);
                        ItemCommentBindingImpl binding = new ItemCommentBindingImpl(bindingComponent, view,
                                (ImageView) bindings[14], (ImageView) bindings[12], (ImageView) bindings[6],
                                (ImageView) bindings[8], (View) bindings[17], (RecyclerView) bindings[19],
                                (NostraTextView) bindings[11], (NostraTextView) bindings[10],
                                (NostraTextView) bindings[3], (NostraTextView) bindings[2],
                                (NostraTextView) bindings[15], (NostraTextView) bindings[16],
                                (NostraTextView) bindings[4], (NostraTextView) bindings[18],
                                (NostraTextView) bindings[7], (LinearLayout) bindings[1],
                                (ConstraintLayout) bindings[5]);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        Slots.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMREPLY: {
                    if ("layout/item_reply_0".equals(tag)) {
                        // Maps sixteen slots, and the constructor takes thirteen of them. Unlike
                        // item_comment, there is no recycler view or plain View argument.
                        Object[] bindings = Slots.mapBindings(bindingComponent, view, 16, null,
                                ItemReplyBindingImpl.sViewsWithIds);
                        ItemReplyBindingImpl binding = new ItemReplyBindingImpl(bindingComponent, view,
                                (ImageView) bindings[14], (ImageView) bindings[12], (ImageView) bindings[6],
                                (ImageView) bindings[8], (NostraTextView) bindings[11], (NostraTextView) bindings[10],
                                (NostraTextView) bindings[3], (NostraTextView) bindings[2],
                                (NostraTextView) bindings[15], (NostraTextView) bindings[4],
                                (NostraTextView) bindings[7], (LinearLayout) bindings[1],
                                (ConstraintLayout) bindings[5]);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        Slots.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_reply is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSHIMMERFEED: {
                    if ("layout/item_shimmer_feed_0".equals(tag)) {
                        // Fifteen slots are mapped, but only slot 0, the container LinearLayout,
                        // reaches the binding.
                        Object[] bindings = Slots.mapBindings(bindingComponent, view, 15, null,
                                ItemShimmerFeedBindingImpl.sViewsWithIds);
                        ItemShimmerFeedBindingImpl binding = new ItemShimmerFeedBindingImpl(bindingComponent, view,
                                (LinearLayout) bindings[0]);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        // This case, post_link_preview and post_text store the binding with a
                        // plain view.setTag under the key 2131362133, not through
                        // Slots.setRootTag.
                        view.setTag(2131362133, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_shimmer_feed is invalid. Received: " + tag);
                }
                case LAYOUT_LIVESECTIONCARDITEM: {
                    if ("layout/live_section_card_item_0".equals(tag)) {
                        // Maps nine slots. Slot 0 is the root ConstraintLayout; slots 1 and 4 to 8
                        // go to the constructor as three image views and three text views.
                        Object[] bindings = Slots.mapBindings(bindingComponent, view, 9, null,
                                LiveSectionCardItemBindingImpl.sViewsWithIds);
                        LiveSectionCardItemBindingImpl binding = new LiveSectionCardItemBindingImpl(bindingComponent, view,
                                (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[1],
                                (NostraTextView) bindings[8], (NostraTextView) bindings[6],
                                (NostraTextView) bindings[4]);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        Slots.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for live_section_card_item is invalid. Received: " + tag);
                }
                case LAYOUT_MOREAPPSCARD: {
                    if ("layout/more_apps_card_0".equals(tag)) {
                        return new com.cyvira.community.databinding.MoreAppsCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for more_apps_card is invalid. Received: " + tag);
                }
                case LAYOUT_MOREAPPSITEM: {
                    if ("layout/more_apps_item_0".equals(tag)) {
                        return new com.cyvira.community.databinding.MoreAppsItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for more_apps_item is invalid. Received: " + tag);
                }
                case LAYOUT_NOSTRAREACTIONMENUITEM: {
                    if ("layout/nostra_reaction_menu_item_0".equals(tag)) {
                        return new com.cyvira.community.databinding.NostraReactionMenuItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nostra_reaction_menu_item is invalid. Received: " + tag);
                }
                case LAYOUT_POSTFOOTER: {
                    if ("layout/post_footer_0".equals(tag)) {
                        // Maps twenty-three slots, and the constructor takes fifteen of them. The
                        // root at slot 0 is a RelativeLayout, and the cast that clears its tag
                        // below depends on that.
                        Object[] bindings = Slots.mapBindings(bindingComponent, view, 23, null,
                                PostFooterBindingImpl.sViewsWithIds);
                        PostFooterBindingImpl binding = new PostFooterBindingImpl(bindingComponent, view,
                                (ImageView) bindings[4], (NostraTextView) bindings[8], (LinearLayout) bindings[16],
                                (ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[6],
                                (ImageView) bindings[14], (NostraTextView) bindings[15], (LinearLayout) bindings[13],
                                (LinearLayout) bindings[18], (NostraTextView) bindings[7],
                                (NostraTextView) bindings[21], (LinearLayout) bindings[20],
                                (NostraTextView) bindings[22], (NostraTextView) bindings[10]);
                        binding.mDirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        Slots.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for post_footer is invalid. Received: " + tag);
                }
                case LAYOUT_POSTHEADER: {
                    if ("layout/post_header_0".equals(tag)) {
                        // Maps nine slots. The button from slot 7 and the image button from slot 8
                        // lead the constructor arguments, followed by image and text views from
                        // lower slots.
                        Object[] bindings = Slots.mapBindings(bindingComponent, view, 9, null,
                                PostHeaderBindingImpl.sViewsWithIds);
                        PostHeaderBindingImpl binding = new PostHeaderBindingImpl(bindingComponent, view,
                                (Button) bindings[7], (ImageButton) bindings[8], (ImageView) bindings[1],
                                (ImageView) bindings[3], (NostraTextView) bindings[6], (NostraTextView) bindings[2],
                                (NostraTextView) bindings[4]);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        Slots.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for post_header is invalid. Received: " + tag);
                }
                case LAYOUT_POSTLINKPREVIEW: {
                    if ("layout/post_link_preview_0".equals(tag)) {
                        // Maps four slots, and all go to the constructor: the image view at 1, the
                        // container at 0, then text views at 3 and 2.
                        Object[] bindings = Slots.mapBindings(bindingComponent, view, 4, null,
                                PostLinkPreviewBindingImpl.sViewsWithIds);
                        PostLinkPreviewBindingImpl binding = new PostLinkPreviewBindingImpl(bindingComponent, view,
                                (ImageView) bindings[1], (ConstraintLayout) bindings[0], (NostraTextView) bindings[3],
                                (NostraTextView) bindings[2]);
                        binding.mDirtyFlags = -1L;
                        // previewContainer is slot 0, so this clears the root's tag string.
                        binding.previewContainer.setTag(null);
                        view.setTag(2131362133, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for post_link_preview is invalid. Received: " + tag);
                }
                case LAYOUT_POSTTEXT: {
                    if ("layout/post_text_0".equals(tag)) {
                        // Maps three slots: the container LinearLayout at 0 and two text views at
                        // 1 and 2, passed in slot order.
                        Object[] bindings = Slots.mapBindings(bindingComponent, view, 3, null,
                                PostTextBindingImpl.sViewsWithIds);
                        PostTextBindingImpl binding = new PostTextBindingImpl(bindingComponent, view,
                                (LinearLayout) bindings[0], (NostraTextView) bindings[1], (NostraTextView) bindings[2]);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        // Uses the same keyed tag 2131362133 as the shimmer and link preview
                        // cases.
                        view.setTag(2131362133, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for post_text is invalid. Received: " + tag);
                }
                case LAYOUT_TOPPOSTBLANKITEM: {
                    if ("layout/top_post_blank_item_0".equals(tag)) {
                        return new com.cyvira.community.databinding.TopPostBlankItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for top_post_blank_item is invalid. Received: " + tag);
                }
                case LAYOUT_TOPPOSTITEM: {
                    if ("layout/top_post_item_0".equals(tag)) {
                        return new com.cyvira.community.databinding.TopPostItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for top_post_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from layoutIdToCode; the null tells the caller this
        // mapper has no binding for that id.
        return null;
    }

    /**
     * Handles layouts whose root yields several views. It returns null for an empty array and
     * throws when a known id's first view has no tag. Otherwise it returns null, so it never
     * builds a binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // Guards the views[0] access below against an empty array; a null array throws
        // NullPointerException here instead.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdToCode.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is inspected.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here.
        return null;
    }

    /**
     * Maps binding-variable ids to names for convertBrIdToString, sized for its single entry.
     */
    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);
        static {
            // Id 0, named "_all", is the only id known here.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Reaches the slot-mapping members of ViewDataBinding, which only its subclasses may call, for
     * the bindings built inline in getDataBinder.
     */
    abstract static class Slots extends ViewDataBinding {
        /**
         * The constructor is private and the class abstract, so Slots is never instantiated. It
         * exists because a subclass must call some ViewDataBinding constructor.
         */
        private Slots() {
            super((DataBindingComponent) null, null, 0);
        }

        /**
         * A subclass may call protected static members of its superclass, so this public wrapper
         * lets getDataBinder reach ViewDataBinding.mapBindings. The returned array has numBindings
         * elements, indexed by slot.
         */
        public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                IncludedLayouts includes, SparseIntArray viewsWithIds) {
            // includes may be null when the layout has no included layouts, as in most callers
            // above.
            return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
        }

        /** Tags the root view with its binding, as ViewDataBinding.setRootTag does. */
        public static void setRootTag(ViewDataBinding binding, View view) {
            // Uses the data binding library's own id resource as the tag key. This keyed slot is
            // separate from the plain tag, so setTag(null) elsewhere leaves it in place.
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
        }

        /** Links an included child binding back to its parent, so the parent rebinds with it. */
        public static void setContainingBinding(ViewDataBinding child, ViewDataBinding parent) {
            // Runs once for each included binding every time an image or web view item binding is
            // built.
            try {
                // Looks the field up on ViewDataBinding itself, since getDeclaredField searches
                // only the class it is called on. child may be any subclass instance.
                java.lang.reflect.Field field = ViewDataBinding.class.getDeclaredField("mContainingBinding");
                // Required to write a private field from outside its declaring class.
                field.setAccessible(true);
                // Replaces any parent already recorded on the child.
                field.set(child, parent);
            } catch (ReflectiveOperationException e) {
                // A missing field or denied access becomes an unchecked exception. The binding
                // build then fails at once, instead of returning a child that is not linked to its
                // parent.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Reverse lookup from tag string to layout id.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched.
        if (tag == null) {
            return 0;
        }
        // For example, "layout-land/fullscreen_post_data_0" gives 2131558630, the same id as the
        // portrait tag.
        Integer tmpVal = InnerLayoutIdLookup.keys.get(tag);
        // Unknown tags also return 0, so 0 stands for a tag outside this module.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Reads InnerBrLookup: 0 gives "_all", and any other id gives null, because SparseArray.get
     * returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }
}
