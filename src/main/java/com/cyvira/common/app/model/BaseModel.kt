package com.cyvira.common.app.model

import kotlinx.serialization.Serializable

/**
 * Common supertype of the request and response models; it adds no serialized fields.
 */
@Serializable
abstract class BaseModel
