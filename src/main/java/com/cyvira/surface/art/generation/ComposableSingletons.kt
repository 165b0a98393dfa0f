/*
 * Keeps a single top-level row content that shows the prompt_to_look string as an extra-large
 * white title, so callers share one lambda.
 */
package com.cyvira.surface.art.generation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyvira.surface.art.R
import com.cyvira.common.theme.coreui.commons.White
import com.cyvira.common.theme.coreui.text.NostraTextTitleXLarge

val progressPageLambda: @Composable RowScope.() -> Unit = {
    NostraTextTitleXLarge(
        text = stringResource(R.string.prompt_to_look),
        color = White
    )
}
