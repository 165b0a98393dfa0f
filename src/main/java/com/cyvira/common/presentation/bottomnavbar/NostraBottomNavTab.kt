/*
 * Models five bottom bar tabs as a sealed hierarchy and maps each one to a fixed position from 0
 * to 4 and back. fromIndex builds a tab with an empty label and icon 0, and indexOf reads the
 * position from the tab's type alone, ignoring its fields.
 */
package com.cyvira.common.presentation.bottomnavbar

import androidx.annotation.DrawableRes

sealed class NostraBottomNavTab {

    data class Connect(
        val label: String = "",
        @DrawableRes val resourceIconId: Int = 0,
    ): NostraBottomNavTab()

    data class Quick(
        val label: String = "",
        @DrawableRes val resourceIconId: Int = 0,
    ): NostraBottomNavTab()

    data class Play(
        val label: String = "",
        @DrawableRes val resourceIconId: Int = 0,
    ): NostraBottomNavTab()

    data class Chat(
        val label: String = "",
        @DrawableRes val resourceIconId: Int = 0,
    ): NostraBottomNavTab()

    data class Profile (
        val label: String = "",
        @DrawableRes val resourceIconId: Int = 0,
    ): NostraBottomNavTab()

    companion object {
        /**
         * Any index outside 0 to 4 falls back to Connect. For example, fromIndex(7) returns
         * Connect, so indexOf(fromIndex(7)) gives 0, not 7.
         */
        fun fromIndex(index: Int): NostraBottomNavTab {
            return when(index) {
                0 -> Connect("", 0)
                1 -> Quick("", 0)
                2 -> Play("", 0)
                3 -> Chat("", 0)
                4 -> Profile("", 0)
                else -> Connect("", 0)
            }
        }

        fun indexOf(tab: NostraBottomNavTab): Int {
            // No else branch is needed because the sealed class lets the compiler check that all
            // five subclasses are covered.
            return when(tab) {
                is Connect -> 0
                is Quick -> 1
                is Play -> 2
                is Chat -> 3
                is Profile -> 4
            }
        }

    }

}
