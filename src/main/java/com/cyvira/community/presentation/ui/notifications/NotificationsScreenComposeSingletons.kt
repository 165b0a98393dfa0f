package com.cyvira.community.presentation.ui.notifications

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import com.cyvira.common.theme.coreui.text.headlineMedium

/**
 * Each composable lambda is kept in a field, so the same instance is reused on every recomposition
 * instead of a new lambda being built each time. None of them captures outside state.
 */
internal object NotificationsScreenComposeSingletons {
  @JvmField
  val lambda1: @Composable() (LazyItemScope.() -> Unit) = @Composable {
    emptyNotificationsUi()
  }

  @JvmField
  val lambda2: @Composable() (LazyItemScope.() -> Unit) = @Composable {
    headlineMedium("New", modifier = Modifier.padding(16.dp), color = Color.White)
  }

  @JvmField
  val lambda3: @Composable() (LazyItemScope.() -> Unit) = @Composable {
    // Fills the item and centres a fixed 24dp spinner within it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White)
    }
  }

  @JvmField
  val lambda4: @Composable() (LazyItemScope.() -> Unit) = @Composable {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      NostraButtonLargePrimary(
        modifier = Modifier.wrapContentSize(),
        text = "Retry!",
        onButtonClicked = {
        }
      )
    }
  }
}
