/*
 * Nests empty holder classes for network constants, with Dev, Stage and Prod under BaseUrls.
 */
package com.cyvira.network.utils

object NetworkConstants {

    class ExceptionMessage

    class NostraResponseStatus

    class HttpClientConfigs

    class MultiPartKeys

    class ErrorMessages

    object BaseUrls {
        class Dev

        class Stage

        class Prod
    }

    class ApiEndpoint
}
