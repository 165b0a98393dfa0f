/*
 * Process-wide holder of an ordered URL list and an insertion-ordered string map.
 */
package com.cyvira.common.presentation.ui.widgets

import java.util.LinkedHashMap
import java.util.LinkedList

object NostraWebViewManager {
    val urlHistory = LinkedList<String>()
    val urlCache = LinkedHashMap<String, String>()
}
