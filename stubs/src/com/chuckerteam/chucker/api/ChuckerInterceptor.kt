// Stand-in for com.chuckerteam.chucker:library (ChuckerInterceptor), which the registry does not
// serve. Passes every call through unchanged; nothing is captured or shown.
package com.chuckerteam.chucker.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ChuckerInterceptor private constructor(
    private val collector: ChuckerCollector?
) : Interceptor {

    /**
     * Every call passes straight through: nothing is recorded and no notification appears.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    class Builder(private val context: Context) {
        private var collector: ChuckerCollector? = null

        fun collector(collector: ChuckerCollector): Builder = apply { this.collector = collector }

        fun build(): ChuckerInterceptor = ChuckerInterceptor(collector)
    }
}
