/*
 * Implements many small callbacks as one Function1 whose kind, fixed at construction, chooses the
 * branch invoke runs. Each branch casts p1 to the type it expects, so passing another type throws
 * ClassCastException. Configuration branches change the receiver they are handed, such as Remote
 * Config settings, HTTP timeouts, content negotiation, Json builders or a graphics layer, and
 * return Unit. Other branches map a value to a string or to a load state. Kind 26 builds its JSON
 * converter from a new kind 27 instance, so those two branches work together.
 */
package app.lambda.config

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.paging.CombinedLoadStates
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

// Shared function object; kind selects which lambda body runs.
class ConfigLambda(
    val kind: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Formats one map entry as key=value; for example key "a" with value 1 gives
                // "a=1", and a null key or value prints as null.
                val entry = p1 as Map.Entry<*, *>
                return "${entry.key}=${entry.value}"
            }

            1 -> {
                val value = p1 as String
                // Only a leading lowercase character is title-cased, using the default locale, so
                // "hello" becomes "Hello" while "Hello" and "" come back as given.
                return if (value.isEmpty()) value else value.replaceFirstChar {
                    if (it.isLowerCase()) {
                        it.titlecase(Locale.getDefault())
                    } else {
                        it.toString()
                    }
                }
            }

            2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                return Unit
            }

            15 -> {
                return Unit
            }

            16 -> {
                return Unit
            }

            17 -> {
                val builder = p1 as FirebaseRemoteConfigSettings.Builder
                builder.setMinimumFetchIntervalInSeconds(43200L)
                return Unit
            }

            18 -> {
                return Unit
            }

            19 -> {
                return Unit
            }

            20, 22 -> {
                // Kinds 20 and 22 share one mapping, which takes the refresh LoadState out of the
                // combined paging states.
                return (p1 as CombinedLoadStates).refresh
            }

            21 -> {
                throw NullPointerException()
            }

            23 -> {
                return false
            }

            24 -> {
                val scope = p1 as GraphicsLayerScope
                scope.rotationZ = 180f
                return Unit
            }

            25 -> {
                val configuration = p1 as HttpTimeoutConfig
                configuration.requestTimeoutMillis = 30000L
                configuration.connectTimeoutMillis = 15000L
                configuration.socketTimeoutMillis = 15000L
                return Unit
            }

            26 -> {
                val config = p1 as ContentNegotiationConfig
                config.register(
                    ContentType.Application.Json,
                    KotlinxSerializationConverter(Json(builderAction = ConfigLambda(27) as JsonBuilder.() -> Unit))
                )
                return Unit
            }

            27 -> {
                val builder = p1 as JsonBuilder
                builder.prettyPrint = true
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                return Unit
            }

            28 -> {
                val builder = p1 as JsonBuilder
                builder.prettyPrint = true
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                // On top of the kind 27 settings, null properties are left out when encoding, and
                // when decoding, values that cannot fit a property with a default fall back to
                // that default.
                builder.explicitNulls = false
                builder.coerceInputValues = true
                return Unit
            }

            else -> {
                return Unit
            }
        }
    }
}
