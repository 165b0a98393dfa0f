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
                // Sessions, app lifecycles, deep links and screen views are added in this order.
                with(builder) {
                    +sessions
                    +appLifecycles
                    +deepLinks
                    +screenViews
                }
            }
        }
    }
}
