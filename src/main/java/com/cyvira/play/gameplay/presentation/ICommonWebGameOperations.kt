/*
 * Contract for the text and URL flag checks used by web game pages, implemented by
 * CommonWebGameOperationsImpl.
 */
package com.cyvira.play.gameplay.presentation

interface ICommonWebGameOperations {

    fun containsAnyOf(text: String?): Boolean
    fun shouldOpenNewWindow(url: String): Boolean
    fun shouldOverrideNewWindowLoad(url: String): Boolean

}
