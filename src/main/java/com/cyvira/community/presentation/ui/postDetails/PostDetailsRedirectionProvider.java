/*
 * Supplies post-details behaviour to the fragment as no-argument callbacks, chosen by kind. Kind 0
 * asks the fragment's view model to fetch the post and its comments for the post id held in the
 * fragment's redirection data. Every other kind builds redirection data from the hosting
 * activity's intent instead. Both paths reach state only through the stored fragment.
 */
package com.cyvira.community.presentation.ui.postDetails;

import com.cyvira.common.appsflyer.models.PostDetailsRedirectionDataModel;
import com.cyvira.community.presentation.viewmodel.PostDetailsViewModel;
import com.cyvira.network.utils.ObjectSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

public final class PostDetailsRedirectionProvider implements Function0 {
    public final int kind;
    public final PostDetailsFragmentV2 fragment;

    public PostDetailsRedirectionProvider(PostDetailsFragmentV2 postDetailsFragmentV2, int i) {
        this.kind = i;
        this.fragment = postDetailsFragmentV2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String postId;
        // The empty string is the post id passed on when none is available, and the same variable
        // is reused for the JSON text in the other branch.
        String str = "";
        PostDetailsFragmentV2 postDetailsFragmentV2 = this.fragment;
        switch (this.kind) {
            case 0:
                PostDetailsViewModel viewModel = postDetailsFragmentV2.getPostDetailsViewModel();
                PostDetailsRedirectionDataModel postDetailsRedirectionDataModel = (PostDetailsRedirectionDataModel) postDetailsFragmentV2.redirectionData.getValue();
                // Missing redirection data and a null post id both fall back to the empty string,
                // so the fetch is still called rather than skipped.
                viewModel.fetchPostDetailsAndComments((postDetailsRedirectionDataModel == null || (postId = postDetailsRedirectionDataModel.getPostId()) == null) ? str : postId);
                return Unit.INSTANCE;
            default:
                // Reads the extra under "redirectionDataKey". A missing extra yields null
                // redirection data without parsing.
                String stringExtra = postDetailsFragmentV2.requireActivity().getIntent().getStringExtra("redirectionDataKey");
                if (stringExtra == null) {
                    return null;
                }
                str = stringExtra;
                // Both decoding stages below use this one shared ObjectSerializer configuration.
                Json json = ObjectSerializer.json;
                // The extra is the redirection model; its data is the post details JSON.
                str = json.decodeFromString(com.cyvira.common.redirection_manager.NostraRedirectionDataModel.Companion.serializer(), str).getData();
                // The serializer is made nullable before decoding.
                return (PostDetailsRedirectionDataModel) json.decodeFromString(BuiltinSerializersKt.getNullable(PostDetailsRedirectionDataModel.Companion.serializer()), str);
        }
    }
}
