/*
 * Implements AnalyticsEventDao against SuperSetAnalyticsDatabase_Impl by binding SQL statements
 * directly and mapping cursor rows back to SuperSetAnalyticsEvent. Each operation wraps its work
 * in a Callable handed to CoroutinesRoom.execute. Each also opens a Sentry child span under
 * whatever span is current and finishes it in a finally block. Writes run in an explicit
 * transaction, while the read binds its row cap and releases its pooled query when done. Dates
 * pass through DateConverter and the event type through the companion's string/enum mappers, so
 * the insert and read paths must use the same column text.
 */
package com.cyvira.superset.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.cyvira.superset.SuperSetEventType
import com.cyvira.superset.db.model.DateConverter
import com.cyvira.superset.db.model.SuperSetAnalyticsEvent
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
public class AnalyticsEventDao_Impl(
  __db: SuperSetAnalyticsDatabase_Impl,
) : AnalyticsEventDao {
  /**
   * The owning database, which supplies transactions, statement compilation and the executors that
   * CoroutinesRoom runs work on.
   */
  private val __db: SuperSetAnalyticsDatabase_Impl

  /**
   * Shared converter object between Date and the Long stored in the timestamp column.
   */
  private val __dateConverter: DateConverter = DateConverter

  /**
   * Built once in init and reused for every insertEvents call.
   */
  private val __insertionAdapter: EntityInsertionAdapter<SuperSetAnalyticsEvent>

  init {
    this.__db = __db
    this.__insertionAdapter = object : EntityInsertionAdapter<SuperSetAnalyticsEvent>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `NostraSuperSetAnalyticsEvents` (`eventId`,`timestamp`,`eventType`,`eventDataToSend`) VALUES (?,?,?,?)"

      // Placeholder positions follow the column list in createQuery: 1 eventId, 2 timestamp, 3
      // eventType, 4 eventDataToSend. Changing one order without the other shifts values into the
      // wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: SuperSetAnalyticsEvent) {
        statement.bindString(1, entity.eventId)
        val _tmpTimestamp: Long? = __dateConverter.toTimestamp(entity.timestamp)
        // A null from the converter binds SQL NULL, which the NOT NULL timestamp column rejects,
        // so that insert fails and its whole batch rolls back.
        if (_tmpTimestamp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpTimestamp)
        }
        // Throws IllegalArgumentException for any event type the companion mapper has no branch
        // for, which aborts the batch.
        val _tmp: String = __SuperSetEventType_enumToString(this@AnalyticsEventDao_Impl, entity.eventType)
        statement.bindString(3, _tmp)
        val _tmpEventDataToSend: String? = entity.eventDataToSend
        // eventDataToSend is the only nullable column, so a null here is stored as NULL.
        if (_tmpEventDataToSend == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpEventDataToSend)
        }
      }
    }
    // The update adapter is built but never kept or used.
    object : EntityDeletionOrUpdateAdapter<SuperSetAnalyticsEvent>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `NostraSuperSetAnalyticsEvents` SET `eventId` = ?,`timestamp` = ?,`eventType` = ?,`eventDataToSend` = ? WHERE `eventId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SuperSetAnalyticsEvent) {
        val _tmpEventId: String = entity.eventId
        statement.bindString(1, _tmpEventId)
        val _tmpTimestamp: Long? = __dateConverter.toTimestamp(entity.timestamp)
        if (_tmpTimestamp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpTimestamp)
        }
        val _tmp: String = __SuperSetEventType_enumToString(this@AnalyticsEventDao_Impl, entity.eventType)
        statement.bindString(3, _tmp)
        val _tmpEventDataToSend: String? = entity.eventDataToSend
        if (_tmpEventDataToSend == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpEventDataToSend)
        }
        // The fifth placeholder is the WHERE key, bound to the same eventId as the first.
        statement.bindString(5, _tmpEventId)
      }
    }

  }

  public override suspend fun insertEvents(events: List<SuperSetAnalyticsEvent>): Unit {
    // Passing true asks Room to run the Callable on its transaction executor rather than its query
    // executor.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _span: ISpan? = Sentry.getSpan()
        // This is null when no Sentry span is active; the safe calls below then skip every span
        // operation.
        val _jspan: ISpan? = _span?.startChild("db.sql.room", "com.cyvira.superset.db.AnalyticsEventDao")
        val _resultSpan: ISpan? = _jspan
        val _istance: EntityInsertionAdapter<SuperSetAnalyticsEvent> =
	          __insertionAdapter
        // One transaction covers the whole list. If any row fails, endTransaction runs without
        // setTransactionSuccessful and none of the rows are kept.
        __db.beginTransaction()
        try {
          // Rows are written in list order, so with INSERT OR REPLACE two events sharing an
          // eventId leave only the later one.
          _istance.insert(events)
          __db.setTransactionSuccessful()
          _resultSpan?.setStatus(SpanStatus.OK)
          return
        } finally {
          // Runs on success and failure alike; the span is finished either way but marked OK only
          // on the success path.
          __db.endTransaction()
          _resultSpan?.finish()
        }
      }
    })
  }

  public override suspend fun deleteEvents(eventIds: List<String>): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _span: ISpan? = Sentry.getSpan()
        val _jspan: ISpan? = _span?.startChild("db.sql.room", "com.cyvira.superset.db.AnalyticsEventDao")
        val _resultSpan: ISpan? = _jspan
        // The SQL is built per call because the IN list needs one placeholder per id; for example,
        // three ids give IN (?,?,?).
        val _stringBuilder: java.lang.StringBuilder = StringBuilder("DELETE FROM NostraSuperSetAnalyticsEvents WHERE eventId IN (")
        val _inputSize: Int = eventIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // Compiled before the transaction starts. Ids that are not in the table match nothing and
        // are ignored.
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        var _argIndex: Int = 1
        // Binding starts at index 1 and follows list order, matching the placeholders appended
        // above.
        for (_item: String in eventIds) {
          _stmt.bindString(_argIndex, _item)
          _argIndex++
        }
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          _resultSpan?.setStatus(SpanStatus.OK)
        } finally {
          __db.endTransaction()
          _resultSpan?.finish()
        }
      }
    })
  }

  public override suspend fun getEvents(): List<SuperSetAnalyticsEvent> {
    // The cap is a bound parameter rather than literal SQL; it is filled with 100 just below.
    val _sql: String = "SELECT * FROM NostraSuperSetAnalyticsEvents LIMIT ?"
    // Pooled query object with one argument slot. It must be released, which the finally block
    // does after the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, 100)
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Passing false makes this a plain read, not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<SuperSetAnalyticsEvent>> {
      public override fun call(): List<SuperSetAnalyticsEvent> {
        val _span: ISpan? = Sentry.getSpan()
        val _jspan: ISpan? = _span?.startChild("db.sql.room", "com.cyvira.superset.db.AnalyticsEventDao")
        val _resultSpan: ISpan? = _jspan
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column indices are looked up by name once per call, so column order in the table does
          // not matter; a missing column throws.
          val _cursorIndexOfEventId: Int = getColumnIndexOrThrow(_cursor, "eventId")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfEventType: Int = getColumnIndexOrThrow(_cursor, "eventType")
          val _cursorIndexOfEventDataToSend: Int = getColumnIndexOrThrow(_cursor, "eventDataToSend")
          // Pre-sized to the row count; an empty table yields an empty list, not null.
          val _result: ArrayList<SuperSetAnalyticsEvent> =
	            ArrayList<SuperSetAnalyticsEvent>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SuperSetAnalyticsEvent
            val _tmpEventId: String
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId)
            // The timestamp is read through a nullable Long so that a NULL column reaches the
            // converter as null rather than as a number.
            val _tmpTimestamp: Date?
            val _tmp: Long?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp)
            }
            _tmpTimestamp = __dateConverter.toDate(_tmp)
            // The entity needs a non-null Date, so a row whose timestamp converts to null aborts
            // the whole read with IllegalStateException.
            if (_tmpTimestamp == null) {
              throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            }
            val _tmpEventType: SuperSetEventType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfEventType)
            // An eventType string the mapper does not know throws, which fails the whole page
            // rather than skipping the row.
            _tmpEventType = __SuperSetEventType_stringToEnum(this@AnalyticsEventDao_Impl, _tmp_1)
            val _tmpEventDataToSend: String?
            if (_cursor.isNull(_cursorIndexOfEventDataToSend)) {
              _tmpEventDataToSend = null
            } else {
              _tmpEventDataToSend = _cursor.getString(_cursorIndexOfEventDataToSend)
            }
            _item = SuperSetAnalyticsEvent(_tmpEventId,_tmpTimestamp,_tmpEventType,_tmpEventDataToSend)
            _result.add(_item)
          }
          return _result
        } finally {
          // Order: close the cursor, finish the span, then return the statement to the pool. These
          // steps run even when mapping throws.
          _cursor.close()
          _resultSpan?.finish()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun __SuperSetEventType_enumToString(
      _this: AnalyticsEventDao_Impl,
      __value: SuperSetEventType,
    ): String {
      val _result: String
      // Only LoginEvent has a stored string and any other value throws, so a new type needs a
      // branch here and a matching one in stringToEnum.
      when (__value) {
        SuperSetEventType.LoginEvent -> {
          _result = "LoginEvent"
        }
        else -> {
          throw IllegalArgumentException("Can't convert enum to string, unknown enum value: ${__value}")
        }
      }
      return _result
    }

    @JvmStatic
    public fun __SuperSetEventType_stringToEnum(
      _this: AnalyticsEventDao_Impl,
      __value: String,
    ): SuperSetEventType {
      val _result: SuperSetEventType
      // The match is exact and case-sensitive; for example, "loginEvent" throws
      // IllegalArgumentException.
      when (__value) {
        "LoginEvent" -> {
          _result = SuperSetEventType.LoginEvent
        }
        else -> {
          throw IllegalArgumentException("Can't convert value to enum, unknown value: ${__value}")
        }
      }
      return _result
    }
  }
}
