/*
 * Holds the login backend's host name and the region lookup path.
 */
package com.selrofen.nostra_login

/**
 * Host and paths of the login backend calls.
 */
object AppConfig {
    const val apiHost = "connect-api.example"
    const val GEO_DETAILS_ENDPOINT = "api/v2/geo/findCountryState"
}
