/*
 * A click listener that opens the suggestion content's link through openUrl on the clicked view's
 * context, and does nothing when the link is null.
 */
package app.feed.postcontrols

import android.view.View
import com.cyvira.common.utils.openUrl
import com.cyvira.community.data.model.post.AppSuggestionContent

class AppSuggestionClickListener(
    val appSuggestionContent: AppSuggestionContent,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> appSuggestionContent.link?.let { view.context.openUrl(it) }
            else -> appSuggestionContent.link?.let { view.context.openUrl(it) }
        }
    }
}
