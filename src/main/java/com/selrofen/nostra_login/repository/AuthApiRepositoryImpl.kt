/*
 * Implements the authentication repository as cold flows that report request progress and outcome
 * as Result values. fetchCountries and fetchUserRegionInfo each emit Loading, then on
 * Dispatchers.IO tag the thread's traffic, send a GET over HTTPS through the shared Ktor client,
 * and map the HTTP status to Success or Error, with help from networkHandler and the companion
 * handleException. A Success whose body reports a status other than NOSTRA_OK is then turned into
 * a ServerError. The other three calls hand the work to helper functions and only turn exceptions
 * that escape them into Error results.
 */
package com.selrofen.nostra_login.repository

import android.net.TrafficStats
import android.util.Log
import com.selrofen.nostra_login.AppConfig
import com.selrofen.nostra_login.BuildConfig
import com.selrofen.nostra_login.model.FetchCountriesResponse
import com.selrofen.nostra_login.model.FirebaseLoginTokenResponse
import com.selrofen.nostra_login.model.NostraUserAuthRequest
import com.selrofen.nostra_login.model.NostraUserAuthResponse
import com.selrofen.nostra_login.model.UserCountryInfoModel
import com.cyvira.common.data.compliance.UserProfileGoogleResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class AuthApiRepositoryImpl : AuthApiRepository  {
    /**
     * One handler per repository; the two inline requests use it to turn a 401 or any other
     * non-2xx response into an Error result.
     */
    internal val networkHandler = NetworkRequestHandler()

    /**
     * Each collection sends a new request and emits Loading followed by exactly one Result.
     */
    override fun fetchCountries(): Flow<Result<FetchCountriesResponse>> = flow {
        emit(Result.Loading)
        try {
            val httpMethod = HttpMethod.GET
            val requestHeaders = emptyMap<String, String>()
            val queryParams = emptyMap<String, Any?>()
            // The block's value becomes result; the early exits use return@withContext, so they
            // leave only this IO block and the status check below still runs.
            val result: Result<FetchCountriesResponse> = withContext(Dispatchers.IO) {
                val apiHost = "connect-api.example"
                val apiPath = "api/v2/geo/countryList"
                // Tags this thread's traffic until the request has completed
                TrafficStats.setThreadStatsTag(12345)
                val pathSegments = apiPath.split("/")
                val response = try {
                    val httpClient = NostraHttpClientManager.getHttpClient()
                    httpClient.request {
                        method = httpMethod.toKtorHttpMethod()
                        url {
                            protocol = URLProtocol.HTTPS
                            host = apiHost
                            appendPathSegments(*pathSegments.toTypedArray())
                        }
                        headers {
                            mapOf(HttpHeaders.ContentType to "application/json").forEach { (key, value) ->
                                append(key, value)
                            }
                            requestHeaders.forEach { (key, value) ->
                                append(key, value)
                            }
                        }
                        queryParams.forEach { (key, value) ->
                            parameter(key, value)
                        }
                    }
                } catch (e: NoTransformationFoundException) {
                    // This clause must stay ahead of the generic Exception clause, which would
                    // otherwise catch it; it becomes a ParsingError and is not logged.
                    return@withContext Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", e), null)
                } catch (e: Exception) {
                    // Any other failure to get a response goes to the companion handler with the
                    // method, host and path, and the Result it returns is used as-is.
                    return@withContext NetworkRequestHandler.handleException(httpMethod, apiHost, apiPath, e)
                } finally {
                    // Runs on both the normal path and the early returns, so the tag is cleared
                    // even when the request throws; the body is read after this point, untagged.
                    TrafficStats.clearThreadStatsTag()
                }
                when {
                    // Branches are checked in order: any 2xx status decodes the body, and a 401 is
                    // never 2xx, so it always reaches the next branch.
                    response.status.isSuccess() -> {
                        val apiResponse: FetchCountriesResponse? = try {
                            // The body is read as UTF-8 and decoded with the shared Json instance;
                            // on failure only the exception message is logged, and the Error
                            // carries a new generic exception rather than the original.
                            val body = response.bodyAsText(Charsets.UTF_8)
                            ObjectSerializer.json.decodeFromString(FetchCountriesResponse.serializer(), body)
                        } catch (e: Exception) {
                            Log.e("NetworkRequestHandler", "${httpMethod.value} $apiHost+$apiPath : Error=Unable to parse response body, Exception(${e.message})")
                            return@withContext Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")), null)
                        }
                        if (apiResponse != null) {
                            // The response headers are attached as a map from each header name to
                            // its list of values.
                            Result.Success(apiResponse, response.headers.toMap())
                        } else {
                            Log.e("NetworkRequestHandler", "${httpMethod.value} $apiHost+$apiPath :  Error=Unable to parse response body")
                            Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")), null)
                        }
                    }
                    response.status == HttpStatusCode.Unauthorized -> {
                        // The session is cleared before the handler builds its Error, so it is
                        // already gone by the time the collector sees the failure.
                        NetworkUtils.clearSession()
                        networkHandler.handleUnauthorizedError(httpMethod, apiHost, apiPath, response)
                    }
                    else -> {
                        // Every remaining status, such as 404 or 500, is mapped by the handler.
                        networkHandler.handleServerError(httpMethod, apiHost, apiPath, response)
                    }
                }
            }
            // A request can succeed at the HTTP level and still fail at the application level: an
            // HTTP 200 whose body status is not NOSTRA_OK becomes Error(ServerError) with the
            // body's error message, or a null message. Error results pass through unchanged.
            val updatedResult = if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK){
                Result.Error(ErrorResponse(Failure.ServerError, result.data.error?.message, null), null)
            } else {
                result
            }
            emit(updatedResult)
        } catch (e: Exception) {
            // Anything thrown outside the inner handlers ends here as a ParsingError that carries
            // the exception and its message.
            emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null))
        }
    }

    /**
     * Follows the same pipeline as fetchCountries, but takes its host and path from AppConfig and
     * decodes a UserCountryInfoModel.
     */
    override fun fetchUserRegionInfo() : Flow<Result<UserCountryInfoModel?>> = flow {
        emit(Result.Loading)
        try {
            val httpMethod = HttpMethod.GET
            val requestHeaders = emptyMap<String, String>()
            val queryParams = emptyMap<String, Any?>()
            val result: Result<UserCountryInfoModel?> = withContext(Dispatchers.IO) {
                val apiHost = AppConfig.apiHost
                val apiPath = AppConfig.GEO_DETAILS_ENDPOINT
                // Tags this thread's traffic until the request has completed
                TrafficStats.setThreadStatsTag(12345)
                val pathSegments = apiPath.split("/")
                val response = try {
                    val httpClient = NostraHttpClientManager.getHttpClient()
                    httpClient.request {
                        method = httpMethod.toKtorHttpMethod()
                        url {
                            protocol = URLProtocol.HTTPS
                            host = apiHost
                            appendPathSegments(*pathSegments.toTypedArray())
                        }
                        headers {
                            mapOf(HttpHeaders.ContentType to "application/json").forEach { (key, value) ->
                                append(key, value)
                            }
                            requestHeaders.forEach { (key, value) ->
                                append(key, value)
                            }
                        }
                        queryParams.forEach { (key, value) ->
                            parameter(key, value)
                        }
                    }
                } catch (e: NoTransformationFoundException) {
                    return@withContext Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", e), null)
                } catch (e: Exception) {
                    return@withContext NetworkRequestHandler.handleException(httpMethod, apiHost, apiPath, e)
                } finally {
                    TrafficStats.clearThreadStatsTag()
                }
                when {
                    response.status.isSuccess() -> {
                        val apiResponse: UserCountryInfoModel? = try {
                            val body = response.bodyAsText(Charsets.UTF_8)
                            ObjectSerializer.json.decodeFromString(UserCountryInfoModel.serializer(), body)
                        } catch (e: Exception) {
                            Log.e("NetworkRequestHandler", "${httpMethod.value} $apiHost+$apiPath : Error=Unable to parse response body, Exception(${e.message})")
                            return@withContext Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")), null)
                        }
                        if (apiResponse != null) {
                            Result.Success(apiResponse, response.headers.toMap())
                        } else {
                            Log.e("NetworkRequestHandler", "${httpMethod.value} $apiHost+$apiPath :  Error=Unable to parse response body")
                            Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")), null)
                        }
                    }
                    response.status == HttpStatusCode.Unauthorized -> {
                        NetworkUtils.clearSession()
                        networkHandler.handleUnauthorizedError(httpMethod, apiHost, apiPath, response)
                    }
                    else -> {
                        networkHandler.handleServerError(httpMethod, apiHost, apiPath, response)
                    }
                }
            }
            // Reads statusCode instead of status, and uses safe calls because the result type is
            // nullable; as in fetchCountries, a body status other than NOSTRA_OK turns the Success
            // into a ServerError.
            val updatedResult = if (result is Result.Success && result.data?.statusCode != NostraApiStatus.NOSTRA_OK){
                Result.Error(ErrorResponse(Failure.ServerError, result.data?.error?.message, null), null)
            } else {
                result
            }
            emit(updatedResult)
        } catch (e : Exception){
            emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null))
        }
    }

    /**
     * Builds an Error with the generic message, the given failure type and the exception, with no
     * attachment; performUserLogin uses it for IOException.
     */
    internal fun createErrorResult(e: Exception?, failureType: Failure): Result.Error<Nothing> {
        val errorResponse = ErrorResponse(failureType, "Something went wrong!", e)
        val errorAttachment = null
        return Result.Error(errorResponse, errorAttachment)
    }

    /**
     * Builds the same Error shape as createErrorResult; performUserLogin uses it for every failure
     * other than IOException.
     */
    internal fun createFallbackErrorResult(e: Exception?, failureType: Failure): Result.Error<Nothing> {
        val errorResponse = ErrorResponse(failureType, "Something went wrong!", e)
        val errorAttachment = null
        return Result.Error(errorResponse, errorAttachment)
    }

    /**
     * fetchUserDobFromGoogleFlow emits Loading and then one result; an exception it lets out becomes
     * an error.
     */
    override fun fetchUserDobFromGoogle(accessToken: String): Flow<Result<UserProfileGoogleResponse>> = flow {
        // The collector itself is passed, so everything the helper emits goes straight to this
        // flow's caller; on failure the message is logged only in debug builds.
        try {
            fetchUserDobFromGoogleFlow(this, accessToken)
        } catch (e: Exception) {
            if (BuildConfig.DEBUG ) Log.e("AuthApiRepositoryImpl", "fetchUserDobFromGoogle: ${e.message}")
            emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null))
        }
    }

    /**
     * Nothing is emitted here before the helper runs. A failure becomes NetworkConnection when it
     * is an IOException and ParsingError otherwise, and both keep the generic message instead of
     * the exception's own.
     */
    override fun performUserLogin(request: NostraUserAuthRequest) : Flow<Result<NostraUserAuthResponse>> = flow {
        try {
            // Passes the repository instance, not the flow collector.
            performUserLoginFlow(request = request, this@AuthApiRepositoryImpl)
        } catch (e: Exception) {
            if (e is IOException) {
                emit(createErrorResult(e, Failure.NetworkConnection))
            } else {
                emit(createFallbackErrorResult(e, Failure.ParsingError))
            }
        }
    }

    /**
     * Like the DOB fetch, the flow helper emits Loading and then exactly one result.
     */
    override fun fetchFirebaseLoginToken(): Flow<Result<FirebaseLoginTokenResponse>> = flow {
        try {
            fetchFirebaseLoginTokenFlow(this@AuthApiRepositoryImpl)
        } catch (e: Exception) {
            // Unlike performUserLogin, the Error keeps the exception's own message and always uses
            // ParsingError.
            emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message , e), null))
        }
    }
}
