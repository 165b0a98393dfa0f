/*
 * A flow collector whose emit ignores every value it receives.
 */
package com.cyvira.common.utils

import kotlinx.coroutines.flow.FlowCollector

class CollectViewStateCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
    }
}
