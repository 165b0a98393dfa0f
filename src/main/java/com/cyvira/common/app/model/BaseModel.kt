package com.cyvira.common.app.model

import kotlinx.serialization.Serializable

/**
 * Common supertype of the request and response models; it adds no serialized fields. Models are
 * java.io.Serializable so they can travel in a Bundle.
 */
@Serializable
abstract class BaseModel : java.io.Serializable
