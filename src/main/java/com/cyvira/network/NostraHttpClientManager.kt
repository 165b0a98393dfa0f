package com.cyvira.network

import android.app.Application
import io.ktor.client.HttpClient

object NostraHttpClientManager {
    /**
     * Must be assigned before getHttpClient is called, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mApiHttpClient: HttpClient

    /**
     * Builds the app-wide client once the application exists; every request made through
     * [getHttpClient] uses it.
     */
    @JvmStatic
    fun init(application: Application) {
        mApiHttpClient = NostraHttpClientProvider().createHttpClient(application)
    }

    @JvmStatic
    fun getHttpClient(): HttpClient = mApiHttpClient

}
