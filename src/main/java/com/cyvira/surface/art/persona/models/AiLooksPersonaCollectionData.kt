package com.cyvira.surface.art.persona.models

/**
 * Equality and copy() cover all six fields, so toggling selected yields an unequal instance.
 */
data class AiLooksPersonaCollectionData(
    val id:String,
    val title:String,
    val iconUrl:Int,
    val selected:Boolean = false,
    val nextTray:String? = null,
    val weight: Int
)
