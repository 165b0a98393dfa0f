package com.cyvira.superset.db

import io.sentry.ISpan
import io.sentry.Sentry
import java.util.concurrent.Callable

// Opens a Sentry child span, then always ends in a NullPointerException.
internal class `AnalyticsEventDao_Impl$5` : Callable<Unit> {
  public override fun call() {
    val _span: ISpan? = Sentry.getSpan()
    _span?.startChild("db.sql.room", "com.cyvira.superset.db.AnalyticsEventDao")
    throw NullPointerException()
  }
}
