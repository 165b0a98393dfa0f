/*
 * Gathers static string and CameraX helpers on a companion object, each exposed with JvmStatic.
 * Most helpers concatenate a prefix, numbers or strings and a suffix in argument order through a
 * StringBuilder. The join and concat variants return a new String, and the newBuilder variants
 * return the builder so callers can keep appending. The append variants write into a builder the
 * caller passes in, changing it before they return its whole text. The surface helpers add configs
 * to a SurfaceCombination and push combinations onto a list, returning a fresh empty combination
 * so a caller can build several in turn.
 */
package app.util.shared

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.resolutionselector.ResolutionFilter
import com.cyvira.network.NostraApiError
import java.util.ArrayList
import kotlin.jvm.internal.Intrinsics

abstract class StringHelpers : ResolutionFilter {
    companion object {
        // The null check reports the caller's own parameter name.
        @JvmStatic
        fun inflaterFrom(parent: ViewGroup?, paramName: String): LayoutInflater {
            // A null parent throws a NullPointerException that names paramName, so the non-null
            // assertion below cannot fail.
            Intrinsics.checkNotNullParameter(parent, paramName)
            return LayoutInflater.from(parent!!.context)
        }

        /**
         * Appends prefix, first, connector, second and suffix in that order; for example (3, 4,
         * "(", ", ", ")") gives "(3, 4)".
         */
        @JvmStatic
        fun joinWithIntegers(
            first: Int,
            second: Int,
            prefix: String,
            connector: String,
            suffix: String
        ): String = StringBuilder(prefix)
            .append(first)
            .append(connector)
            .append(second)
            .append(suffix)
            .toString()

        @JvmStatic
        fun concatIntSuffix(value: Int, prefix: String): String = StringBuilder(prefix)
            .append(value)
            .toString()

        @JvmStatic
        fun concatIntWithTwo(value: Int, prefix: String, suffix: String): String =
            StringBuilder(prefix)
                .append(value)
                .append(suffix)
                .toString()

        /**
         * The append helpers from here on change the caller's builder and return its full text,
         * including anything it held before the call.
         */
        @JvmStatic
        fun appendLongAndString(value: Long, suffix: String, builder: StringBuilder): String = builder
            .append(value)
            .append(suffix)
            .toString()

        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, value: Int, suffix: Char): String = builder
            .append(value)
            .append(suffix)
            .toString()

        @JvmStatic
        fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String): String = builder
            .append(value)
            .append(suffix)
            .toString()

        @JvmStatic
        fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String = builder
            .append(first)
            .append(second)
            .toString()

        /**
         * The list goes in through its toString, so listOf(1, 2) with suffix ";" adds "[1, 2];".
         */
        @JvmStatic
        fun appendListAndString(builder: StringBuilder, values: List<*>, suffix: String): String =
            builder
                .append(values)
                .append(suffix)
                .toString()

        @JvmStatic
        fun appendBoolAndChar(builder: StringBuilder, value: Boolean, suffix: Char): String = builder
            .append(value)
            .append(suffix)
            .toString()

        @JvmStatic
        fun appendBoolAndString(builder: StringBuilder, value: Boolean, suffix: String): String =
            builder
                .append(value)
                .append(suffix)
                .toString()

        /**
         * copyOf(size) trims args to size entries or pads them with nulls. With three args and
         * size 2, only the first two reach the pattern, and a padded null prints as null for %s.
         */
        @JvmStatic
        fun formatChecked(args: Array<Any?>, size: Int, pattern: String, expression: String): String =
            pattern.format(*args.copyOf(size))

        /**
         * Uses the same order as joinWithIntegers but returns the open builder rather than a
         * String.
         */
        @JvmStatic
        fun newBuilderWithInts(
            first: Int,
            second: Int,
            prefix: String,
            connector: String,
            suffix: String
        ): StringBuilder = StringBuilder(prefix)
            .append(first)
            .append(connector)
            .append(second)
            .append(suffix)

        @JvmStatic
        fun newBuilderIntTwo(value: Int, prefix: String, suffix: String): StringBuilder =
            StringBuilder(prefix)
                .append(value)
                .append(suffix)

        /**
         * Starts from an empty builder and then appends prefix, which gives the same text as
         * seeding the builder with prefix.
         */
        @JvmStatic
        fun newBuilderTwo(prefix: String, suffix: String): StringBuilder =
            StringBuilder()
                .append(prefix)
                .append(suffix)

        @JvmStatic
        fun newBuilderWithLong(prefix: String, suffix: String, value: Long): StringBuilder =
            StringBuilder(prefix)
                .append(value)
                .append(suffix)

        @JvmStatic
        fun newBuilderThree(prefix: String, infix: String, suffix: String): StringBuilder =
            StringBuilder(prefix)
                .append(infix)
                .append(suffix)

        @JvmStatic
        fun newBuilderFive(
            prefix: String,
            first: String,
            second: String,
            third: String,
            fourth: String
        ): StringBuilder = StringBuilder(prefix)
            .append(first)
            .append(second)
            .append(third)
            .append(fourth)

        @JvmStatic
        fun joinTwo(prefix: String, suffix: String): String =
            StringBuilder(prefix)
                .append(suffix)
                .toString()

        @JvmStatic
        fun joinThree(prefix: String, infix: String, suffix: String): String =
            StringBuilder(prefix)
                .append(infix)
                .append(suffix)
                .toString()

        @JvmStatic
        fun joinFour(
            prefix: String,
            left: String,
            middle: String,
            right: String
        ): String = StringBuilder(prefix)
            .append(left)
            .append(middle)
            .append(right)
            .toString()

        /**
         * Compares by equals against a new NostraApiError made with no arguments, so the result
         * depends on how that type defines equality.
         */
        @JvmStatic
        fun isEmptyError(error: NostraApiError): Boolean = error == NostraApiError()

        @JvmStatic
        fun concat(prefix: String, suffix: String): String = prefix + suffix

        @JvmStatic
        fun concat3(prefix: String, middle: String, suffix: String): String = prefix + middle + suffix

        /**
         * Shifts value by offset, scales it, then adds start; for example value 5, offset 1, scale
         * 2 and start 10 give (5 - 1) * 2 + 10 = 18.
         */
        @JvmStatic
        fun scaleOffset(value: Float, offset: Float, scale: Float, start: Float): Float =
            (value - offset) * scale + start

        /**
         * The index counts from the end starting at 1, so index 1 returns the last element, while
         * index 0 or an index above size throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun peekFromEnd(values: ArrayList<Any?>, index: Int): Any? =
            values[values.size - index]

        /**
         * Adds a config of the given type and size to combination and appends next, not
         * combination, to previous. It then returns a new empty SurfaceCombination for the
         * caller's next round.
         */
        @JvmStatic
        fun addConfigCombination(
            type: SurfaceConfig.ConfigType,
            size: SurfaceConfig.ConfigSize,
            combination: SurfaceCombination,
            previous: ArrayList<Any?>,
            next: SurfaceCombination
        ): SurfaceCombination {
            combination.addSurfaceConfig(SurfaceConfig.create(type, size))
            previous.add(next)
            return SurfaceCombination()
        }

        /**
         * Adds the primary config before the secondary one, so the combination holds them in that
         * order.
         */
        @JvmStatic
        fun addTwoConfigs(
            primaryType: SurfaceConfig.ConfigType,
            primarySize: SurfaceConfig.ConfigSize,
            combination: SurfaceCombination,
            secondaryType: SurfaceConfig.ConfigType,
            secondarySize: SurfaceConfig.ConfigSize
        ) {
            combination.addSurfaceConfig(SurfaceConfig.create(primaryType, primarySize))
            combination.addSurfaceConfig(SurfaceConfig.create(secondaryType, secondarySize))
        }

        /**
         * Appends the given combination to previous and returns a fresh empty one, dropping the
         * value from also.
         */
        @JvmStatic
        fun addCombination(previous: ArrayList<Any?>, combination: SurfaceCombination): SurfaceCombination =
            combination.also(previous::add)
                .let { SurfaceCombination() }
    }
}
