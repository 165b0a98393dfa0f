/*
 * Recursively adds up the byte lengths of all files under a directory; a missing or unlistable
 * directory counts as zero.
 */
@file:JvmName("CoilCacheCleanupWorkerKt")

package com.cyvira.common.utils.imageutils

import java.io.File

fun directorySize(dir: File): Long {
    var size = 0L
    if (dir.exists()) {
        dir.listFiles()?.forEach { file ->
            size += if (file.isDirectory) directorySize(file) else file.length()
        }
    }
    return size
}
