/*
 * Turns text into a SpannableString where every urlRegex match becomes a ClickableUrlSpan, which
 * opens that URL through the view's context when tapped.
 */
package com.cyvira.common.utils

import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View

object TextViewUtils {

    val urlRegex =
        "(?:https?|ftp):\\/\\/[^\\s/\$.?#,\"].[^\\s,\"']*|www\\.[^\\s/\$.?#,\"].[^\\s,\"']*".toRegex()

    fun linkify(text: CharSequence): SpannableString {
        val spannable: SpannableString = SpannableString(text)
        val string = text.toString()
        val urlsWithIndices = urlRegex.findAll(string)
            .map {
                UrlWithIndices(
                    text = string,
                    url = it.value,
                    startIndex = it.range.first,
                    endIndex = it.range.last
                )
            }
            .toList()

        urlsWithIndices.forEach {
            spannable.removeSpan(it)

            // Regex ranges are inclusive and span ends are exclusive. For example, a match at
            // 4..20 is spanned from 4 to 21.
            spannable.setSpan(
                ClickableUrlSpan(it.url),
                it.startIndex,
                it.endIndex + 1,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    class ClickableUrlSpan(val url: String) : ClickableSpan() {
        override fun onClick(view: View) {
            val context = view.context
            context.openUrl(url)
        }
    }
}
