package com.cyvira.network.utils

/**
 * Marker type with no members; NetworkUtils only checks whether an instance is set before reading
 * login state.
 */
interface INetworkAppUtils {
}
