/*
 * Maps this module's data-bound layouts to their binding classes, so the data binding library can
 * turn an inflated view into the matching binding object. Each layout resource id is first turned
 * into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, and a switch on that constant
 * checks the root view's tag before calling the binding's bind method. InnerLayoutIdLookup runs
 * the other way, from a tag string to a layout resource id. InnerBrLookup turns binding variable
 * ids into names. collectDependencies lists further mappers, which receive any layout this one
 * answers with null.
 */
package com.cyvira.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.chat.databinding.ActivityAddParticipantToGroupBindingImpl;
import com.cyvira.chat.databinding.ActivityChatSuggestFriendsBindingImpl;
import com.cyvira.chat.databinding.ActivitySelectParticipantBindingImpl;
import com.cyvira.chat.databinding.ActivitySendPostByChatBindingImpl;
import com.cyvira.chat.databinding.ActivitySendPostInNewChatBindingImpl;
import com.cyvira.chat.databinding.ChatItemSharePost3dObjectMeBindingImpl;
import com.cyvira.chat.databinding.ChatItemSharePost3dObjectOtherBindingImpl;
import com.cyvira.chat.databinding.FragmentChatSuggestFriendsBindingImpl;
import com.cyvira.chat.databinding.FragmentSelectParticipantBindingImpl;
import com.cyvira.chat.databinding.FragmentSendPostByChatBindingImpl;
import com.cyvira.chat.databinding.FragmentSendPostInNewChatBindingImpl;
import com.cyvira.chat.databinding.FullscreenChatMediaDataBindingImpl;
import com.cyvira.chat.databinding.FullscreenChatMediaDataBindingLandImpl;
import com.cyvira.chat.databinding.FullscreenChatMediaTextBindingImpl;
import com.cyvira.chat.databinding.ItemSelectChatParticipantBindingImpl;
import com.cyvira.chat.databinding.ItemSendPostRecommendationBindingImpl;
import com.cyvira.chat.databinding.ItemSuggestFriendsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a data-bound layout means updating four places together: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout constants must stay distinct and above zero, because zero is the value
     * SparseIntArray.get gives back for an id it does not hold.
     */
    private static final int LAYOUT_ACTIVITYADDPARTICIPANTTOGROUP = 1;
    private static final int LAYOUT_ACTIVITYCHATSUGGESTFRIENDS = 2;
    private static final int LAYOUT_ACTIVITYSELECTPARTICIPANT = 3;
    private static final int LAYOUT_ACTIVITYSENDPOSTBYCHAT = 4;
    private static final int LAYOUT_ACTIVITYSENDPOSTINNEWCHAT = 5;
    private static final int LAYOUT_CHATITEMSHAREPOST3DOBJECTME = 6;
    private static final int LAYOUT_CHATITEMSHAREPOST3DOBJECTOTHER = 7;
    private static final int LAYOUT_FRAGMENTCHATSUGGESTFRIENDS = 8;
    private static final int LAYOUT_FRAGMENTSELECTPARTICIPANT = 9;
    private static final int LAYOUT_FRAGMENTSENDPOSTBYCHAT = 10;
    private static final int LAYOUT_FRAGMENTSENDPOSTINNEWCHAT = 11;
    private static final int LAYOUT_FULLSCREENCHATMEDIADATA = 12;
    private static final int LAYOUT_FULLSCREENCHATMEDIATEXT = 13;
    private static final int LAYOUT_ITEMSELECTCHATPARTICIPANT = 14;
    private static final int LAYOUT_ITEMSENDPOSTRECOMMENDATION = 15;
    private static final int LAYOUT_ITEMSUGGESTFRIENDS = 16;

    /**
     * Keyed by R.layout resource id, with one of the LAYOUT_ constants as the value; the initial
     * capacity of 16 matches the sixteen layouts put into it below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

    static {
        // Filled once, when the class is loaded, before any getDataBinder call can read the table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_participant_to_group, LAYOUT_ACTIVITYADDPARTICIPANTTOGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_suggest_friends, LAYOUT_ACTIVITYCHATSUGGESTFRIENDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_participant, LAYOUT_ACTIVITYSELECTPARTICIPANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_post_by_chat, LAYOUT_ACTIVITYSENDPOSTBYCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_post_in_new_chat, LAYOUT_ACTIVITYSENDPOSTINNEWCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_share_post_3d_object_me, LAYOUT_CHATITEMSHAREPOST3DOBJECTME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_share_post_3d_object_other, LAYOUT_CHATITEMSHAREPOST3DOBJECTOTHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_suggest_friends, LAYOUT_FRAGMENTCHATSUGGESTFRIENDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_participant, LAYOUT_FRAGMENTSELECTPARTICIPANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_post_by_chat, LAYOUT_FRAGMENTSENDPOSTBYCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_post_in_new_chat, LAYOUT_FRAGMENTSENDPOSTINNEWCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fullscreen_chat_media_data, LAYOUT_FULLSCREENCHATMEDIADATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fullscreen_chat_media_text, LAYOUT_FULLSCREENCHATMEDIATEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_chat_participant, LAYOUT_ITEMSELECTCHATPARTICIPANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_post_recommendation, LAYOUT_ITEMSENDPOSTRECOMMENDATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggest_friends, LAYOUT_ITEMSUGGESTFRIENDS);
    }

    /**
     * Binds a single root view. Null is returned for a layout id this mapper does not hold, which
     * lets the library try the mappers from collectDependencies. A known layout whose view has no
     * tag, or a tag other than the one this layout expects, throws instead.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // An unknown layoutId gives 0 here, so it skips the whole block and reaches the null
        // return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read as a plain Object and is only ever compared with String.equals, so a
            // tag of any other type counts as a mismatch.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag string this layout's root view is expected to carry,
            // written as folder/name_0, before it delegates to that layout's binding class.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYADDPARTICIPANTTOGROUP: {
                    if ("layout/activity_add_participant_to_group_0".equals(tag)) {
                        return com.cyvira.chat.databinding.ActivityAddParticipantToGroupBinding.bind(view);
                    }
                    // The message includes the tag that was received, so a view inflated from a
                    // different layout shows up clearly in the exception text.
                    throw new IllegalArgumentException("The tag for activity_add_participant_to_group is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHATSUGGESTFRIENDS: {
                    if ("layout/activity_chat_suggest_friends_0".equals(tag)) {
                        return com.cyvira.chat.databinding.ActivityChatSuggestFriendsBinding.bind(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_chat_suggest_friends is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTPARTICIPANT: {
                    if ("layout/activity_select_participant_0".equals(tag)) {
                        return com.cyvira.chat.databinding.ActivitySelectParticipantBinding.bind(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_participant is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSENDPOSTBYCHAT: {
                    if ("layout/activity_send_post_by_chat_0".equals(tag)) {
                        return com.cyvira.chat.databinding.ActivitySendPostByChatBinding.bind(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_send_post_by_chat is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSENDPOSTINNEWCHAT: {
                    if ("layout/activity_send_post_in_new_chat_0".equals(tag)) {
                        return com.cyvira.chat.databinding.ActivitySendPostInNewChatBinding.bind(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_send_post_in_new_chat is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATITEMSHAREPOST3DOBJECTME: {
                    if ("layout/chat_item_share_post_3d_object_me_0".equals(tag)) {
                        return com.cyvira.chat.databinding.ChatItemSharePost3dObjectMeBinding.bind(view);
                    }
                    throw new IllegalArgumentException("The tag for chat_item_share_post_3d_object_me is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATITEMSHAREPOST3DOBJECTOTHER: {
                    if ("layout/chat_item_share_post_3d_object_other_0".equals(tag)) {
                        return com.cyvira.chat.databinding.ChatItemSharePost3dObjectOtherBinding.bind(view);
                    }
                    throw new IllegalArgumentException("The tag for chat_item_share_post_3d_object_other is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHATSUGGESTFRIENDS: {
                    if ("layout/fragment_chat_suggest_friends_0".equals(tag)) {
                        return com.cyvira.chat.databinding.FragmentChatSuggestFriendsBinding.bind(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chat_suggest_friends is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSELECTPARTICIPANT: {
                    if ("layout/fragment_select_participant_0".equals(tag)) {
                        return com.cyvira.chat.databinding.FragmentSelectParticipantBinding.bind(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_participant is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSENDPOSTBYCHAT: {
                    if ("layout/fragment_send_post_by_chat_0".equals(tag)) {
                        return com.cyvira.chat.databinding.FragmentSendPostByChatBinding.bind(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_send_post_by_chat is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSENDPOSTINNEWCHAT: {
                    if ("layout/fragment_send_post_in_new_chat_0".equals(tag)) {
                        return com.cyvira.chat.databinding.FragmentSendPostInNewChatBinding.bind(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_send_post_in_new_chat is invalid. Received: " + tag);
                }
                // This layout has two tag forms, a landscape one and a default one. Both lead to
                // the same FullscreenChatMediaDataBinding.bind call. For example, tag
                // "layout-land/fullscreen_chat_media_data_0" matches here and is bound at once.
                case  LAYOUT_FULLSCREENCHATMEDIADATA: {
                    if ("layout-land/fullscreen_chat_media_data_0".equals(tag)) {
                        return com.cyvira.chat.databinding.FullscreenChatMediaDataBinding.bind(view);
                    }
                    // The default-folder tag is checked second; any tag matching neither form
                    // falls through to the exception below.
                    if ("layout/fullscreen_chat_media_data_0".equals(tag)) {
                        return com.cyvira.chat.databinding.FullscreenChatMediaDataBinding.bind(view);
                    }
                    throw new IllegalArgumentException("The tag for fullscreen_chat_media_data is invalid. Received: " + tag);
                }
                case  LAYOUT_FULLSCREENCHATMEDIATEXT: {
                    if ("layout/fullscreen_chat_media_text_0".equals(tag)) {
                        return com.cyvira.chat.databinding.FullscreenChatMediaTextBinding.bind(view);
                    }
                    throw new IllegalArgumentException("The tag for fullscreen_chat_media_text is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSELECTCHATPARTICIPANT: {
                    if ("layout/item_select_chat_participant_0".equals(tag)) {
                        return com.cyvira.chat.databinding.ItemSelectChatParticipantBinding.bind(view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_chat_participant is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSENDPOSTRECOMMENDATION: {
                    if ("layout/item_send_post_recommendation_0".equals(tag)) {
                        return com.cyvira.chat.databinding.ItemSendPostRecommendationBinding.bind(view);
                    }
                    throw new IllegalArgumentException("The tag for item_send_post_recommendation is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSUGGESTFRIENDS: {
                    if ("layout/item_suggest_friends_0".equals(tag)) {
                        return com.cyvira.chat.databinding.ItemSuggestFriendsBinding.bind(view);
                    }
                    throw new IllegalArgumentException("The tag for item_suggest_friends is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case
        // above either returns or throws.
        return null;
    }

    /**
     * The variant that takes several root views. For a known layout it checks only that the first
     * view has a tag, then returns null, because no layout here is bound from a view array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // An empty array gives null before views[0] is read, so it cannot cause an index error.
        if(views.length == 0) {
            return null;
        }
        // Uses the same resource-id-to-constant table as the single-view method, so unknown ids
        // give 0 and skip the tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected; the other views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Null for every input that does not throw, whether or not the layout is known.
        return null;
    }

    /**
     * Binding variable ids are looked up in InnerBrLookup, which holds only id 0. SparseArray.get
     * returns null for any other id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * The reverse of the tag checks in getDataBinder: turns a root view's tag string into a layout
     * resource id, with 0 meaning not found.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag short-circuits to 0, the same result as an unknown tag, so callers need only
        // one not-found check.
        if (tag == null) {
            return 0;
        }
        // A HashMap lookup gives null for an unknown tag. The line below turns that into 0 rather
        // than unboxing null, which would throw a NullPointerException.
        Integer id = InnerLayoutIdLookup.sKeys.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * Lists the other mappers the library also consults. A fresh list with new mapper instances is
     * built on every call, and this mapper keeps no reference to it.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The base adapters mapper from the data binding library itself.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // A mapper from the common package, whose layouts this mapper does not cover.
        result.add(new com.cyvira.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the id-to-name table for binding variables that convertBrIdToString reads.
     */
    public static class InnerBrLookup {
        /**
         * Capacity 1 matches the single entry put into it.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 is the only binding variable id this mapper names; it is paired with "_all".
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holds the tag-to-layout-id table that getLayoutId reads. The tag strings must match the ones
     * tested in the getDataBinder switch, or a tag could resolve here yet fail to bind.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Capacity 17 covers sixteen layouts plus a second, landscape tag for
         * fullscreen_chat_media_data.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

        static {
            sKeys.put("layout/activity_add_participant_to_group_0", R.layout.activity_add_participant_to_group);
            sKeys.put("layout/activity_chat_suggest_friends_0", R.layout.activity_chat_suggest_friends);
            sKeys.put("layout/activity_select_participant_0", R.layout.activity_select_participant);
            sKeys.put("layout/activity_send_post_by_chat_0", R.layout.activity_send_post_by_chat);
            sKeys.put("layout/activity_send_post_in_new_chat_0", R.layout.activity_send_post_in_new_chat);
            sKeys.put("layout/chat_item_share_post_3d_object_me_0", R.layout.chat_item_share_post_3d_object_me);
            sKeys.put("layout/chat_item_share_post_3d_object_other_0", R.layout.chat_item_share_post_3d_object_other);
            sKeys.put("layout/fragment_chat_suggest_friends_0", R.layout.fragment_chat_suggest_friends);
            sKeys.put("layout/fragment_select_participant_0", R.layout.fragment_select_participant);
            sKeys.put("layout/fragment_send_post_by_chat_0", R.layout.fragment_send_post_by_chat);
            sKeys.put("layout/fragment_send_post_in_new_chat_0", R.layout.fragment_send_post_in_new_chat);
            // This entry and the next map two tags to the same resource id, so getLayoutId gives
            // R.layout.fullscreen_chat_media_data for either the landscape or the default tag.
            sKeys.put("layout-land/fullscreen_chat_media_data_0", R.layout.fullscreen_chat_media_data);
            sKeys.put("layout/fullscreen_chat_media_data_0", R.layout.fullscreen_chat_media_data);
            sKeys.put("layout/fullscreen_chat_media_text_0", R.layout.fullscreen_chat_media_text);
            sKeys.put("layout/item_select_chat_participant_0", R.layout.item_select_chat_participant);
            sKeys.put("layout/item_send_post_recommendation_0", R.layout.item_send_post_recommendation);
            sKeys.put("layout/item_suggest_friends_0", R.layout.item_suggest_friends);
        }
    }
}
