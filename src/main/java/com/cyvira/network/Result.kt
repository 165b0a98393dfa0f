/*
 * Outcome of a request: data with headers on success, a loading marker, or an error that may carry
 * partial data.
 */
package com.cyvira.network

sealed class Result<out SomeType>{
    class Success<out SomeType>(
        val data: SomeType,
        val headers: Map<String, Any?> = emptyMap(),
    ) : Result<SomeType>()
    data object Loading : Result<Nothing>()
    class Error<out SomeType>(val error: ErrorResponse?, val data: SomeType? = null) : Result<SomeType>()
}
