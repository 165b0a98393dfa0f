/*
 * Arranges composable items in a centered grid whose column count follows the item count, and
 * animates each cell wider while its persona is selected. The items and personas lists are read by
 * the same index, so personas needs at least as many entries as items. Row count and cell width
 * are remembered from their inputs. Each cell's width eases to its target over 600 ms when a
 * selected flag changes.
 */
package com.cyvira.surface.art.persona

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.cyvira.common.theme.coreui.commons.CommonDimens
import com.cyvira.surface.art.persona.models.AiLooksPersonaCollectionData

@Composable
@JvmName("AiLooksPersonaGridItem")
fun AiLooksPersonaGridItem(
    modifier: Modifier = Modifier,
    items: ArrayList<@Composable () -> Unit>,
    columns: Int = 3,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    aspectRatio: Float,
    personas: List<AiLooksPersonaCollectionData>
) {
    BoxWithConstraints(modifier = modifier) {
        // Item counts 2 to 5 get a fixed column count; every other count, including 0 and 1, uses
        // the columns parameter.
        val expandedColumns = when (items.size) {
            2 -> 2  // 2 items in 2 columns
            3 -> 3  // 3 items in 3 columns
            4 -> 2  // 4 items in 2x2 grid
            5 -> 3  // 5 items: 3 in first row, 2 centered in second
            else -> columns
        }

        // Ceiling division: 5 items in 3 columns gives (5 + 2) / 3 = 2 rows; zero items gives 0
        // rows, so nothing is drawn.
        val rows = remember(items.size, expandedColumns) {
            (items.size + expandedColumns - 1) / expandedColumns
        }

        val itemWidth = remember(maxWidth, horizontalSpacing, columns) {
            // Uses columns rather than expandedColumns, so every layout shares one cell width;
            // dividing by columns * 0.98 (2.94 for 3) makes each cell about 2% wider than an even
            // split.
            val usableWidth = maxWidth - CommonDimens.horizontalPadding - (horizontalSpacing * (columns - 1))
            val columnWidth = usableWidth / (columns*0.98f)
            columnWidth
        }

        // Create the rows of items
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            for (row in 0 until rows) {
                // A row holds only its filled cells, so a short last row, like the 2 cells of 5
                // items, sits centered.
                Row(horizontalArrangement = Arrangement.spacedBy(horizontalSpacing), verticalAlignment = Alignment.CenterVertically, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                    for (col in 0 until expandedColumns) {
                        val index = row * expandedColumns + col

                        // Calculate target width based on selection
                        val targetWidth = if (index < items.size && personas[index].selected) {
                            itemWidth * 1.1f // Increase width by 10% when selected
                        } else {
                            itemWidth
                        }

                        // Add animation for smooth transition
                        val animatedWidth by animateDpAsState(
                            targetValue = targetWidth,
                            animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing),
                            label = "personaItemWidth"
                        )

                        // Animation state exists for every slot, but only real items get a box;
                        // aspectRatio derives height from the animated width, so selected cells
                        // also grow taller.
                        if (index < items.size) {
                            Box(modifier = Modifier
                                .width(animatedWidth)
                                .aspectRatio(aspectRatio)
                                .padding(bottom = verticalSpacing / 2),
                                contentAlignment = Alignment.Center) {
                                items[index]()
                            }
                        }

                    }
                }

                // Spacers go only between rows, adding to each box's bottom padding of half
                // verticalSpacing.
                if (row < rows - 1) {
                    Spacer(modifier = Modifier.height(verticalSpacing))
                }
            }
        }
    }
}
