package app.util.lambdas

import com.amplitude.android.AutocaptureOptionsBuilder

class ConsumerLambda(val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (kind) {
            // No-op callbacks
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            else -> {
                // Any kind other than 0 to 4 requires an AutocaptureOptionsBuilder argument, or
                // the cast throws ClassCastException.
                val builder = param as AutocaptureOptionsBuilder
                // Fields b through e are appended to a in this order, so a call adds four entries
                // even if some are already present.
                val options = builder.a
                options.add(builder.b)
                options.add(builder.c)
                options.add(builder.d)
                options.add(builder.e)
            }
        }
    }
}
