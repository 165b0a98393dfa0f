/*
 * Hashes strings with SHA-256. Every byte is formatted as two hex digits, so the result is always
 * 64 characters long.
 */
package com.cyvira.common.security

import java.security.MessageDigest

object NostraEncryptionHelper {

    /** SHA-256 of the UTF-8 bytes of [input], as lowercase hex. */
    @JvmStatic
    fun sha256Hex(input: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest(input.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
