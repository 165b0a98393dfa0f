/*
 * Builds one Coil request per call: it collects transformations, converts the corner radius to
 * pixels, and drives the view and an optional progress bar through a lambda target. Coil runs the
 * request asynchronously; the callbacks update the view and report the loaded drawable, or null on
 * error.
 */
package com.cyvira.common.utils.imageutils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation
import com.cyvira.common.R
import com.cyvira.common.utils.dpToPx

/**
 * Loads [url] into this view through the shared image loader.
 * @param placeholder drawable shown while loading (and on error unless [error] is given)
 * @param error drawable shown when the load fails
 * @param scaleType scale type set on the view; null keeps the view's own
 * @param isCircular crops the image to a circle
 * @param cornerRadius corner radius in dp
 * @param cornerRadiusRes corner radius as a dimension resource (used when [cornerRadius] is null)
 * @param crossFade fades the image in
 * @param progressBar shown while loading, hidden when the load ends
 * @param onDrawableLoaded called with the loaded drawable (null on error)
 */
fun ImageView.loadImageIntoView(
    url: String?,
    placeholder: Int? = R.drawable.ic_place_placeholder,
    error: Int? = placeholder,
    scaleType: ImageView.ScaleType? = null,
    isCircular: Boolean = false,
    cornerRadius: Int? = null,
    cornerRadiusRes: Int? = null,
    crossFade: Boolean = false,
    progressBar: View? = null,
    onDrawableLoaded: ((Drawable?) -> Unit)? = null
) {
    val view = this
    // A null scaleType leaves the view's current one unchanged.
    scaleType?.let { view.scaleType = it }

    // Transformations run in list order, so with both options the image is circle-cropped first
    // and then corner-rounded.
    val transformations = ArrayList<Transformation>()
    if (isCircular) {
        transformations.add(CircleCropTransformation())
    }
    // cornerRadius wins over cornerRadiusRes. For example, 8 dp on a density-2.0 screen gives 16
    // px, while a resource is already in pixels.
    val radiusPx: Float? = when {
        cornerRadius != null -> dpToPx(view.context, cornerRadius).toFloat()
        cornerRadiusRes != null -> view.resources.getDimension(cornerRadiusRes)
        else -> null
    }
    if (radiusPx != null) {
        // The same radius is applied to all four corners.
        transformations.add(RoundedCornersTransformation(radiusPx, radiusPx, radiusPx, radiusPx))
    }

    // The loader is looked up per call with this view's context and the name "nostra_cache".
    val loader = ImageLoaderUtils.getImageLoader(view.context, "nostra_cache")
    // Because the target is a set of lambdas rather than the view itself, each callback has to set
    // the drawable on the view. onStart receives the placeholder and onError receives the error
    // drawable.
    val request = ImageRequest.Builder(view.context)
        .data(url ?: "")
        .target(
            onStart = { drawable ->
                progressBar?.visibility = View.VISIBLE
                view.setImageDrawable(drawable)
            },
            onSuccess = { drawable ->
                progressBar?.visibility = View.GONE
                view.setImageDrawable(drawable)
                onDrawableLoaded?.invoke(drawable)
            },
            onError = { drawable ->
                progressBar?.visibility = View.GONE
                view.setImageDrawable(drawable)
                onDrawableLoaded?.invoke(null)
            }
        )
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .networkCachePolicy(CachePolicy.ENABLED)
        .crossfade(crossFade)
        .apply {
            // A null placeholder means none is shown. error defaults to placeholder, so both are
            // shown or both are absent unless error is passed on its own.
            placeholder?.let { placeholder(it) }
            error?.let { error(it) }
            // transformations is set only when one was added, leaving the request untransformed
            // otherwise.
            if (transformations.isNotEmpty()) transformations(transformations)
        }
        .build()
    // enqueue returns immediately. The returned Disposable is not kept, so nothing here can cancel
    // the request later.
    loader.enqueue(request)
}
