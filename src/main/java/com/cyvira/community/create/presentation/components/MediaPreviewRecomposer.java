/*
 * Replays a video preview composable during recomposition with the stored modifier, player manager
 * and media: the edit-post preview for variant 0, the create-post media item for any other.
 */
package com.cyvira.community.create.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyvira.common.presentation.ui.widgets.exoplayer.ExoPlayerManager;
import com.cyvira.community.data.model.post.PostMedia;
import com.cyvira.community.presentation.ui.create.CreatePostMediaPreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Variant 0 recomposes the edit-post video preview, any other the create-post video item. */
public final class MediaPreviewRecomposer implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final ExoPlayerManager manager;
    public final PostMedia media;
    public final int changed;

    /**
     * The change flags come fourth and the variant last.
     */
    public MediaPreviewRecomposer(Modifier modifier, ExoPlayerManager manager, PostMedia media, int i, int i1) {
        variant = i1;
        this.modifier = modifier;
        this.manager = manager;
        this.media = media;
        changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        switch (this.variant) {
            case 0:
                // The stored flags get the force bit so the preview re-runs rather than being
                // skipped.
                EditPostMediaPreviewKt.VideoPreview(modifier, manager, media, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                // This call takes one more argument; 0 marks none of its parameters as defaulted,
                // so the stored modifier is used as given.
                CreatePostMediaPreviewKt.VideoMediaItem(modifier, manager, media, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
