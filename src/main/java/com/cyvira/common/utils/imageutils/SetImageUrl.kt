/*
 * Extends ImageView with URL loading through loadImageIntoView; with modifyAspect,
 * adjustViewBounds and the FIT_CENTER scale type are switched on together, otherwise a null scale
 * type is passed.
 */
package com.cyvira.common.utils.imageutils

import android.widget.ImageView

/**
 * Loads [url] into this view; with [modifyAspect] the view resizes to the image's aspect ratio
 * (adjustViewBounds) instead of keeping its own.
 */
fun ImageView.setImageUrl(url: String?, modifyAspect: Boolean = false) {
    adjustViewBounds = modifyAspect
    loadImageIntoView(url = url, scaleType = if (modifyAspect) ImageView.ScaleType.FIT_CENTER else null)
}
