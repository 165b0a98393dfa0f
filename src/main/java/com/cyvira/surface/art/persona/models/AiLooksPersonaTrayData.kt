/*
 * One persona tray with its type, title, optional description, supported weight and a list of
 * collections whose entries may be null.
 */
package com.cyvira.surface.art.persona.models

data class AiLooksPersonaTrayData(
    val id:String,
    val trayType:String,
    val trayTitle:String,
    val trayDescription:String?,
    val supportedWeight:Int,
    val collections:List<AiLooksPersonaCollectionData?>
)
