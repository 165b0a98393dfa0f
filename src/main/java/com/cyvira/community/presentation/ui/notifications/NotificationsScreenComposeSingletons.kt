/*
 * Holds three composable lambdas used as lazy-list items on the notifications screen: an
 * empty-list placeholder, a "New" header and a loading spinner. Because they live as vals in an
 * object, each lambda is created once and the same instance is reused wherever the list emits that
 * item.
 */
package com.cyvira.community.presentation.ui.notifications

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyvira.common.theme.coreui.text.headlineMedium

internal object NotificationsScreenComposeSingletons {
    /** Empty list placeholder. */
    @JvmField
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        emptyNotificationsUi()
    }

    /** "New" section header above the list. */
    @JvmField
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        headlineMedium("New", modifier = Modifier.padding(16.dp), color = Color.White)
    }

    /** Loading indicator: a fixed 24dp spinner centred in the item. */
    @JvmField
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
            // Together with the Box's 24dp padding above and below, the 24dp spinner makes the
            // loading item about 72dp tall.
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White)
        }
    }
}
