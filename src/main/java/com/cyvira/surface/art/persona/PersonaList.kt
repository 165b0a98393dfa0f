/*
 * Draws one selectable row of the persona list and its continue footer. Selection lives in the
 * caller's list: a row only reads selectedPersonas to choose its border and reports taps through
 * onPersonaClick, so the caller must update that list and recompose the row for a change to show.
 */
package com.cyvira.surface.art.persona

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.cyvira.common.utils.imageutils.loadImageComposable

/**
 * One style of the older persona list: its id, title and preview image.
 */
data class AiAvatarSelectStyleModel(
    val id: String,
    val title: String,
    val imageUrl: String? = null,
)

/**
 * A row of the persona list; a tap toggles the style ([onPersonaClick] gets the new selection).
 */
@Composable
fun PersonaListItem(
    index: Int,
    persona: AiAvatarSelectStyleModel,
    onPersonaClick: (Int, AiAvatarSelectStyleModel, Boolean) -> Unit,
    selectedPersonas: ArrayList<AiAvatarSelectStyleModel>,
) {
    /**
     * contains uses data class equality, so a persona matches only when id, title and imageUrl are
     * all equal, not by id alone.
     */
    val selected = selectedPersonas.contains(persona)
    /**
     * The outer padding spaces rows outside the border; the inner padding after clickable insets
     * the content while keeping the whole bordered card tappable.
     */
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(if (selected) 2.dp else 1.dp, if (selected) Color.White else Color.DarkGray, RoundedCornerShape(12.dp))
            .clickable { onPersonaClick(index, persona, !selected) }
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is clipped to 8 dp corners inside the row's 12 dp card.
        loadImageComposable(
            model = persona.imageUrl,
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        Text(text = persona.title, color = Color.White)
    }
}

/**
 * The continue button after the persona list.
 */
@Composable
fun PersonaListFooterAction(
    onFooterActionClick: () -> Unit,
    isButtonEnabled: Boolean,
) {
    ContinueButton(
        modifier = Modifier.padding(16.dp),
        enabled = isButtonEnabled,
        onClick = onFooterActionClick,
    )
}
