/*
 * Contract each analytics sink implements: record a named event with event properties and identity
 * properties.
 */
package com.cyvira.analytics

interface INostraAnalytics {
    fun trackEvent(eventName: String, properties: Map<String, Any?> = emptyMap(), identityProperties: Map<String,Any?> = emptyMap())
}
