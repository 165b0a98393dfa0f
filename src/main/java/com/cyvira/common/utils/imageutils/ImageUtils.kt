/*
 * Loads images with Coil, either into Compose through AsyncImage or into an ImageView through
 * enqueued requests. Each entry point builds an ImageRequest with memory, disk and network caching
 * enabled and a size of 400, and picks placeholder, error drawable, scale type and transformations
 * from its arguments. All but the BlurHash variant get their loader from
 * ImageLoaderUtils.getImageLoader using the same cache key string. The BlurHash variant decodes a
 * small preview bitmap on the IO dispatcher, switches to Main to start the load, and keeps its
 * coroutine Job in a view tag so that detaching the view cancels it.
 */
package com.cyvira.common.utils.imageutils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat

import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.load
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation

import com.cyvira.common.NostraLogger
import com.cyvira.common.R
import com.cyvira.common.utils.dpToPx
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler

import java.io.FileNotFoundException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.vanniktech.blurhash.BlurHash

/**
 * Displays an AsyncImage loaded through the shared image loader
 * @param model Image source
 * @param modifier Compose modifier
 * @param contentDescription Content description
 * @param placeholderModel Drawable resource shown while loading
 * @param errorModel Drawable resource shown on error
 * @param alignment Alignment of the image within its bounds
 * @param alpha Transparency level of image (0-1)
 * @param contentScale Scale mode for image
 * @param shouldClip clip or not
 * @param colorFilterVal color filter to apply
 * @param onState state listener
 *
 * For example:
 * loadImageComposable(
 *     model = imageUrl,
 *     modifier = Modifier.size(150.dp).clip(CircleShape)
 * )
 */
@JvmName("loadImageComposable")
@Composable
fun loadImageComposable(
    model: Any?,
    modifier: Modifier,
    contentDescription: String? = null,
    placeholderModel: Int? = null,
    errorModel: Int? = null,
    alignment: Alignment = Alignment.Center,
    alpha: Float = 1.0f,
    contentScale: ContentScale = ContentScale.Fit,
    shouldClip: Boolean = false,
    colorFilterVal: Color? = null,
    onState: ((AsyncImagePainter.State) -> Unit)? = null
) {
    // The flag is remembered with no key, so once it turns false it stays false for this call
    // site, even if a later recomposition passes a different model.
    val shouldRender = remember { mutableStateOf(true) }

    val lc = LocalContext.current
    // The same literal key is passed to getImageLoader by the ImageView loaders below, so they all
    // ask for the loader under one key.
    val cacheKey = "nostra_cache"

    val loader = ImageLoaderUtils.getImageLoader(lc, cacheKey)

    // A new request is built on every composition that renders; size(400) makes Coil load the
    // image at a 400 by 400 pixel target size instead of the view's measured size.
    fun createRequest(): ImageRequest = ImageRequest.Builder(lc).apply {
        data(model)
        memoryCachePolicy(CachePolicy.ENABLED)
        diskCachePolicy(CachePolicy.ENABLED)
        networkCachePolicy(CachePolicy.ENABLED)
        size(400)
    }.build()

    // When false, AsyncImage leaves the composition, so neither the image nor the placeholder or
    // error painter is drawn.
    if (shouldRender.value) {
        // Logged on each composition that renders, so recompositions log the same model again.
        NostraLogger.info("ImageLoaderUtilsInfo", "req started $model")

        val request = createRequest()

        // Painters are resolved only for non-null resource ids; with a null id Coil shows nothing
        // in that state.
        AsyncImage(
            alpha = alpha,
            contentDescription = contentDescription,
            contentScale = contentScale,
            alignment = alignment,
            placeholder = if (placeholderModel != null) painterResource(placeholderModel) else null,
            error = if (errorModel != null) painterResource(errorModel) else null,
            model = request,
            imageLoader = loader,
            modifier = modifier,
            onSuccess = { state ->
                onState?.invoke(state)
                NostraLogger.info("ImageLoaderUtilsState", "$state:::$model")
            },
            onError = {
                NostraLogger.error("ImageLoaderUtils", "error:::${it.result} - $model")

                if (it.result.throwable is FileNotFoundException) {
                    // Only a missing file hides the image; any other error keeps AsyncImage in
                    // place, showing the error painter if one was given. onState is called only
                    // from onSuccess, never on error.
                    shouldRender.value = false
                }
            }
        )
    }

}

/**
 * Collects transformations in a fixed order: the caller's list, then a circle crop, then rounded
 * corners. For example, cornerRadius 8, shouldClip true and a list [A] give [A, CircleCrop,
 * RoundedCorners] with dpToPx(context, 8) as each radius.
 */
fun buildTransformations(
    cornerRadius: Int?,
    context: Context,
    shouldClip: Boolean,
    transformationsModel: List<Transformation>?
): ArrayList<Transformation> {
    val transformations = ArrayList<Transformation>()

    // A null list adds nothing, and the function still returns an empty list when no option is
    // set.
    transformationsModel?.forEach {
        transformations.add(it)
    }

    if (shouldClip) {
        transformations.add(CircleCropTransformation())
    }

    // Only a non-null cornerRadius is converted, and the single converted value is used for all
    // four corners.
    val dpPx = cornerRadius?.let { dpToPx(context, it) }

    if (dpPx != null) {
        transformations.add(RoundedCornersTransformation(dpPx, dpPx, dpPx, dpPx))
    }
    // A new ArrayList is returned on every call, so callers can change it without affecting other
    // requests.
    return transformations
}

/**
 * Loads a Uri into this ImageView through the shared loader, always using CENTER_CROP and the
 * placeholder drawable for both the loading and error states; shouldCrop asks for a circle crop
 * and cornerRadius for rounded corners.
 */
fun ImageView.loadUriIntoView(
    uri: Uri?,
    shouldCrop: Boolean = false,
    cornerRadius: Int? = null
) {
    val view = this

    // Because the same drawable serves as error and placeholder, a failed load looks the same as
    // one that is still loading.
    val errorModel: Int = R.drawable.ic_place_placeholder
    val transformations: List<Transformation>? = listOf()

    if (uri != null) {
        val context = view.context
        val cacheKey = "nostra_cache"
        val loader = ImageLoaderUtils.getImageLoader(context, cacheKey)
        val request = ImageRequest.Builder(view.context)
            .data(uri)
            .target(view)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .size(400)
            .apply {
                errorModel?.let {
                    error(it)
                    placeholder(it)
                }
            }
            .apply {
                // The scale type is set on the view right away while the request is being built,
                // not when the image arrives.
                view.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            .apply {
                if (shouldCrop) {
                    transformations(CircleCropTransformation())
                }

                // Converted through dpToPx with the view's context; a null radius adds no corner
                // transformation.
                val dpPx = cornerRadius?.let { dpToPx(view.context, it) }

                if (dpPx != null) {
                    transformations(RoundedCornersTransformation(dpPx, dpPx, dpPx, dpPx))
                }

                transformations?.forEach {
                    transformations(it)
                }
            }
            .build()

        // enqueue returns at once; Coil delivers the result to the view set as the target.
        loader.enqueue(request)
    } else {
        val context = view.context
        val cacheKey = "nostra_cache"
        val loader = ImageLoaderUtils.getImageLoader(context, cacheKey)
        val request = ImageRequest.Builder(view.context)
            .data("")
            .target(view)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .size(400)
            .apply {
                errorModel?.let {
                    error(it)
                    placeholder(it)
                }
            }
            .apply {
                view.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            .apply {
                if (shouldCrop) {
                    transformations(CircleCropTransformation())
                }

                val dpPx = cornerRadius?.let { dpToPx(view.context, it) }

                if (dpPx != null) {
                    transformations(RoundedCornersTransformation(dpPx, dpPx, dpPx, dpPx))
                }

                transformations?.forEach {
                    transformations(it)
                }
            }
            .build()

        loader.enqueue(request)
    }

}


/**
 * Loads a URL string into this ImageView through the shared loader, with a caller-chosen
 * placeholder, error drawable and scale type; load failures are passed to onError.
 */
fun ImageView.loadImage(
    imageUrl: String?,
    errorModel: Int? = R.drawable.ic_place_placeholder,
    placeholder: Int? = R.drawable.ic_place_placeholder,
    scale: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    shouldClip: Boolean = false,
    cornerRadius: Int? = null,
    onError: GameDetailEventHandler? = null
) {
    val view = this

    val transformations: List<Transformation>? = listOf()

    if (imageUrl != null) {
        val context = view.context
        val cacheKey = "nostra_cache"
        val loader = ImageLoaderUtils.getImageLoader(context, cacheKey)
        val request = ImageRequest.Builder(view.context)
            .data(imageUrl)
            .target(view)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .size(400)
            .apply {
                // Passing null for placeholder or errorModel leaves that state without a drawable.
                placeholder?.let {
                    placeholder(it)
                }
            }
            .apply {
                errorModel?.let {
                    error(it)
                }
            }
            .apply {
                // Applied to the view immediately during building, so it takes effect before the
                // placeholder is shown.
                view.scaleType = scale
            }
            .apply {
                if (shouldClip) {
                    transformations(CircleCropTransformation())
                }

                val dpPx = cornerRadius?.let { dpToPx(view.context, it) }

                if (dpPx != null) {
                    transformations(RoundedCornersTransformation(dpPx, dpPx, dpPx, dpPx))
                }

                transformations?.forEach {
                    transformations(it)
                }
            }
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                    // Optional: called when the request starts
                }

                @SuppressLint("ResourceAsColor")
                override fun onCancel(request: ImageRequest) {
                    // Optional: called when the request is canceled
                }

                // The listener's only active callback: it forwards the failure's throwable to the
                // handler, if one was given. Start, cancel and success do nothing.
                override fun onError(
                    request: ImageRequest,
                    result: ErrorResult
                ) {
                    onError?.invoke(result.throwable)
                }

                @SuppressLint("ResourceAsColor")
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    // Optional: called when the request runs successfully
                }
            })
            .build()

        loader.enqueue(request)
    } else {
        val context = view.context
        val cacheKey = "nostra_cache"
        val loader = ImageLoaderUtils.getImageLoader(context, cacheKey)
        val request = ImageRequest.Builder(view.context)
            .data("")
            .target(view)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .size(400)
            .apply {
                placeholder?.let {
                    placeholder(it)
                }
            }
            .apply {
                errorModel?.let {
                    error(it)
                }
            }
            .apply {
                view.scaleType = scale
            }
            .apply {
                if (shouldClip) {
                    transformations(CircleCropTransformation())
                }

                val dpPx = cornerRadius?.let { dpToPx(view.context, it) }

                if (dpPx != null) {
                    transformations(RoundedCornersTransformation(dpPx, dpPx, dpPx, dpPx))
                }

                transformations?.forEach {
                    transformations(it)
                }
            }
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                    // Optional: called when the request starts
                }

                @SuppressLint("ResourceAsColor")
                override fun onCancel(request: ImageRequest) {
                    // Optional: called when the request is canceled
                }

                override fun onError(
                    request: ImageRequest,
                    result: ErrorResult
                ) {
                    onError?.invoke(result.throwable)
                }

                @SuppressLint("ResourceAsColor")
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    // Optional: called when the request runs successfully
                }
            })
            .build()

        loader.enqueue(request)
    }
}

/**
 * Loads an image with a BlurHash placeholder into an ImageView.
 *
 * @param imageUrl The actual image URL (e.g., thumbUrl)
 * @param blurHash Optional BlurHash string
 * @param scale The scale type to apply to the ImageView (default: CENTER_CROP)
 * @param onSuccess Optional callback when the image has loaded
 */
fun ImageView.loadWithBlurHash(
    imageUrl: String,
    blurHash: String?,
    scale: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    onSuccess: (() -> Unit)? = null
) {
    val view = this

    val errorModel: Int? = null
    val placeholder: Int = R.drawable.ic_place_placeholder

    // A fresh scope is created on each call, and the BlurHash decode runs on the IO dispatcher so
    // it stays off the main thread.
    val supervisorJob = SupervisorJob()
    val scope = CoroutineScope(supervisorJob + Dispatchers.IO)
    val job = scope.launch {
        try {
            // Decode BlurHash on background thread
            val blurhashBitmap = blurHash?.let {
                try {
                    // Decodes to a 20 by 20 bitmap, which the view then scales up; any decode
                    // exception gives null, and the resource placeholder is used instead.
                    BlurHash.decode(it, 20, 20)
                } catch (e: Exception) {
                    null
                }
            }

            // With a null radius, no clipping and an empty list, buildTransformations returns an
            // empty list, so the later transformations call applies none.
            val transformations = buildTransformations(null, view.context, false, listOf())

            // Check if coroutine was cancelled before continuing
            if (!coroutineContext.isActive) {
                // Returning here skips both building the drawable and the main-thread load when
                // the detach listener has already cancelled the job.
                return@launch
            }

            // Create the placeholder drawable
            val placeholderDrawable = blurhashBitmap?.let { bmp ->
                BitmapDrawable(view.resources, bmp)
            } ?: ColorDrawable(placeholder)

            // Switch to Main thread for ImageView operations
            withContext(Dispatchers.Main) {
                // Double-check that view is still attached before proceeding
                if (view.isAttachedToWindow) {
                    // Coil's ImageView load extension enqueues on Coil's default image loader, not
                    // on the one from getImageLoader.
                    view.load(imageUrl) {
                        placeholder(placeholderDrawable)
                        // The builder lambda runs while the request is being built, so the scale
                        // type is set at that point on the main thread.
                        view.scaleType = scale
                        memoryCachePolicy(CachePolicy.ENABLED)
                        diskCachePolicy(CachePolicy.ENABLED)
                        networkCachePolicy(CachePolicy.ENABLED)
                        size(400)

                        // This resource placeholder is set only when no BlurHash bitmap was
                        // decoded, so a decoded BlurHash is what shows while loading.
                        placeholder.takeIf { blurhashBitmap == null }?.let {
                            placeholder(it)
                        }

                        errorModel?.let {
                            view.setColorFilter(ContextCompat.getColor(view.context, it))
                        }

                        transformations(transformations)

                        // onSuccess runs only after a successful load; a failed load calls nothing
                        // here.
                        listener(
                            onSuccess = { _, _ ->
                                onSuccess?.invoke()
                            }
                        )

                    }
                }
            }

        } catch (e: Exception) {
            // CancellationException is an Exception, so a cancellation thrown inside withContext
            // is also caught and logged here.
            NostraLogger.error("ImageUtils", "Error loading blur hash image: ${e.message}")
        }
    }

    // Store job in view's tag for cancellation when view is detached
    view.setTag(R.id.image_loaded_callback_tag, job)

    // Cancel ongoing operations when view is detached and cleanup listener
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
        }

        // Cancels whichever job the tag holds, which is the one from the most recent call on this
        // view, then removes this listener so it runs once.
        override fun onViewDetachedFromWindow(v: View) {
            (view.getTag(R.id.image_loaded_callback_tag) as? Job)?.cancel()
            view.removeOnAttachStateChangeListener(this)
        }
    })
}
