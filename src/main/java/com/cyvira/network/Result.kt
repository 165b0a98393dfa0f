package com.cyvira.network

sealed class Result<out SomeType>{
    class Success<out SomeType>(
        val headers: Map<String, List<String>> = emptyMap(),
        val data: SomeType,
    ) : Result<SomeType>()
    /**
     * Because it is typed Nothing and the parameter is covariant, it is assignable to any Result.
     */
    data object Loading : Result<Nothing>()
    class Error<out SomeType>(val response: ErrorResponse?, val data: SomeType?) : Result<SomeType>()
}
