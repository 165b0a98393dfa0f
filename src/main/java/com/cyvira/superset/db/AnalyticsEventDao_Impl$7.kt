/*
 * A Callable typed to yield a list of SuperSetAnalyticsEvent, tagged with the same Sentry
 * operation and description as the DAO's database calls; its finalize throws as well as call.
 */
package com.cyvira.superset.db

import com.cyvira.superset.db.model.SuperSetAnalyticsEvent
import io.sentry.ISpan
import io.sentry.Sentry
import java.util.concurrent.Callable

// Opens a Sentry child span, then always ends in a NullPointerException.
internal class `AnalyticsEventDao_Impl$7` : Callable<List<SuperSetAnalyticsEvent>> {
  public override fun call(): List<SuperSetAnalyticsEvent> {
    val _span: ISpan? = Sentry.getSpan()
    _span?.startChild("db.sql.room", "com.cyvira.superset.db.AnalyticsEventDao")
    throw NullPointerException()
  }

  public fun finalize() {
    throw NullPointerException()
  }
}
