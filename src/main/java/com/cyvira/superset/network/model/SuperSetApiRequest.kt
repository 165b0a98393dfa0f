/*
 * Serializable request body that sends login events under the JSON key appLoginEvents.
 */
package com.cyvira.superset.network.model

@kotlinx.serialization.Serializable
data class SuperSetApiRequest(

    @kotlinx.serialization.SerialName("appLoginEvents")
    var loginEvents: ArrayList<SuperSetAppLoginEventsRequest>? = null,

)
