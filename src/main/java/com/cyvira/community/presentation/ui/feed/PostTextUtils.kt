package com.cyvira.community.presentation.ui.feed

import androidx.core.view.isVisible
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.PostTextBinding

/**
 * Text over 150 characters starts collapsed at two lines. The subText toggle either expands it
 * inline or, when isExpanded, opens the description sheet.
 */
fun PostTextBinding.bindText(
    text: String?,
    isTextExpanded: Boolean,
    post: Post,
    isExpanded: Boolean,
    showPostDescriptionBottomSheet: () -> Unit,
    changeTextExpansionState: (Boolean) -> Unit
) {
    // This is a local copy, so repeated taps keep toggling. The caller is told each new state
    // through changeTextExpansionState.
    var isTextExpanded = isTextExpanded
    bodyText.text = text
    container.isVisible = !text.isNullOrBlank()
    // For example, 151 characters makes subText visible and sets two lines unless expanded. At
    // exactly 150 the full text shows and there is no toggle.
    val lengthRange = (text?.length ?: 0) > 150
    // The starting line count comes from the text length and the saved isTextExpanded state.
    bodyText.maxLines = if (lengthRange && !isTextExpanded) 2 else Int.MAX_VALUE
    subText.isVisible = lengthRange
    subText.setOnClickListener {
        if (isExpanded) {
            showPostDescriptionBottomSheet()
        } else {
            isTextExpanded = !isTextExpanded
            bodyText.maxLines = if (isTextExpanded) Int.MAX_VALUE else 2
            changeTextExpansionState(isTextExpanded)
        }
    }

}

fun PostTextBinding.bindText(
    text: String?,
    isTextExpanded: Boolean,
    post: Post,
    changeTextExpansionState: (Boolean) -> Unit
) {
    // Passing false for isExpanded means a tap always toggles inline, and the empty sheet lambda
    // never runs.
    bindText(text,isTextExpanded,post,false, { },
        changeTextExpansionState)
}

/**
 * The feed's usual text binding: long text starts collapsed and a tap on the toggle expands or
 * collapses it in place; [onToggle] lets the holder remember the state for the next bind.
 */
fun PostTextBinding.bindTextWithDefaults(
    text: String?,
    isExpanded: Boolean,
    post: Post,
    onToggle: () -> Unit
) {
    bindText(text, isExpanded, post) { onToggle() }
}
