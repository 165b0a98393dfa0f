/*
 * Standalone helpers that share no state. They turn URLs, timestamps and counts into display
 * strings, forward lifecycle events from Compose, show a fixed toast and collect a flow into
 * CollectViewStateCollector. The time helpers read the clock on every call, so the same input can
 * give different text later.
 */
@file:JvmName("UtilsKt")

package com.cyvira.common.utils

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cyvira.android.R
import com.cyvira.common.NostraLogger
import com.cyvira.common.utils.time.NostraTimeManager
import io.sentry.Sentry
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow

fun getDomainFromUrl(urlString: String): String? {
    return try {
        val url = URL(urlString)
        val domain = url.host

        if (domain.startsWith("www.")) {
            domain.substring(4) // Remove "www."
        } else {
            domain
        }
    } catch (e: Exception) {
        NostraLogger.log("getDomainNameFromUrl", e.message.toString())
        null
    }
}

/**
 * The day label comes from elapsed time, not calendar days. A message sent at 23:00 and viewed
 * eleven hours later reads Today. From 24 up to 48 hours it reads Yesterday, and after that a full
 * date. Any failure is logged, reported to Sentry and gives an empty string.
 */
fun getChatTimeString(timestamp: Long): String {
    try {
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val timeString = timeFormat.format(Date(timestamp)).uppercase()

        // Uses the corrected clock, not the device clock. A timestamp in the future gives a
        // negative diff and also shows as Today.
        val diff = NostraTimeManager.getCorrectedTimeMillis() - timestamp
        val dayString = when {
            diff < 24 * 60 * 60 * 1000L -> "Today"
            diff < 48 * 60 * 60 * 1000L -> "Yesterday"
            else -> {
                val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                dateFormat.format(Date(timestamp))
            }
        }
        return "$timeString \u2022 $dayString"
    } catch (e: Exception) {
        NostraLogger.log("getChatTimeString", e.message.toString())
        e.printStackTrace()
        Sentry.captureException(e)
    }
    return ""
}

/**
 * Below 1000 the count is shown as is, and negative counts fall here too. Otherwise it is divided
 * into K, M or B with one decimal in the default locale, or truncated. For example, 1500 gives
 * 1.5K, or 1K without decimals. The plus sign needs a count strictly above 1000, so 1000 gives
 * 1.0K with no plus.
 */
fun formatCount(count: Int, showPlus: Boolean = false, showDecimal: Boolean = true): String {
    val formattedCount = when {
        count < 1000 -> count.toString()
        count < 1000000 -> {
            val value = count.toDouble() / 1000
            val formattedValue = if (showDecimal) "%.1f".format(value) else value.toInt()
            "${formattedValue}K"
        }

        count < 1000000000 -> {
            val value = count.toDouble() / 1000000
            val formattedValue = if (showDecimal) "%.1f".format(value) else value.toInt()
            "${formattedValue}M"
        }

        else -> {
            val value = count.toDouble() / 1000000000
            val formattedValue = if (showDecimal) "%.1f".format(value) else value.toInt()
            "${formattedValue}B"
        }
    }
    return if (count > 1000 && showPlus) formattedCount + "+" else formattedCount
}

/**
 * Registers one observer per lifecycle owner. That observer always calls the newest onEvent, so
 * passing a new lambda on recomposition does not re-register.
 */
@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Safely update the current lambda when a new one is provided
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // If `lifecycleOwner` changes, dispose and reset the effect
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        // Create an observer that triggers our remembered callback
        // for the new lifecycle event
        val observer = LifecycleEventObserver { owner, event ->
            eventHandler.value(owner, event)
        }

        // Add the observer to the lifecycle
        lifecycle.addObserver(observer)

        // When the effect leaves the Composition, remove the observer
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Ages use the device clock, integer division, 30-day months and 360-day years. For example, 75
 * minutes gives 1h and 200 minutes gives 3h. From 28 to 59 days the result is 1month. Note that 2
 * to 11 months also use the m suffix.
 */
fun formatRelativeTime(
    inputTime: Long
): String {
    val currentTime = System.currentTimeMillis()

    // Future or non-positive times return early, so no branch below sees a negative age.
    if (inputTime > currentTime || inputTime <= 0) return "Now"

    val diff = currentTime - inputTime
    val minutes = 60 * 1000L
    val hours = 60 * minutes
    val days = 24 * hours
    val weeks = 7 * days
    val months = 30 * days
    val years = 12 * months
    if (diff < minutes) return "Now"
    return when {
        diff < 2 * minutes -> "1m" // Between 1 minute and 2 minutes
        diff < 50 * minutes -> "${diff / minutes}m" // Between 2 minutes and 49 minutes
        diff < 90 * minutes -> "1h" // Between 50 minutes and 90 minutes
        diff < 24 * hours -> "${diff / hours}h" // Between 90 minutes and 24 hours
        diff < 48 * hours -> "1d" // Between 24 hours and 48 hours
        diff < 7 * days -> "${diff / days}d" // Between 2 days and 7 days
        diff < 2 * weeks -> "1w" // Between 1 week and 2 weeks
        diff < 4 * weeks -> "${diff / weeks}w" // Between 2 weeks and 4 weeks
        diff < 2 * months -> "1month" // Between 1 month and 2 months
        diff < 12 * months -> "${diff / months}m" // Between 2 months and 12 months
        diff < 2 * years -> "1y" // Between 1 year and 2 years
        else -> "${diff / years}y" // Beyond 2 years
    }
}

/**
 * Always shows the same string resource, whatever the caller.
 */
fun showToast(context: Context) {
    Toast.makeText(
        context,
        R.string.native_link_video_upload_limit,
        Toast.LENGTH_SHORT,
    ).show()
}

/**
 * Suspends until the flow completes, passing each value to the collector.
 */
suspend fun <T> Flow<T>.collectViewState(collector: CollectViewStateCollector<T>) {
    collect(collector)
}
