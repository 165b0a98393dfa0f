/*
 * Constants use mixed case, and kotlinx serialization writes them exactly as declared.
 */
package com.cyvira.common.data.community

import kotlinx.serialization.Serializable

/** Whether the feed header shows all of a community or one thread. */
@Serializable
enum class ThreadSelectionType {
    All,
    Person
}
