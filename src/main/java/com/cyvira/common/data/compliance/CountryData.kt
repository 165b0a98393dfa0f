/*
 * Serializable country entry with nullable name, id, code, flag and region, plus an isSelected
 * flag that defaults to false.
 */
package com.cyvira.common.data.compliance

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class CountryData(
    val name: String? = null,
    val id: String? = null,
    val code: String? = null,
    val flag: String? = null,
    val region: String? = null,
    val isSelected: Boolean = false
) : BaseModel()
