/*
 * Defines the login's backend operations as functions that return a Flow of Result, so a caller
 * collects each call's states rather than awaiting one value.
 */
package com.selrofen.nostra_login.repository

import com.selrofen.nostra_login.model.FetchCountriesResponse
import com.selrofen.nostra_login.model.FirebaseLoginTokenResponse
import com.selrofen.nostra_login.model.NostraUserAuthRequest
import com.selrofen.nostra_login.model.NostraUserAuthResponse
import com.selrofen.nostra_login.model.UserCountryInfoModel
import com.cyvira.common.data.compliance.UserProfileGoogleResponse
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow

/**
 * Backend calls of the login: each flow emits Loading, then one result.
 */
interface AuthApiRepository {
    fun fetchCountries(): Flow<Result<FetchCountriesResponse>>
    /**
     * The success value is nullable, so a collector must handle a result that carries no region
     * info.
     */
    fun fetchUserRegionInfo(): Flow<Result<UserCountryInfoModel?>>
    fun fetchUserDobFromGoogle(accessToken: String): Flow<Result<UserProfileGoogleResponse>>
    /**
     * This call takes a request object, so the caller builds the login payload before collecting.
     */
    fun performUserLogin(request: NostraUserAuthRequest): Flow<Result<NostraUserAuthResponse>>
    fun fetchFirebaseLoginToken(): Flow<Result<FirebaseLoginTokenResponse>>
}
