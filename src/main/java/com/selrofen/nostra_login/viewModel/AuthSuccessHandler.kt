/*
 * Logs a successful Firebase sign-in together with the view model's current login status; it
 * ignores the result and changes no state.
 */
package com.selrofen.nostra_login.viewModel

import com.cyvira.common.NostraLogger

/**
 * Success callback of the Firebase custom-token sign-in.
 */
class AuthSuccessHandler(private val viewModel: AuthViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        NostraLogger.log("AuthViewModel", "Firebase auth login successful, status ${viewModel.loginStatus.value}")
    }
}
