package com.cyvira.common.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.DimenRes

/** Converts [dp] density-independent pixels to pixels on this device. */
fun dpToPx(context: Context, dp: Number): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

/** The size of a dimension resource in pixels. */
fun Context.dimenToPx(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)
