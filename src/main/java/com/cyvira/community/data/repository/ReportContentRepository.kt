package com.cyvira.community.data.repository

/**
 * Contract for reporting content. It declares no members yet.
 */
interface ReportContentRepository {

}
