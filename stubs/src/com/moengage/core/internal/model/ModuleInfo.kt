// Stand-in for MoEngage's core SDK (not served): name and version of an integrated SDK module.
package com.moengage.core.internal.model

data class ModuleInfo(
    val name: String,
    val version: String,
    val isNestedModule: Boolean = false
)
