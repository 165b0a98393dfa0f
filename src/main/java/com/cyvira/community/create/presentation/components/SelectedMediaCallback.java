/*
 * Action that looks up the currently selected media using the index held in Compose int state.
 * When the index falls inside the list, it passes the item to a callback. Otherwise it does
 * nothing.
 */
package com.cyvira.community.create.presentation.components;

import androidx.compose.runtime.MutableIntState;

import com.cyvira.community.data.model.post.PostMedia;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectedMediaCallback implements Function0 {
    public final int variant;
    public final List mediaList;
    /**
     * The index is read on each invoke rather than at construction, so the latest selection always
     * applies.
     */
    public final MutableIntState selectedIndex;
    public final Function1 onMediaSelected;

    public SelectedMediaCallback(List list, MutableIntState mutableIntState, Function1 function1, int variant) {
        this.variant = variant;
        this.mediaList = list;
        this.selectedIndex = mutableIntState;
        this.onMediaSelected = function1;
    }

    @Override
    public final Object invoke() {
        PostMedia selected;
        // All four branches run the same lookup, so variant does not change the result.
        switch (variant) {
            case 0:
                // getOrNull returns null for an index below 0 or at or past the list size. For
                // example, index 3 on a three-item list returns null, so a stale index causes no
                // exception.
                selected = (PostMedia) CollectionsKt.getOrNull(mediaList, selectedIndex.getIntValue());
                if (selected != null) {
                    // The callback runs at most once per invoke and only receives a non-null
                    // PostMedia.
                    onMediaSelected.invoke(selected);
                }
                return Unit.INSTANCE;
            case 1:
                selected = (PostMedia) CollectionsKt.getOrNull(mediaList, selectedIndex.getIntValue());
                if (selected != null) {
                    onMediaSelected.invoke(selected);
                }
                return Unit.INSTANCE;
            case 2:
                selected = (PostMedia) CollectionsKt.getOrNull(mediaList, selectedIndex.getIntValue());
                if (selected != null) {
                    onMediaSelected.invoke(selected);
                }
                return Unit.INSTANCE;
            default:
                selected = (PostMedia) CollectionsKt.getOrNull(mediaList, selectedIndex.getIntValue());
                if (selected != null) {
                    onMediaSelected.invoke(selected);
                }
                return Unit.INSTANCE;
        }
    }
}
