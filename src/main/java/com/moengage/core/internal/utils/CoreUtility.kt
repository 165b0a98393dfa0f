/*
 * Checks that every named class can be loaded, logging an error and returning false as soon as any
 * lookup throws.
 */
package com.moengage.core.internal.utils

import com.moengage.core.internal.logger.Logger

internal class CoreUtility {
    private val tag = "Core_CoreUtility"

    fun verifyClassOnPath(classPaths: Array<String>): Boolean {
        return try {
            for (path in classPaths) {
                // Passing false loads the class without running its static initializers.
                Class.forName(path, false, this::class.java.classLoader)
            }
            true
        } catch (e: Throwable) {
            // log level 1: error
            Logger.print(1) {
                "$tag verifyClassOnPath() : One of the ${classPaths.contentToString()} not found."
            }
            false
        }
    }
}
