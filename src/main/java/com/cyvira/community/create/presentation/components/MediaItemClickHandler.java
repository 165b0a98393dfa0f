/*
 * Handles a click on the media item at a fixed index: if that index is the currently selected one,
 * the selection is reset to 0, and then the media found at the index, if any, is passed to the
 * callback. Both variants run the same steps.
 */
package com.cyvira.community.create.presentation.components;

import androidx.compose.runtime.MutableIntState;

import com.cyvira.community.data.model.post.PostMedia;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Resets the selection when the clicked item is selected, then reports the media at that index. */
public final class MediaItemClickHandler implements Function0 {
    public final int variant;
    public final int index;
    public final List mediaList;
    public final MutableIntState selectedIndex;
    public final Function1 onMedia;

    public MediaItemClickHandler(int i, List list, MutableIntState state, Function1 function, int i1) {
        variant = i1;
        index = i;
        mediaList = list;
        selectedIndex = state;
        onMedia = function;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    MutableIntState selectedIndex = this.selectedIndex;
                    int selected = selectedIndex.getIntValue();
                    int index = this.index;
                    // Reset only on a match: with index 2 and selection 2 the selection becomes 0,
                    // with index 1 and selection 2 it stays 2.
                    if (index == selected) {
                        selectedIndex.setIntValue(0);
                    }
                    // getOrNull returns null for an index outside the list, such as 5 on a
                    // three-item list, so the callback is skipped while any reset above has
                    // already happened.
                    PostMedia media = (PostMedia) CollectionsKt.getOrNull(mediaList, index);
                    if (media != null) {
                        this.onMedia.invoke(media);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableIntState selectedIndex = this.selectedIndex;
                    int selected = selectedIndex.getIntValue();
                    int index = this.index;
                    if (index == selected) {
                        selectedIndex.setIntValue(0);
                    }
                    PostMedia media = (PostMedia) CollectionsKt.getOrNull(mediaList, index);
                    if (media != null) {
                        this.onMedia.invoke(media);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
