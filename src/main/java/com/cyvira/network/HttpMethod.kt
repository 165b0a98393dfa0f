/*
 * Maps each verb to Ktor's HttpMethod by parsing its wire name, so the two stay in step.
 */
package com.cyvira.network

/**
 * HTTP verbs used by the repositories; [value] is the wire name logged with each request.
 */
enum class HttpMethod(val value: String) {
    GET("GET"),
    POST("POST"),
    PUT("PUT"),
    PATCH("PATCH"),
    DELETE("DELETE");

    fun toKtorHttpMethod(): io.ktor.http.HttpMethod = io.ktor.http.HttpMethod.parse(value)
}
