/*
 * Provides a text view that ends overflowing text with an ellipsis, drops font padding and links
 * web URLs. Every non-null text set on it passes through TextViewUtils.linkify first.
 */
package com.cyvira.common.presentation.ui.widgets

import android.content.Context
import android.text.TextUtils
import android.text.util.Linkify
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.cyvira.common.utils.TextViewUtils

class NostraTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        ellipsize = TextUtils.TruncateAt.END
        includeFontPadding = false
        autoLinkMask = Linkify.WEB_URLS
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Null text is ignored, so setText(null) leaves the old text instead of clearing it.
        text?.let {
            super.setText(TextViewUtils.linkify(it), type)
        }
    }
}
