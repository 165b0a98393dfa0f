/*
 * Serves as the callback for the AI looks review screen, with one behavior chosen per instance by
 * the action code fixed at construction. Codes 0 and 1 read the screen's arguments and code 2
 * forwards a back press. Any other code reads the fragment's two lazy values and swaps in the
 * selfie screen, so those lazies must be able to resolve when that branch runs.
 */
package com.cyvira.surface.art.review;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyvira.common.data.surface_art.AiLooksCreationSource;
import com.cyvira.surface.art.R;
import com.cyvira.surface.art.selfie.SelfieFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiLooksReviewAction implements Function0 {
    // 0: reference image id, 1: creation source, 2: back press, otherwise: open the selfie screen
    public final int action;
    public final AiLooksReviewFragment fragment;

    public AiLooksReviewAction(AiLooksReviewFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // A missing arguments bundle or a missing key both yield null, so callers must
                // accept a null id.
                Bundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return arguments.getString("ARG_REFERENCE_IMAGE_ID");
                }
                return null;
            case 1:
                Bundle arguments2 = this.fragment.getArguments();
                if (arguments2 != null) {
                    String source = arguments2.getString("ARG_AI_AVATAR_CREATION_SOURCE");
                    if (source != null) {
                        // valueOf throws IllegalArgumentException when the stored name matches no
                        // constant, as well as the explicit throw below when the bundle or key is
                        // absent.
                        return AiLooksCreationSource.valueOf(source);
                    }
                }
                throw new IllegalArgumentException("AiAvatarCreationSource can't be null");
            case 2:
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when this runs.
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            default:
                AiLooksReviewFragment aiLooksReviewFragment = this.fragment;
                SelfieFragment.Companion companion = SelfieFragment.Companion;
                // secondaryLazy must hold an AiLooksCreationSource and primaryLazy a String (or
                // null), otherwise these casts throw ClassCastException.
                AiLooksCreationSource aiLooksCreationSource = (AiLooksCreationSource) aiLooksReviewFragment.secondaryLazy.getValue();
                SelfieFragment newInstance = companion.newInstance(aiLooksCreationSource, (String) aiLooksReviewFragment.primaryLazy.getValue());
                FragmentManager parentFragmentManager = aiLooksReviewFragment.getParentFragmentManager();
                FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                transaction.replace(R.id.fragment_container_view, newInstance, null);
                // Putting the transaction on the back stack means a back press pops the selfie
                // screen and restores this review screen in the container.
                transaction.addToBackStack("SelfieFragment");
                transaction.commit();
                return Unit.INSTANCE;
        }
    }
}
