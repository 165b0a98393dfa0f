/*
 * Enumerates the two social accounts the sign-up page offers.
 */
package com.selrofen.nostra_login.ui

/**
 * The social accounts offered on the sign-up page.
 */
enum class SignUpType {
    GOOGLE,
    FACEBOOK
}
