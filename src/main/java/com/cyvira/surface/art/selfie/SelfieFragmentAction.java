/*
 * Callback for the selfie screen, with the action code fixed at construction: it supplies the
 * reference image id or the creation source from the fragment arguments, or it forwards a back
 * press.
 */
package com.cyvira.surface.art.selfie;

import android.os.Bundle;

import com.cyvira.common.data.surface_art.AiLooksCreationSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelfieFragmentAction implements Function0 {
    // 0: reference image id, 1: creation source, otherwise: back press
    public final int action;
    public final SelfieFragment fragment;

    public SelfieFragmentAction(SelfieFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                Bundle arguments = this.fragment.getArguments();
                // Returns null when the fragment has no arguments or the key is absent.
                return arguments != null ? arguments.getString("ARG_REFERENCE_IMAGE_ID") : null;
            case 1:
                Bundle arguments2 = this.fragment.getArguments();
                if (arguments2 != null) {
                    String source = arguments2.getString("ARG_AI_AVATAR_CREATION_SOURCE");
                    if (source != null) {
                        // valueOf throws IllegalArgumentException for a name with no matching
                        // constant, and the throw below covers a missing bundle or key.
                        return AiLooksCreationSource.valueOf(source);
                    }
                }
                throw new IllegalArgumentException("AiAvatarCreationSource can't be null");
            default:
                // requireActivity throws if the fragment is detached at the time of the call.
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
