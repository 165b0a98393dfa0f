/*
 * Error result carrying a failure kind, optional message and cause.
 */
package com.cyvira.network

data class ErrorResponse(
    val failure: Failure,
    val message: String? = null,
    val exception: Throwable? = null
)
