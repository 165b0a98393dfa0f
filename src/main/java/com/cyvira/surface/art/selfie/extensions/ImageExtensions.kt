package com.cyvira.surface.art.selfie.extensions

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends rather than blocks, so callers on the main thread can await the provider; callers must
 * handle a null result.
 */
suspend fun getCameraProvider(context: Context): ProcessCameraProvider? =
    withContext(Dispatchers.IO) {
        // Blocks on the provider future off the main thread; any failure yields null
        runCatching {
            ProcessCameraProvider.getInstance(context).get()
        }.getOrNull()
    }
