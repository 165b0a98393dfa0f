/*
 * Hands out one process-wide Coil ImageLoader, built on first request with double-checked locking.
 * The loader keeps images only on disk, in a cache directory shared through diskCache. It decodes
 * animated images and SVGs and ignores server cache headers.
 */
package com.cyvira.common.utils.imageutils

import android.content.Context

import coil.ImageLoader
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import coil.request.CachePolicy

import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider

import java.io.File

import kotlinx.coroutines.Dispatchers

object ImageLoaderUtils {
    /**
     * Volatile so a loader published inside the lock is seen by threads taking the unlocked fast
     * path.
     */
    @Volatile
    private var cachedImageLoader: ImageLoader? = null
    private val lock = Any()
    /**
     * Built on first access, which needs NostraAppProvider to already return the
     * NostraApplication. The cache then lives in cacheDir/image_cache.
     */
    private val lazyHolder = lazy {
        DiskCache.Builder()
            .directory(File((NostraAppProvider.getApp() as NostraApplication).cacheDir, "image_cache"))
            .build()
    }
    /** The shared disk cache under the app cache directory. */
    val diskCache: DiskCache
        get() = lazyHolder.value

    /**
     * The context is used only for the first build, and directoryName is not read here, so later
     * calls get the same loader whatever they pass.
     */
    fun getImageLoader(context: Context, directoryName: String) : ImageLoader {
        return cachedImageLoader ?: synchronized(lock) {

            // Checked again inside the lock so two threads racing past the first null check do not
            // build two loaders.
            cachedImageLoader ?: ImageLoader.Builder(context).apply {
                components {
                    add(ImageDecoderDecoder.Factory())
                    add(SvgDecoder.Factory())
                }
                interceptorDispatcher(Dispatchers.IO)
                diskCachePolicy(CachePolicy.ENABLED) // Enables disk cache
                memoryCachePolicy(CachePolicy.DISABLED) // Disables memory cache
                // Images stay cached on disk even when the server's headers say not to store them.
                respectCacheHeaders(false)
                logger(CoilErrorLogger())
                crossfade(100)
                // Uses the same lazy instance as diskCache, so clearing either one empties one
                // shared directory.
                diskCache { lazyHolder.value }

                bitmapFactoryExifOrientationPolicy(ExifOrientationPolicy.IGNORE)
                bitmapFactoryMaxParallelism(2)
            }.build().also { cachedImageLoader = it }
        }
    }
}
