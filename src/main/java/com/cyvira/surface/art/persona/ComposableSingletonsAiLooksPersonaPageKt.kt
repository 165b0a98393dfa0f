package com.cyvira.surface.art.persona

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyvira.common.theme.coreui.commons.Black
import com.cyvira.common.theme.coreui.text.CtaLarge

// Label content of the persona page's button
internal val aiLooksPersonaButtonContent: @Composable RowScope.() -> Unit = {
    CtaLarge(stringResource(2132017317), color = Black)
}
