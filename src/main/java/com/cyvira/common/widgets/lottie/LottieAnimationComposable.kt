/*
 * Plays a Lottie animation from a raw resource inside a Box. It pauses on lifecycle ON_PAUSE,
 * resumes on ON_RESUME, and calls an optional callback when progress reaches a target value.
 * isPlaying starts from autoPlay and is changed by a lifecycle observer that DisposableEffect adds
 * and removes along with the owner. The animation state drives both the drawn frame and a
 * LaunchedEffect that checks progress.
 */
package com.cyvira.common.widgets.lottie

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.cyvira.common.utils.LifecycleEventHandler

@Composable
public fun LottieAnimationComposable(modifier: Modifier, iterations: Int, speed: Int=Int.MAX_VALUE, progress:Float=1f,autoPlay : Boolean=true, callback: (() -> Unit)? = null) {
    var isPlaying by remember {
        mutableStateOf(autoPlay)
    }
// Handle the Lifecycle events
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {

        // The observer is rebuilt and re-registered whenever lifecycleOwner changes, and onDispose
        // removes the old one so it stops writing isPlaying.
        val observer = LifecycleEventHandler(0, mutableStateOf({ _: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Update the state to indicate that the animation should be playing
                isPlaying = true
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                // Update the state to indicate that the animation should be paused
                isPlaying = false
            }
        })
        )
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // The raw resource id is taken from the iterations parameter.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(iterations),
    )
    // The loop count comes from speed, whose default Int.MAX_VALUE makes the animation loop
    // indefinitely. Playback speed is fixed at 1, and restartOnPlay false resumes from the paused
    // frame instead of restarting.
    val animationState = animateLottieCompositionAsState(
        composition,
        iterations = speed,
        isPlaying = isPlaying,
        restartOnPlay = false,
        speed = 1f
    )
    // Runs again on each new progress value. The callback fires only when progress exactly equals
    // the target, for example the default 1f at the end of a pass.
    LaunchedEffect(key1 = animationState.value) {
        if (animationState.value == progress) {
            if(null != callback) {
                callback()
            }
        }
    }
    Box (modifier) {
        LottieAnimation(
            composition,
            animationState.value,
            modifier = Modifier.fillMaxSize(),
            enableMergePaths = true,
            contentScale = ContentScale.Fit)
    }
}
