/*
 * Shows a countdown to a target timestamp, refreshed about once a second by an Android
 * CountDownTimer. The timer is started inside a DisposableEffect keyed on the target and cancelled
 * on dispose. Each tick writes the formatted remaining time into remembered state, which the
 * headline text displays. When the countdown runs out, onTimerEnds is called.
 */
package com.cyvira.surface.art.generation

import android.os.CountDownTimer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.cyvira.common.theme.coreui.text.headlineXL
import java.util.Locale

@Composable
@JvmName("showCountDownText")
fun showCountDownText(
    targetTimeStampMillis: Long,
    color: Color,
    onTimerEnds: () -> Unit,
) {
    // This is read on every recomposition, but the effect only restarts when the target changes,
    // so a running timer keeps the remaining time computed when it started.
    val currentTimeStampMillis = System.currentTimeMillis()

    val timeMillis = targetTimeStampMillis - currentTimeStampMillis
    val showDaysFormat = false

    val timeText = remember { mutableStateOf("") }

    DisposableEffect(targetTimeStampMillis) {
        val millis = timeMillis
        val timerInterval = 1000L
        var remainingTime = 0L
        // With a target already in the past, millis is zero or negative, and CountDownTimer calls
        // onFinish as soon as it starts, without any tick.
        val countDownTimer = object : CountDownTimer(
            millis, timerInterval,
        ) {
            override fun onFinish() {
                onTimerEnds.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {
                remainingTime = millisUntilFinished

                // Integer division drops the partial second, e.g. 7384999 ms gives 7384 s, so
                // hours 2, minutes 3, seconds 4.
                val totalSeconds = (millisUntilFinished / 1000).toInt()
                val days = totalSeconds / (24 * 60 * 60)
                val hours = (totalSeconds / (60 * 60)) % 24
                val minutes = (totalSeconds / 60) % 60
                val seconds = totalSeconds % 60

                val seconds2 = seconds.toString().padStart(2,'0')
                val minutes2 = minutes.toString().padStart(2,'0')

                timeText.value = if (showDaysFormat) {
                    when {
                        days > 1 -> "$days days"
                        days == 1 -> "1 day"
                        hours > 1 -> "$hours hours"
                        hours == 1 -> "1 hour"
                        else -> "$minutes2:$seconds2"
                    }
                } else {
                    // From one hour up, shows hours:minutes, e.g. "01:02 hrs"; below an hour it
                    // shows minutes:seconds, e.g. "00:05".
                    if (hours >= 1) {
                        "${String.format(Locale.US, "%02d", hours)}:${String.format(Locale.US, "%02d", minutes)} hrs"
                    } else {
                        "${String.format(Locale.US, "%02d", minutes)}:${String.format(Locale.US, "%02d", seconds)}"
                    }
                }
            }
        }
        countDownTimer.start()
        // Cancelling here stops ticks and onFinish after leaving composition, and ends the old
        // timer before a new target starts a fresh one.
        onDispose {
            countDownTimer.cancel()
        }
    }

    // The text stays empty until the first tick arrives.
    headlineXL(text = timeText.value, color = color)
}
