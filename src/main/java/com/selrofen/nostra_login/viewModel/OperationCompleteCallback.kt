/*
 * Sets the view model's login status to Success; it can be used anywhere a () -> Unit callback is
 * taken.
 */
package com.selrofen.nostra_login.viewModel

/**
 * Run once the login is stored: marks the login as done so the screen moves on.
 */
class OperationCompleteCallback(private val viewModel: AuthViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.mutableLoginStatus.value = NostraLoginStatusResult.Success
    }
}
