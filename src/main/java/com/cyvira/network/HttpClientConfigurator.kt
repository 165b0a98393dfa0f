package com.cyvira.network

import android.app.Application
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.cyvira.network.utils.AnyJsonSerializer
import com.cyvira.network.utils.NetworkUtils
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.cache.storage.FileStorage
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import java.io.File

class HttpClientConfigurator(
    private val provider: NostraHttpClientProvider,
    private val application: Application,
) {

    fun configure(builder: HttpClientConfig<OkHttpConfig>) {
        builder.apply {

            engine {
                val clientBuilder = OkHttpClient.Builder()
                // Pinned public key hashes per host
                val pinner = CertificatePinner.Builder()
                    .add(
                        "connect-api.service.example",
                        "sha256/PFL3dshaBFW6Emdklct3jHxj5UXlHZAeZ7B8h7+BMrg=",
                        "sha256/NodEgLRdUtj/Cm5LdQFzr6BIONhbXlzcV7NAqMo879U=",
                        "sha256/ICGRfpgmOUXIWcQ/HXPLQTkFPEFPoDyjvH7ohhQpjzs="
                    )
                    .add(
                        "leaderboard.api.service.example",
                        "sha256/bqiTkiPEfNb68UZh5xvsV32E62elUhweUQK1c1KxPCw=",
                        "sha256/RkhWTcfJAQN/YxOR12VkPo+PhmIoSfWd/JVkg44einY=",
                        "sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4="
                    )
                    .build()
                // Each listed host must present a chain matching one of its three hashes; hosts
                // not listed are not pinned.
                clientBuilder.certificatePinner(pinner)
                // Ktor applies the config block below on top of this client, so the pinner is
                // kept.
                preconfigured = clientBuilder.build()

                config {
                    // Every request carries the app's common headers (client, version, user id,
                    // api key, auth), read fresh per request; headers a caller set itself are kept.
                    addInterceptor { chain ->
                        val request = chain.request()
                        val builder = request.newBuilder()
                        NetworkUtils.getHeaders().forEach { (name, value) ->
                            if (request.header(name) == null) builder.header(name, value)
                        }
                        chain.proceed(builder.build())
                    }
                    // When the `nostra.api.host` system property is set (http://127.0.0.1:PORT),
                    // every request goes to that scheme, host and port instead of the host in the
                    // code; the path and query stay. Read per request, so it may be set at any time.
                    addInterceptor { chain ->
                        val request = chain.request()
                        val target = System.getProperty(API_HOST_PROPERTY)?.trim()?.toHttpUrlOrNull()
                        if (target == null) {
                            chain.proceed(request)
                        } else {
                            val url = request.url.newBuilder()
                                .scheme(target.scheme)
                                .host(target.host)
                                .port(target.port)
                                .build()
                            chain.proceed(request.newBuilder().url(url).build())
                        }
                    }
                    // Captured calls are retained for one day.
                    val collector = ChuckerCollector(
                        context = application,
                        retentionPeriod = RetentionManager.Period.ONE_DAY
                    )
                    val interceptor = ChuckerInterceptor.Builder(application)
                        .collector(collector)
                        .build()
                    addInterceptor(interceptor)
                }
            }

            install(HttpTimeout) {
                // The same 25-second limit bounds the whole request, connecting, and idle time
                // between packets.
                val DEFAULT_TIMEOUT = 25000L
                requestTimeoutMillis = DEFAULT_TIMEOUT
                connectTimeoutMillis = DEFAULT_TIMEOUT
                socketTimeoutMillis = DEFAULT_TIMEOUT
            }

            install(HttpCache) {
                // Cacheable responses are kept on disk under the app's cache directory, so the
                // system may clear them when storage runs low.
                publicStorage(FileStorage(File(application.cacheDir, "KtorApiCaches")))
            }

            install(Logging) {
                // Configure the logger
                logger = ChunkedLogger(provider)
                level = LogLevel.ALL  // Logs everything: request, response headers, and body
            }

            install(ContentNegotiation) {
                json(Json {
                    val omitNull = true
                    // Unknown server fields are skipped instead of failing decoding.
                    ignoreUnknownKeys = true
                    this.useAlternativeNames = true
                    // Nulls are left out when encoding; absent nullable fields decode as null.
                    this.explicitNulls = !omitNull
                    // Null or unknown enum input falls back to the property default, so a null
                    // error_code becomes -1.
                    this.coerceInputValues = true
                    // NostraApiError.data (any JSON) is decoded as a JSON element.
                    serializersModule = SerializersModule { contextual(Any::class, AnyJsonSerializer) }
                })
            }
        }
    }

    companion object {
        /** System property naming the one backend (http://127.0.0.1:PORT) that replaces every host. */
        const val API_HOST_PROPERTY = "nostra.api.host"
    }
}
