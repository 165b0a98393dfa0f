package com.cyvira.network

import io.ktor.client.HttpClient

object NostraHttpClientManager {
    /**
     * Must be assigned before getHttpClient is called, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mApiHttpClient: HttpClient

    @JvmStatic
    fun getHttpClient(): HttpClient = mApiHttpClient

}
