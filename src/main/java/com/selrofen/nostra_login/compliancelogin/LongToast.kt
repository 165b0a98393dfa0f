/*
 * Adds Context helpers that show a long-duration toast, from either a ready text or a string
 * resource id.
 */
package com.selrofen.nostra_login.compliancelogin

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows [text] in a long toast.
 */
fun Context.longToast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}

/**
 * Shows the string [resId] in a long toast.
 */
fun Context.longToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_LONG).show()
}
