package com.cyvira.community.data.model.feed

/**
 * One loaded page of threads.
 */
data class ThreadsData(
    val currentPage: Int,
    val threads: List<GroupThread>
)
