/*
 * Closed set of failure kinds that error results use to classify what went wrong.
 */
package com.cyvira.network

sealed class Failure {
    data object NetworkConnection : Failure()
    data object ServerError : Failure()
    data object ParsingError : Failure()
    data object UnauthorizedError : Failure()
    data object UnknownError : Failure()
}
