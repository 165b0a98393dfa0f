/*
 * Bundle and argument keys shared by the profile screens; the screen that writes an entry and the
 * one that reads it must use the same constant.
 */
package com.cyvira.userprofilev2.utils

/** Bundle key under which the profile home hands the current profile to edit profile. */
const val KEY_EDIT_PROFILE_USER_DATA = "data"

object ProfileConstants {
    /** Argument of the quick-play "explore more" listing: the section name. */
    const val CATEGORY = "name"
}
