/*
 * Builds the composable lambdas for a following list: a retry item made by a function that
 * captures onRetry, a loading item, and a toggle content for an animated-visibility slot. Only the
 * retry item is rebuilt on each call. The other two are top-level vals that are created once and
 * shared.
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

// Retry button centered in the list
internal fun followingRetryItem(onRetry: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The button wraps its own size inside a full-size Box, so center alignment places it in
        // the middle.
        NostraButtonLargePrimary(modifier = Modifier.wrapContentSize(), text = "Retry!", onClick = onRetry)
    }
}

// Progress indicator centered in the list
internal val followingLoadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The spinner is a fixed 24dp and white, whatever space the item gets.
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White)
    }
}

/**
 * FollowingToggleContent gets a literal null and nothing from the scope receiver.
 */
internal val followingToggleItem: @Composable AnimatedVisibilityScope.() -> Unit = {
    FollowingToggleContent(null)
}
