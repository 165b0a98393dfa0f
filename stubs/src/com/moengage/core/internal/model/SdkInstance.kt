// Stand-in for MoEngage's core SDK (not served): one configured SDK instance.
package com.moengage.core.internal.model

import com.moengage.core.internal.initialisation.InitConfig

class SdkInstance(val initConfig: InitConfig)
