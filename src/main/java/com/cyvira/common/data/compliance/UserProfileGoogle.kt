package com.cyvira.common.data.compliance

import kotlinx.serialization.Serializable

/** The part of the Google People profile the app reads: the birthdays. */
@Serializable
data class UserProfileGoogle(val birthdays: List<Birthday>? = null)
