/*
 * Models the states of a login attempt as data objects, so each state is a single instance that
 * compares equal to itself and prints its name.
 */
package com.selrofen.nostra_login.viewModel

/**
 * State of a login attempt, watched by the login screen.
 */
sealed class NostraLoginStatusResult {
    data object Default : NostraLoginStatusResult()
    data object Loading : NostraLoginStatusResult()
    data object Failure : NostraLoginStatusResult()
    data object InvalidUserIdentifier : NostraLoginStatusResult()
    data object Success : NostraLoginStatusResult()
}
