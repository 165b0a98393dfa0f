package com.cyvira.surface.art.persona.models

/**
 * Equality and copy() cover all six fields, so toggling isSelected yields an unequal instance.
 */
data class AiLooksPersonaCollectionData(
    val id:String,
    val title:String,
    val iconUrl:Int,
    val isSelected:Boolean,
    val nextTray:String?,
    val weight: Int
)
