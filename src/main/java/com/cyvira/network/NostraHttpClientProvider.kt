package com.cyvira.network

import android.app.Application
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

/**
 * Builds Ktor clients on the OkHttp engine, configured by [HttpClientConfigurator]; the only
 * place where a client is created.
 */
class NostraHttpClientProvider {

    fun createHttpClient(application: Application): HttpClient =
        HttpClient(OkHttp) {
            HttpClientConfigurator(this@NostraHttpClientProvider, application).configure(this)
        }
}
