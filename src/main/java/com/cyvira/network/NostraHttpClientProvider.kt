package com.cyvira.network

/**
 * Passed to ChunkedLogger and HttpClientConfigurator; it declares no members.
 */
class NostraHttpClientProvider
