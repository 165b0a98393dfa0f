/*
 * Serialized by constant name, so renaming a constant changes the name other screens receive.
 */
package com.cyvira.common.data.community

import kotlinx.serialization.Serializable

/** What the community feed currently shows; passed between screens by name. */
@Serializable
enum class SelectedThreadType {
    HOME,
    COMMUNITY,
    GROUP,
    THREAD,
    LIVE
}
