/*
 * Keys values by DataIdentifier in a ConcurrentHashMap, so any thread can read and write without
 * extra locking. Callers either cast the Any result or use the typed getData.
 */
package com.cyvira.common

import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide store for data shared between screens during one app session (the logged-in user,
 * the current community, a pending push redirection, the app config, the advertising id). Nothing
 * is persisted.
 */
object InMemorySessionDataHolder {

    enum class DataIdentifier {
        USER_DATA,
        COMMUNITY_DATA,
        NOTIFICATION_REDIRECTION_DATA,
        APP_CONFIG,
        ADVERTISING_ID
    }

    private val data = ConcurrentHashMap<DataIdentifier, Any>()

    /** Stores [value] under [identifier]; a null value removes the entry. */
    @JvmStatic
    fun setData(identifier: DataIdentifier, value: Any?) {
        // ConcurrentHashMap rejects null values, so a null value is handled as a removal instead
        // of being stored.
        if (value == null) data.remove(identifier) else data[identifier] = value
    }

    @JvmStatic
    fun getData(identifier: DataIdentifier): Any? = data[identifier]

    /** The value under [identifier] when it is a [clazz], else null. */
    @JvmStatic
    fun <T> getData(identifier: DataIdentifier, clazz: Class<T>): T? =
        data[identifier]?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }

    @JvmStatic
    fun remove(identifier: DataIdentifier) {
        data.remove(identifier)
    }
}
