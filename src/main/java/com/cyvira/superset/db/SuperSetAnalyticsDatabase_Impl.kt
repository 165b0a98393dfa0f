/*
 * A concrete Room database that creates, validates and opens the analytics SQLite file and hands
 * out the single DAO. createOpenHelper wires a RoomOpenHelper delegate whose callbacks do three
 * things: create the table and store the identity hash on first run, check the on-disk schema
 * against the expected one, and record the opened handle before user callbacks run. The
 * invalidation tracker watches the events table, and clearAllTables empties it and then compacts
 * the file. No migrations, auto-migration specs or DAO type converters are declared.
 */
package com.cyvira.superset.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

@Suppress("UNCHECKED_CAST")
public class SuperSetAnalyticsDatabase_Impl : SuperSetAnalyticsDatabase() {
  /**
   * Built on the first getAnalyticsEventDao call and reused afterwards. Kotlin's default lazy is
   * synchronized, so concurrent first calls still get one DAO.
   */
  private val _analyticsEventDaoImpl: Lazy<AnalyticsEventDao> = lazy {
    AnalyticsEventDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate version 1 matches @Database(version = 1). RoomOpenHelper also receives the identity
    // hashes passed after the delegate.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
	        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {

        // Column types and nullability here must agree with onValidateSchema below, or every open
        // fails validation. eventId is the primary key that lets INSERT OR REPLACE overwrite by
        // id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NostraSuperSetAnalyticsEvents` (`eventId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `eventType` TEXT NOT NULL, `eventDataToSend` TEXT, PRIMARY KEY(`eventId`))")

        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")

        // Stores the identity hash, which RoomOpenHelper compares on later opens to detect a
        // schema that differs from this code.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c7762b10eba365627d0081b87f5e6de')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {

        // Drops only the events table, then tells each registered callback about the destructive
        // migration.
        db.execSQL("DROP TABLE IF EXISTS `NostraSuperSetAnalyticsEvents`")

        // mCallbacks can be null when no callbacks were added, hence the check here and in
        // onCreate and onOpen.
        val _callbacks = this@SuperSetAnalyticsDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = this@SuperSetAnalyticsDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle is stored and the tracker initialized before user onOpen callbacks run, so
        // those callbacks see a ready database.
        this@SuperSetAnalyticsDatabase_Impl.mDatabase = db
        this@SuperSetAnalyticsDatabase_Impl.internalInitInvalidationTracker(db)
        val _callbacks = this@SuperSetAnalyticsDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes FTS sync triggers before any migration runs; this schema defines no FTS tables.
        dropFtsSyncTriggers(db)
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Each column gives name, type, not-null flag, primary-key position (1 for eventId, 0
        // otherwise) and no default; eventDataToSend is the only nullable column.
        val _columnsNostraSuperSetAnalyticsEvents: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsNostraSuperSetAnalyticsEvents.put("eventId", TableInfo.Column("eventId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNostraSuperSetAnalyticsEvents.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNostraSuperSetAnalyticsEvents.put("eventType", TableInfo.Column("eventType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNostraSuperSetAnalyticsEvents.put("eventDataToSend", TableInfo.Column("eventDataToSend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignNostraSuperSetAnalyticsEvents: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesNostraSuperSetAnalyticsEvents: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoNostraSuperSetAnalyticsEvents: TableInfo = TableInfo("NostraSuperSetAnalyticsEvents", _columnsNostraSuperSetAnalyticsEvents, _foreignNostraSuperSetAnalyticsEvents, _indicesNostraSuperSetAnalyticsEvents)
        // Reads the table as it exists on disk. Any difference in columns, foreign keys or indices
        // fails the check.
        val _existingNostraSuperSetAnalyticsEvents: TableInfo = TableInfo.read(db, "NostraSuperSetAnalyticsEvents")
        if (!_infoNostraSuperSetAnalyticsEvents.equals(_existingNostraSuperSetAnalyticsEvents)) {
          // The invalid result carries the expected and found table descriptions, which Room
          // reports when it fails the open.
          return RoomOpenHelper.ValidationResult(false,
              "NostraSuperSetAnalyticsEvents(com.cyvira.superset.db.model.SuperSetAnalyticsEvent).\n Expected:\n" +
              "${_infoNostraSuperSetAnalyticsEvents}\n Found:\n${_existingNostraSuperSetAnalyticsEvents}")
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "6c7762b10eba365627d0081b87f5e6de", "fa96f78e98e5af95a89c8e856cd2a8c2")
    // Uses the factory from the builder config, so the file name and SQLite backend come from
    // Room.databaseBuilder.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Tracks only the events table; no shadow tables or views are mapped.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "NostraSuperSetAnalyticsEvents")
  }

  public override fun clearAllTables(): Unit {
    // Refuses to run inside a suspending transaction.
    super.assertNotSuspendingTransaction()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Deletes the rows but keeps the table and its schema.
      _db.execSQL("DELETE FROM `NostraSuperSetAnalyticsEvents`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs after the transaction ends, whether or not the delete succeeded, and forces the WAL
      // contents into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Returns an empty list because no auto-migrations are declared.
    return ArrayList<Migration>()
  }

  public override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>, List<Class<out Any>>>()
    // The DAO needs no extra type converters, so its entry is an empty list.
    _typeConvertersMap.put(AnalyticsEventDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns the same lazily built DAO on every call for this database instance.
   */
  public override fun getAnalyticsEventDao(): AnalyticsEventDao = _analyticsEventDaoImpl.value
}
