/*
 * Supplies one of two values for CreatePostActivity, chosen by variant, each time invoke is
 * called. Variant 0 turns the launching intent's redirection extra into CreatePostScreenData,
 * returning null when the extra or its data is missing. Any other variant reads the activity's
 * screen data, copies the community, group and thread ids from its selected thread state into a
 * Bundle, and builds a CreateDiscussionViewModelFactory from that bundle, the activity and two
 * repositories.
 */
package com.cyvira.community.create.presentation;

import com.cyvira.common.redirection_manager.NostraRedirectionDataModel;
import android.os.Bundle;

import com.cyvira.common.data.community.SelectedThreadState;
import com.cyvira.common.data.createpost.CreatePostScreenData;
import com.cyvira.community.create.data.repository.CreatePostRepositoryImpl;
import com.cyvira.community.create.presentation.viewmodel.CreateDiscussionViewModelFactory;
import com.cyvira.community.data.repository.CommunityRepositoryImpl;
import com.cyvira.network.NetworkRequestHandler;
import com.cyvira.network.utils.ObjectSerializer;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

/**
 * Variant 0 decodes the screen data passed in the intent; any other variant builds the
 * view model factory for the selected thread.
 */
public final class CreatePostArgsProvider implements Function0 {
    public final int variant;
    public final CreatePostActivity activity;

    /**
     * The activity comes first and the variant second; variant 0 selects the intent decoder, every
     * other value the factory.
     */
    public CreatePostArgsProvider(CreatePostActivity activity, int i) {
        variant = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CreatePostActivity activity = this.activity;
        switch (this.variant) {
            case 0:
                {
                    String tag = CreatePostActivity.TAG;
                    Object result = null;
                    String stringExtra = activity.getIntent().getStringExtra("redirectionDataKey");
                    // A missing extra is not an error: the method skips decoding and returns null.
                    if (stringExtra != null) {
                        Json json = ObjectSerializer.json;
                        // The extra is the redirection model; its data is the screen data JSON.
                        // Decoding throws on malformed JSON instead of returning null.
                        NostraRedirectionDataModel model = json.decodeFromString(NostraRedirectionDataModel.Companion.serializer(), stringExtra);
                        // When the decoded model carries no data, result stays null and no second
                        // decode happens.
                        if (model.getData() != null) {
                            result = json.decodeFromString(CreatePostScreenData.Companion.serializer(), model.getData());
                        }
                    }
                    return result;
                }
            default:
                {
                    String tag = CreatePostActivity.TAG;
                    Bundle bundle = new Bundle();
                    CreatePostScreenData data = activity.getCreatePostScreenData();
                    SelectedThreadState state;
                    String communityId;
                    // Missing screen data or thread state yields a null id, which is still put
                    // into the bundle as a null value.
                    if (data != null && (state = data.getSelectedThreadData()) != null) {
                        // The selected community wins over the current one: selected "c2" with
                        // current "c1" gives "c2", while a null selected id falls back to "c1".
                        communityId = state.getSelectedCommunityId() != null ? state.getSelectedCommunityId() : state.getCurrentCommunityId();
                    } else {
                        communityId = null;
                    }
                    bundle.putString("community_id", communityId);
                    // The screen data is fetched again for each id, so each of the three reads
                    // sees whatever the activity returns at that call.
                    CreatePostScreenData data1 = activity.getCreatePostScreenData();
                    SelectedThreadState state1;
                    String groupId;
                    if (data1 != null && (state1 = data1.getSelectedThreadData()) != null) {
                        groupId = state1.getSelectedGroupId();
                    } else {
                        groupId = null;
                    }
                    bundle.putString("group_id", groupId);
                    CreatePostScreenData data2 = activity.getCreatePostScreenData();
                    String threadId = null;
                    if (data2 != null) {
                        SelectedThreadState state2 = data2.getSelectedThreadData();
                        if (state2 != null) {
                            threadId = state2.getSelectedThreadId();
                        }
                    }
                    bundle.putString("thread_id", threadId);
                    // Each repository is given its own new NetworkRequestHandler; the factory
                    // receives the activity together with the bundle of three ids, any of which
                    // may be null.
                    return new CreateDiscussionViewModelFactory(new CommunityRepositoryImpl(new NetworkRequestHandler()),
                            new CreatePostRepositoryImpl(new NetworkRequestHandler()), activity, bundle);
                }
        }
    }
}
