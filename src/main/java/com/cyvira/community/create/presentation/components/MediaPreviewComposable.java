/*
 * Restart lambda for media preview strips. Variant 0 runs EditPostMediaPreview again, and any
 * other value runs CreatePostMediaPreview. Both receive the same media list, delete callback,
 * select and move callbacks, and the stored changed mask with its low bit set.
 */
package com.cyvira.community.create.presentation.components;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyvira.community.presentation.ui.create.CreatePostMediaPreviewKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaPreviewComposable implements Function2 {
    public final int variant;
    public final List mediaList;
    public final Function0 onDeleteSelected;
    public final Function1 onSelect;
    public final Function1 onMove;
    public final int changed;

    /**
     * The list is held by reference. Every restart hands that same list object to the preview.
     */
    public MediaPreviewComposable(List list, Function0 function0, Function1 function1, Function1 function12, int i, int variant) {
        this.variant = variant;
        this.mediaList = list;
        this.onDeleteSelected = function0;
        this.onSelect = function1;
        this.onMove = function12;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        // Any variant other than 0, such as 1 or 7, takes the create-preview branch.
        switch (variant) {
            case 0:
                List list = mediaList;
                Function0 function0 = onDeleteSelected;
                Function1 function1 = onSelect;
                Function1 function12 = onMove;
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The edit preview takes no modifier, so the media list is its first argument.
                EditPostMediaPreviewKt.EditPostMediaPreview(list, function0, function1, function12, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                List list2 = mediaList;
                Function0 function03 = onDeleteSelected;
                Function1 function13 = onSelect;
                Function1 function14 = onMove;
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The create preview also takes a modifier, fixed here to the empty
                // Modifier.Companion. The trailing 0 follows Compose's generated signature as the
                // default-arguments bitmask, and 0 marks no parameter as defaulted.
                CreatePostMediaPreviewKt.CreatePostMediaPreview(Modifier.Companion, list2, function03, function13, function14, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
