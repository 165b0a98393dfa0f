// Stand-in for MoEngage's core SDK (not served): partner SDKs MoEngage can run behind.
package com.moengage.core.model

enum class IntegrationPartner {
    SEGMENT,
    M_PARTICLE
}
