package kotlinx.coroutines.selects

import java.util.Collections
import kotlin.coroutines.Continuation

open class UnbiasedSelectImplementation<R> protected constructor() : SelectImplementation<R>(null) {

    // Shuffles the registered clauses so that none of them is favoured, then selects as usual.
    final override fun l(continuation: Continuation<*>): Any? {
        // The shuffle runs before super.l so the base selection sees the clauses in random order;
        // moving it after would restore registration-order bias.
        Collections.shuffle(clauses)
        return super.l(continuation)
    }

    final override fun p(clause: SelectClause1<*>, function: Function2<*, *, *>) {
        super.p(clause, function)
    }
}
