/*
 * Shows a horizontally scrollable row of reaction tabs on a black background and reports which one
 * the user taps. The selected index is kept in remembered local state starting at 0, so the first
 * tab is highlighted at first and the caller does not supply the selection. Each tap updates that
 * state and then passes the tapped ReactionTab to onReactionClicked. ReactionTabContent lays out
 * the label of a single tab.
 */
package com.cyvira.community.presentation.ui.reactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.BodyLarge

@Composable
fun ReactionsTabs(
    reactionTabs: ArrayList<ReactionTab>,
    onReactionClicked: (reactionTabs: ReactionTab) -> Unit
) {

    // Kept with remember, not rememberSaveable, so the selection survives recomposition but resets
    // to the first tab when the composition is recreated.
    val selectedTabIndex = remember { mutableStateOf(0) }

    // Material 3 Component
    ScrollableTabRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF000000), RectangleShape),
        selectedTabIndex = selectedTabIndex.value,
        edgePadding = 0.dp,
        indicator = {
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(it[selectedTabIndex.value]),
                    color = NostraColor.Negative
                )
        }, divider = {}
        ) {
        // Tabs appear in list order, and each tab's position in the list is the index the
        // indicator and selection use.
        reactionTabs.forEachIndexed { index, tabPage ->
            val modifier = Modifier
                .background(Color(0xFF000000), RectangleShape)
            val selected = selectedTabIndex.value == index
            // Remembered per index, callback and tab, so Tab gets the same lambda instance across
            // recompositions until one of those keys changes.
            val selectTabClickAction = remember(index, onReactionClicked, tabPage) {
                {
                    // update the state with the new tab index
                    selectedTabIndex.value = index
                    // The state is set before the callback, so the indicator moves to the tapped
                    // tab even if the caller does nothing.
                    onReactionClicked(tabPage)

                }
            }
            Tab(
                selected = selected,
                onClick = selectTabClickAction,
                modifier = modifier,
                text = {
                    ReactionTabContent(
                        tabPage.title,
                        tabPage.icon,
                        tabPage.count
                    )
                },
            )
        }
    }

}

/**
 * Places the icon, title and count 4dp apart. A null icon or title is simply left out, but the
 * count is always shown, so a tab with neither shows only its count.
 */
@Composable
fun ReactionTabContent(tabPageTitle: String?, icon: Int?, count: String) {


    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier.wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if(icon != null) {
            // Drawn as a fixed 20dp square next to the text.
            Image(
                modifier = Modifier
                    .size(20.dp)
                .aspectRatio(1f),
                painter = painterResource(icon),
                contentDescription = "tab icon"
            )
        }

        if(tabPageTitle != null) {
            BodyLarge(text = tabPageTitle, color = Color.White)
        }

        BodyLarge(text = count.toString(), color = Color.White)
    }

}
