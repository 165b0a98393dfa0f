// Stand-in for MoEngage's core SDK (not served): an instance's start-up configuration.
package com.moengage.core.internal.initialisation

import com.moengage.core.model.IntegrationPartner

class InitConfig(
    val appId: String,
    var integrationPartner: IntegrationPartner? = null
)
