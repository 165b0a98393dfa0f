package com.selrofen.nostra_login.ui

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences

/**
 * Passes the link stored in the login preferences to [onLinkClicked];
 * [actionType] 0 terms, 1 content policy, any other privacy policy.
 */
class LegalLinkListener(
    val actionType: Int,
    val onLinkClicked: (String) -> Unit
) : LinkInteractionListener {

    /**
     * The annotation's own link is ignored; the URL comes from the login preferences. A missing
     * terms or content-policy value falls back to its page's address, a missing privacy policy is
     * passed on as an empty string.
     */
    override fun onClick(link: LinkAnnotation) { when (actionType) {
        // The preference key here is the URL text itself; a value stored under it replaces that
        // address.
        0 -> LoginPreference.getString(
            sharedPreferences = NostraSharedPreferences.getLoginPreference(),
            key = "https://nostra.gg/terms.html"
        ).orEmpty().ifEmpty { "https://nostra.gg/terms.html" }.let { onLinkClicked(it) }
        1 -> LoginPreference.getString(
            sharedPreferences = NostraSharedPreferences.getLoginPreference(),
            key = "https://nostra.gg/content-policy.html"
        ).orEmpty().ifEmpty { "https://nostra.gg/content-policy.html" }.let { onLinkClicked(it) }
        else -> LoginPreference.getString(
            sharedPreferences = NostraSharedPreferences.getLoginPreference(),
            key = "privacy_policy"
        ).orEmpty().let { onLinkClicked(it) }
    } }

}
