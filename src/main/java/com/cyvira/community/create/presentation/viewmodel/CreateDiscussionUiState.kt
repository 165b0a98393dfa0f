/*
 * Holds one snapshot of the discussion-creation screen: the selected thread, the text fields, the
 * feature, the location, the success and error results, and the loading and dialog flags.
 */
package com.cyvira.community.create.presentation.viewmodel

import com.cyvira.common.data.compliance.LocationData
import com.cyvira.community.create.data.model.FetchDefaultThreadFeature
import com.cyvira.community.create.data.model.SelectedThreadData
import com.cyvira.network.ErrorResponse

data class CreateDiscussionUiState(
    val selectedThreadData: SelectedThreadData,
    val title: String?,
    val feature: FetchDefaultThreadFeature,
    val description: String?,
    val locationData: LocationData?,
    val discussionPostCreationSuccess: Boolean,
    val error: ErrorResponse?,
    val enableDiscussions: Boolean,
    val loading: Boolean?,
    val showDiscardDialog: Boolean
){
    /**
     * The no-argument default has an empty thread selection, the DISCUSSIONS feature, no text, no
     * error and discussions enabled, with loading false rather than null and the discard dialog
     * hidden.
     */
    constructor():
            this(
        SelectedThreadData(),
        null,
        FetchDefaultThreadFeature.DISCUSSIONS,
        null,
        null,
        false,
        null,
        enableDiscussions = true,
        false,
        false)
}
