/*
 * Error callback for Coil's AsyncImagePainter that can clear a caller-owned loading flag and
 * always logs the image that failed to load.
 */
package com.cyvira.common.utils.imageutils

import androidx.compose.runtime.MutableState

import coil.compose.AsyncImagePainter

import com.cyvira.common.NostraLogger

class ImageErrorCallback(
    private val resetOnError: Boolean,
    private val loadingState: MutableState<Boolean>,
    private val imageUrl: Any?
) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(state: AsyncImagePainter.State.Error) {
        // The flag is a Compose MutableState, so writing false recomposes whatever reads it;
        // without resetOnError it keeps its current value.
        if (resetOnError) {
            loadingState.value = false
        }
        NostraLogger.error("ImageLoaderUtilsInfo", "NetworkImage(): error $imageUrl")
    }
}
