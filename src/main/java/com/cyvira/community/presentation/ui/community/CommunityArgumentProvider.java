/*
 * Supplies values parsed from JSON for two screens, and the index fixes which type the target must
 * be. Index 0 reads the redirection extra of a CommunityListActivity and decodes it in two steps
 * into a SelectedThreadState, falling back to a default state. Any other index decodes the
 * community argument of a JoinCommunityBottomSheetFragment into a Community, or gives null.
 */
package com.cyvira.community.presentation.ui.community;

import android.os.BaseBundle;

import com.cyvira.common.data.community.SelectedThreadState;
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel;
import com.cyvira.community.data.model.feed.Community;
import com.cyvira.network.utils.ObjectSerializer;

import kotlin.jvm.functions.Function0;

public final class CommunityArgumentProvider implements Function0 {
    // Selects which value this instance provides.
    public final int index;
    public final Object target;

    public CommunityArgumentProvider(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // The target must be the class that the index expects; a mismatch fails at the cast with
        // ClassCastException.
        Object target = this.target;
        switch (this.index) {
            case 0:
                int flags = CommunityListActivity.DEFAULT_FLAGS;
                String stringExtra = ((CommunityListActivity) target).getIntent().getStringExtra("redirectionDataKey");
                SelectedThreadState selectedThreadState = null;
                // The extra is the redirection model as JSON; its data is the selection's own JSON.
                if (stringExtra != null) {
                    // A malformed extra is not caught here, so the decoding error propagates out
                    // of invoke, unlike the community branch below, which catches it.
                    stringExtra = ObjectSerializer.json.decodeFromString(NostraRedirectionDataModel.Companion.serializer(), stringExtra).getData();
                }
                // This is checked again because the unwrapped data can itself be null; only a
                // non-null payload is decoded.
                if (stringExtra != null) {
                    selectedThreadState = (SelectedThreadState) ObjectSerializer.json.decodeFromString(SelectedThreadState.Companion.serializer(), stringExtra);
                }
                if (selectedThreadState != null) {
                    return selectedThreadState;
                }
                // Without the extra, or with null data, callers get a default-constructed state,
                // so this branch never returns null.
                return new SelectedThreadState();
            default:
                Community community = null;
                BaseBundle arguments = ((JoinCommunityBottomSheetFragment) target).getArguments();
                if (arguments != null) {
                    String string = arguments.getString("community");
                    if (string != null) {
                        // Bad JSON is logged and swallowed, so the result is null both when the
                        // key is absent and when parsing fails.
                        try {
                            community = (Community) ObjectSerializer.json.decodeFromString(Community.Companion.serializer(), string);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return community;
        }
    }
}
