/*
 * Enumerates the three account kinds a login can use.
 */
package com.selrofen.nostra_login

/**
 * The account kinds a user can log in with.
 */
enum class NostraAuthTypes {
    GOOGLE,
    FACEBOOK,
    GUEST
}
