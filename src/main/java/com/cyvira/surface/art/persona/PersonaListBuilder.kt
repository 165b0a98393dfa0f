/*
 * Fills a lazy list with one row per persona, in list order, and then one footer action row. The
 * shared selection list and the enable flag are passed through to the rows unchanged.
 */
package com.cyvira.surface.art.persona

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

class PersonaListBuilder(
    private val personas: List<AiAvatarSelectStyleModel>,
    private val onPersonaClick: (Int, AiAvatarSelectStyleModel, Boolean) -> Unit,
    private val selectedPersonas: ArrayList<AiAvatarSelectStyleModel>,
    private val isButtonEnabled: Boolean,
    private val onFooterActionClick: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // itemsIndexed gives each row its position in personas along with the persona itself.
        scope.itemsIndexed(personas) { index, persona ->
            PersonaListItem(index, persona, onPersonaClick, selectedPersonas)
        }

        // Added after the persona items, so the footer is always last, and is the only row when
        // personas is empty.
        scope.item {
            PersonaListFooterAction(onFooterActionClick, isButtonEnabled)
        }
    }
}
