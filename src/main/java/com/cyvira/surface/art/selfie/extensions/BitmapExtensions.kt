/*
 * Applies an orientation code to a bitmap through a Matrix.
 */
package com.cyvira.surface.art.selfie.extensions

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * Returns the bitmap turned by [transform]: 2 keeps it, 3 flips it vertically, 4 turns it 180°,
 * 5 turns it 90°, 6 transposes it, 7 turns it 270°, 8 transverses it; any other value keeps it.
 */
fun Bitmap.rotateBitmap(transform: Int): Bitmap {
    val matrix = Matrix()
    when (transform) {
        3 -> matrix.setScale(1f, -1f)
        4 -> matrix.setRotate(180f)
        5 -> matrix.setRotate(90f)
        6 -> {
            matrix.setRotate(90f)
            matrix.postScale(-1f, 1f)
        }
        7 -> matrix.setRotate(-90f)
        8 -> {
            matrix.setRotate(-90f)
            matrix.postScale(-1f, 1f)
        }
        else -> return this
    }
    // Filtering smooths the result; for the 90° and 270° codes width and height swap, so 100×200
    // becomes 200×100.
    val rotated = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    // The receiver is recycled when a new bitmap comes back, so callers must use only the returned
    // one.
    if (rotated != this) recycle()
    return rotated
}
