/*
 * LoginEvent is the only event kind this enum defines.
 */
package com.cyvira.superset

/**
 * Kinds of events kept in the superset store; stored by name, so renaming a constant makes older
 * rows unreadable.
 */
enum class SuperSetEventType {
    LoginEvent
}
