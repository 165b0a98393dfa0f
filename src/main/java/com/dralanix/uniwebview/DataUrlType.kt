/*
 * A download type that holds a URL and its raw bytes, with equality, hashing and text that use the
 * byte contents.
 */
package com.dralanix.uniwebview

class DataUrlType(val url: String, val data: ByteArray): DownloadType() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false

        other as DataUrlType
        if (url != other.url) return false
        // Plain != on arrays compares identity, so two equal byte copies would count as different
        // without contentEquals.
        if (!data.contentEquals(other.data)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "DataUrl(url=$url, data=${data.contentToString()})"
    }
}
