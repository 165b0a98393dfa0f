/*
 * Java helper that builds a PickVisualMediaRequest for one media type through androidx's Builder.
 */
package com.cyvira.community.create.presentation.components;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The one-argument form of androidx's PickVisualMediaRequest(mediaType) that MediaPickerLauncher
 * calls: a request for the given media type with the builder's defaults for everything else.
 */
final class PickVisualMediaRequestKt {
    /**
     * Private, so the holder of the static method is never instantiated.
     */
    private PickVisualMediaRequestKt() {
    }

    /**
     * Package-private, so only classes in this package can call it.
     */
    static PickVisualMediaRequest PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType) {
        return new PickVisualMediaRequest.Builder().setMediaType(mediaType).build();
    }
}
