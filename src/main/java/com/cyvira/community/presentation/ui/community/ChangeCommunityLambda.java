/*
 * Gives ChangeCommunityFragmentV2 five zero-argument callbacks, chosen by index: 0 retries and 1
 * refreshes through the fragment's view model, while 2, 3 and 4 read the selected community, group
 * and thread ids from its arguments. The readers return a String or null, and the two actions
 * return Unit.
 */
package com.cyvira.community.presentation.ui.community;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChangeCommunityLambda implements Function0 {
    // Selects which action this instance performs.
    public final int index;
    public final ChangeCommunityFragmentV2 fragment;

    public ChangeCommunityLambda(ChangeCommunityFragmentV2 changeCommunityFragmentV2, int i) {
        this.index = i;
        this.fragment = changeCommunityFragmentV2;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The view model is fetched through getViewModel() on each call instead of being
                // stored, so the call reaches the fragment's view model at the time it runs.
                this.fragment.getViewModel().retry();
                return Unit.INSTANCE;
            case 1:
                this.fragment.getViewModel().refresh();
                return Unit.INSTANCE;
            case 2: {
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return arguments.getString("selectedCommunityId");
                }
                return null;
            }
            case 3: {
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return arguments.getString("selectedGroupId");
                }
                return null;
            }
            // Every index outside 0 to 3, negatives included, reads selectedThreadId; a missing
            // bundle or key gives null.
            default: {
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return arguments.getString("selectedThreadId");
                }
                return null;
            }
        }
    }
}
