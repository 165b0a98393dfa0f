/*
 * Represents a successful NetworkResponse whose payload is kept as one serializable string.
 */
package com.moengage.core.internal.rest

import kotlinx.serialization.Serializable

@Serializable
internal class ResponseSuccess(
    val data: String,
) : NetworkResponse
