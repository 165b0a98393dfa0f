/*
 * Backs CommunityListFragment with six zero-argument callbacks chosen by index: 0 to 2 read the
 * selected community, group and thread ids from the fragment's arguments, 3 reads the selected
 * thread type, 4 retries, and 5 or any other index refreshes through the fragment's view model.
 */
package com.cyvira.community.presentation.ui.community;

import android.os.BaseBundle;

import com.cyvira.common.data.community.SelectedThreadType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommunityListArgumentProvider implements Function0 {
    // Selects which value or action this instance provides.
    public final int index;
    public final CommunityListFragment fragment;

    public CommunityListArgumentProvider(CommunityListFragment communityListFragment, int i) {
        this.index = i;
        this.fragment = communityListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // Each id reader returns null when the fragment has no arguments or the key is
                // missing.
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return arguments.getString("selectedCommunityId");
                }
                return null;
            }
            case 1: {
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return arguments.getString("selectedGroupId");
                }
                return null;
            }
            case 2: {
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return arguments.getString("selectedThreadId");
                }
                return null;
            }
            case 3: {
                BaseBundle arguments = this.fragment.getArguments();
                // HOME is the fallback for a missing bundle or key, so this case does not return
                // null.
                SelectedThreadType selectedThreadType = SelectedThreadType.HOME;
                if (arguments != null) {
                    String string = arguments.getString("selectedThreadType");
                    if (string != null) {
                        // The stored string must match a constant name exactly, case included;
                        // valueOf on an unknown name throws instead of falling back to HOME.
                        SelectedThreadType valueOf = SelectedThreadType.valueOf(string);
                        if (valueOf != null) {
                            return valueOf;
                        }
                    }
                }
                return selectedThreadType;
            }
            case 4:
                this.fragment.getViewModel().retry();
                return Unit.INSTANCE;
            // Any index above 4 ends up here, so an out-of-range index triggers a refresh instead
            // of failing.
            default:
                this.fragment.getViewModel().refresh();
                return Unit.INSTANCE;
        }
    }
}
