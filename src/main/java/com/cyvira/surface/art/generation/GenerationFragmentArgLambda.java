/*
 * Gives an AiLooksGenerationFragment one Function0 type whose selector picks the behaviour.
 * Selectors 0 to 2 read a required string from the fragment's arguments and throw
 * IllegalArgumentException when the bundle or the key is missing. Selector 0 also converts its
 * string into an AiLooksCreationSource. Selector 3 presses back on the host activity. Every other
 * selector asks the fragment's view model to load more, using the value held by
 * extraArgumentDelegate.
 */
package com.cyvira.surface.art.generation;

import android.os.BaseBundle;

import androidx.activity.OnBackPressedDispatcher;

import com.cyvira.common.data.surface_art.AiLooksCreationSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GenerationFragmentArgLambda implements Function0 {
    /**
     * This chooses the branch in invoke. Any value other than 0 to 3, including negative values,
     * falls through to the load-more branch.
     */
    public final int selector;
    public final AiLooksGenerationFragment fragment;

    public GenerationFragmentArgLambda(AiLooksGenerationFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    String string = arguments.getString("ARG_AI_AVATAR_CREATION_SOURCE");
                    if (string != null) {
                        // Enum.valueOf throws IllegalArgumentException for a name that matches no
                        // constant. In that case the error carries the enum's own message rather
                        // than the one below.
                        AiLooksCreationSource creationSource = AiLooksCreationSource.valueOf(string);
                        if (creationSource != null) {
                            return creationSource;
                        }
                    }
                }
                // This is reached when the fragment has no arguments bundle or the bundle has no
                // string under the key.
                throw new IllegalArgumentException("AiAvatarCreationSource can't be null");

            case 1:
                BaseBundle jobIdArguments = this.fragment.getArguments();
                if (jobIdArguments != null) {
                    String jobId = jobIdArguments.getString("ARG_AVATAR_GENERATION_JOB_ID");
                    if (jobId != null) {
                        return jobId;
                    }
                }
                throw new IllegalArgumentException("avatarGenerationJobId cannot be null");

            case 2:
                BaseBundle draftArguments = this.fragment.getArguments();
                if (draftArguments != null) {
                    String draftId = draftArguments.getString("ARG_DRAFT_ID");
                    if (draftId != null) {
                        return draftId;
                    }
                }
                throw new IllegalArgumentException("draftId cannot be null");

            case 3:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so this branch must only run while it is attached.
                OnBackPressedDispatcher onBackPressedDispatcher = this.fragment.requireActivity().getOnBackPressedDispatcher();
                onBackPressedDispatcher.onBackPressed();
                return Unit.INSTANCE;

            default:
                AiLooksGenerationFragment fragment = this.fragment;
                // The delegate's value is cast to String, so any other type throws
                // ClassCastException, while a null value passes the cast unchanged.
                fragment.getViewModel().onLoadMore((String) fragment.extraArgumentDelegate.getValue());
                return Unit.INSTANCE;
        }
    }
}
