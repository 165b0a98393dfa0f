/*
 * Starts the system visual media picker through a stored result launcher, in one of three
 * behaviours selected by variant. Variants 0, 3 and 6 re-launch with the type already held in the
 * state; 1, 4 and 7 first record IMAGE in the state and pick images only; 2, 5 and every other
 * value record VIDEO and pick videos only. When several instances share the same state, a
 * re-launch variant repeats the type last recorded by a setting variant.
 */
package com.cyvira.community.create.presentation.components;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.MutableState;

import com.cyvira.community.data.model.post.PostMediaType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Launches the visual media picker. Variants 0, 3 and 6 pick the type currently held in the state;
 * the others first store image or video in the state and pick that type.
 */
public final class MediaPickerLauncher implements Function0 {
    public final int variant;
    public final ManagedActivityResultLauncher launcher;
    /**
     * Holds the PostMediaType last requested; read by the re-launch variants and written by the
     * others.
     */
    public final MutableState mediaTypeState;

    public MediaPickerLauncher(ManagedActivityResultLauncher managedActivityResultLauncher, MutableState mutableState, int i) {
        this.variant = i;
        this.launcher = managedActivityResultLauncher;
        this.mediaTypeState = mutableState;
    }

    @Override
    public final Object invoke() {
        ActivityResultContracts.PickVisualMedia.VisualMediaType visualMediaType;
        switch (this.variant) {
            case 0:
                // Only VIDEO maps to the video-only picker; IMAGE, null or any other value falls
                // back to images only.
                if (this.mediaTypeState.getValue() == PostMediaType.VIDEO) {
                    visualMediaType = ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
                } else {
                    visualMediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                }
                ManagedActivityResultLauncher managedActivityResultLauncher = this.launcher;
                // The launcher may be null here, in which case nothing is launched; the branches
                // that set a type call it without this check.
                if (managedActivityResultLauncher != null) {
                    managedActivityResultLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(visualMediaType));
                }
                return Unit.INSTANCE;
            case 1:
                // The type is stored before launching, so the state already names images when the
                // picker request goes out.
                this.mediaTypeState.setValue(PostMediaType.IMAGE);
                this.launcher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                return Unit.INSTANCE;
            case 2:
                this.mediaTypeState.setValue(PostMediaType.VIDEO);
                this.launcher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE));
                return Unit.INSTANCE;
            case 3:
                // Same rule as variant 0: a held VIDEO selects videos, anything else images.
                if (this.mediaTypeState.getValue() == PostMediaType.VIDEO) {
                    visualMediaType = ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
                } else {
                    visualMediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                }
                ManagedActivityResultLauncher managedActivityResultLauncher2 = this.launcher;
                if (managedActivityResultLauncher2 != null) {
                    managedActivityResultLauncher2.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(visualMediaType));
                }
                return Unit.INSTANCE;
            case 4:
                // Same as variant 1: images are recorded, then picked.
                this.mediaTypeState.setValue(PostMediaType.IMAGE);
                this.launcher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                return Unit.INSTANCE;
            case 5:
                this.mediaTypeState.setValue(PostMediaType.VIDEO);
                this.launcher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE));
                return Unit.INSTANCE;
            case 6:
                if (this.mediaTypeState.getValue() == PostMediaType.VIDEO) {
                    visualMediaType = ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
                } else {
                    visualMediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                }
                ManagedActivityResultLauncher managedActivityResultLauncher3 = this.launcher;
                if (managedActivityResultLauncher3 != null) {
                    managedActivityResultLauncher3.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(visualMediaType));
                }
                return Unit.INSTANCE;
            case 7:
                this.mediaTypeState.setValue(PostMediaType.IMAGE);
                this.launcher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                return Unit.INSTANCE;
            // Reached by 8 and every larger or negative variant, with the same effect as variants
            // 2 and 5.
            default:
                this.mediaTypeState.setValue(PostMediaType.VIDEO);
                this.launcher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE));
                return Unit.INSTANCE;
        }
    }
}
