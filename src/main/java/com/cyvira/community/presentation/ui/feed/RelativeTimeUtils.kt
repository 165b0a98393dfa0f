/*
 * Converts backend time strings to epoch milliseconds and formats them with the shared
 * relative-time helper, which is imported here under another name.
 */
package com.cyvira.community.presentation.ui.feed

import java.time.Instant
import java.time.OffsetDateTime
import com.cyvira.common.utils.formatRelativeTime as formatRelativeMillis

/**
 * A post or comment time as the backend sends it (ISO-8601, or epoch seconds or milliseconds as
 * digits) shown relative to now, e.g. "5m". An unreadable or missing time shows as "Now".
 */
fun String?.formatRelativeTime(): String = formatRelativeMillis(toEpochMillis(this))

private fun toEpochMillis(time: String?): Long {
    val value = time?.trim().orEmpty()
    if (value.isEmpty()) return 0L
    value.toLongOrNull()?.let { number ->
        // Ten digits or fewer are seconds; longer values are already milliseconds.
        return if (number < 100_000_000_000L) number * 1000L else number
    }
    // Non-numeric text is tried with Instant.parse, then with OffsetDateTime.parse; if both throw,
    // 0 is returned, the same as for blank input.
    return runCatching { Instant.parse(value).toEpochMilli() }
        .recoverCatching { OffsetDateTime.parse(value).toInstant().toEpochMilli() }
        .getOrDefault(0L)
}
