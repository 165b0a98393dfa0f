package com.selrofen.nostra_login.ui

class FacebookLoginHelper() {

    /**
     * Fields absent from the profile reply are stored as empty strings, never null.
     */
    data class FacebookLoginResponse(val email: String, val name: String, val profilePicUrl: String, val accessToken: String)
}
