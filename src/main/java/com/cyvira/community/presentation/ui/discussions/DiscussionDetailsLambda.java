package com.cyvira.community.presentation.ui.discussions;

import com.cyvira.common.appsflyer.models.DiscussionDetailsRedirectionDataModel;
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel;
import com.cyvira.community.presentation.ui.discussions.presentation.viewmodel.DiscussionDetailsViewModel;
import com.cyvira.network.utils.ObjectSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

/**
 * One lambda class serves two jobs, selected by kind, so each instance does only one of them.
 */
public final /* synthetic */ class DiscussionDetailsLambda implements Function0 {

    // 0 reloads the discussion, any other value reads the redirection data from the intent
    public final /* synthetic */ int kind;
    public final /* synthetic */ DiscussionsDetailsActivity activity;

    public DiscussionDetailsLambda(DiscussionsDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        String empty = "";
        DiscussionsDetailsActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                DiscussionDetailsViewModel viewModel = activity.getViewModel();
                DiscussionDetailsRedirectionDataModel redirectionData =
                        (DiscussionDetailsRedirectionDataModel) activity.redirectionDataDelegate.getValue();
                String discussionId;
                // Missing redirection data or a missing id falls back to an empty id, so the fetch
                // is still requested rather than skipped.
                if (redirectionData != null) {
                    discussionId = redirectionData.getPostId();
                } else {
                    discussionId = null;
                }
                viewModel.fetchDiscussionDetailsAndReplies(discussionId != null ? discussionId : empty);
                return Unit.INSTANCE;
            }
            default: {
                // The extra holds the redirection model as JSON; its data is the discussion's own
                // JSON. An absent extra or absent data gives null.
                String stringExtra = activity.getIntent().getStringExtra("redirectionDataKey");
                if (stringExtra == null || stringExtra.isEmpty()) {
                    return null;
                }
                Json json = ObjectSerializer.json;
                try {
                NostraRedirectionDataModel wrapper = json.decodeFromString(NostraRedirectionDataModel.Companion.serializer(), stringExtra);
                String encoded = wrapper.getData();
                if (encoded == null || encoded.isEmpty()) {
                    return null;
                }
                // The serializer is made nullable, so the decoded result is
                // cast, and a null result stays null.
                return (DiscussionDetailsRedirectionDataModel) json.decodeFromString(BuiltinSerializersKt.getNullable(DiscussionDetailsRedirectionDataModel.Companion.serializer()), encoded);
                } catch (IllegalArgumentException e) {
                    return null;
                }
            }
        }
    }
}
