/*
 * Adapts a Boolean check-state callback into a view-model update. The fragment, item index and
 * label are captured at construction, and each invocation forwards them with the received Boolean
 * to updateUserAge on the fragment's view model.
 */
package com.cyvira.community.presentation.ui.feed.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedToggleAction implements Function1 {
    public final CommunityTabFragmentV2 fragment;
    public final int index;
    public final String label;
    /**
     * Selects the branch in invoke: 0 passes the label as captured, and any other value passes an
     * empty string in place of null.
     */
    public final int variant;

    public FeedToggleAction(CommunityTabFragmentV2 fragment, int index, String label, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.index = index;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CommunityTabFragmentV2 fragment = this.fragment;
        int index = this.index;
        String label = this.label;
        // The argument must be a non-null Boolean; another type fails the cast with
        // ClassCastException, and null fails on unboxing.
        boolean isChecked = ((Boolean) obj).booleanValue();
        switch (this.variant) {
            case 0:
                fragment.getViewModel().updateUserAge(index, Boolean.valueOf(isChecked), label);
                return Unit.INSTANCE;
            default:
                // This variant never passes a null label on
                fragment.getViewModel().updateUserAge(index, Boolean.valueOf(isChecked), label == null ? "" : label);
                return Unit.INSTANCE;
        }
    }
}
