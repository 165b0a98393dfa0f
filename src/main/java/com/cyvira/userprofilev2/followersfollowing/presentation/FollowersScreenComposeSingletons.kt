/*
 * Supplies ready-made composable lambdas for a followers list: a retry item built from a callback,
 * a loading item, and two contents for animated-visibility slots. The retry item is a function, so
 * each call builds a new lambda that captures its own onRetry. The other three are top-level vals,
 * so each is created once and the same instance is handed to every caller.
 */
package com.cyvira.userprofilev2.followersfollowing.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyvira.common.theme.coreui.buttons.NostraButtonLargePrimary
import com.cyvira.common.theme.coreui.buttons.NostraButtonSmallSecondary

// Retry button centered in the list
internal fun followersRetryItem(onRetry: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // wrapContentSize keeps the button at its natural size, so the parent Box's center
        // alignment places it in the middle of the full-size area.
        NostraButtonLargePrimary(modifier = Modifier.wrapContentSize(), text = "Retry!", onClick = onRetry)
    }
}

// Progress indicator centered in the list
internal val followersLoadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The spinner has a fixed 24dp size and white color, so it looks the same whatever space
        // the item gets.
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White)
    }
}

/**
 * Passes null straight to FollowersToggleContent and draws nothing from the
 * AnimatedVisibilityScope receiver.
 */
internal val followersToggleItem: @Composable AnimatedVisibilityScope.() -> Unit = {
    FollowersToggleContent(null)
}

/**
 * With enabled false, loading false and a no-op onClick, this button acts only as a static
 * "Following" label.
 */
internal val followersFollowingItem: @Composable AnimatedVisibilityScope.() -> Unit = {
    NostraButtonSmallSecondary(text = "Following", loading = false, enabled = false, selected = false, onClick = {})
}
