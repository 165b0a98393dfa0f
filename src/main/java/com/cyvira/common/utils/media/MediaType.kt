/*
 * File categories; UNKNOWN covers any type that matches none of the others.
 */
package com.cyvira.common.utils.media

/** Broad kind of a file, judged from its MIME type. */
enum class MediaType {
    IMAGE,
    VIDEO,
    AUDIO,
    DOCUMENT,
    ARCHIVE,
    UNKNOWN
}
