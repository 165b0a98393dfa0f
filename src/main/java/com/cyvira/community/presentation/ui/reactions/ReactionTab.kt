/*
 * Holds one tab's optional icon, optional title, count text and reaction.
 */
package com.cyvira.community.presentation.ui.reactions

data class ReactionTab(val icon: Int? = null, val title: String? = null, val count: String, val reactionType: Reaction? = null)
