/*
 * The two outcomes of one sync run: done, or try later.
 */
package com.cyvira.superset.sync

sealed class EventsSyncResult {

    data object Success : EventsSyncResult()
    data object Retry : EventsSyncResult()
}
