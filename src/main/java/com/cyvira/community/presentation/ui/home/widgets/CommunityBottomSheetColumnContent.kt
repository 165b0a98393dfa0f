package com.cyvira.community.presentation.ui.home.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.cyvira.common.theme.coreui.text.headlineMedium

internal class CommunityBottomSheetColumnContent : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // In bits 1..3, a value of 4 means the scope differs from the last composition and 2 means
        // it is the same.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.J(scope)) 4 else 2) else changed
        // Skip the content when nothing changed and the composer allows skipping
        if ((dirty and 0x13) != 18 || !composer.r()) {
            val modifier = Modifier.Companion
            SpacerKt.a(composer, SizeKt.g(modifier, 12))
            // Any pass that reaches the content ends in the exception below.
            headlineMedium(null, SizeKt.e(modifier, 1.0f), Color.c, 3, 0, false, null, null, false, composer, 432, 496)
            throw NullPointerException()
        }
        composer.v()
    }
}
