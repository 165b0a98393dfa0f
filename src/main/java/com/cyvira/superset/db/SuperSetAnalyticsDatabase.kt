/*
 * Declares a Room database holding the single analytics events table. It builds one process-wide
 * instance lazily, on first request, from the application object.
 */
package com.cyvira.superset.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.superset.db.model.DateConverter
import com.cyvira.superset.db.model.SuperSetAnalyticsEvent
import com.cyvira.superset.db.model.SuperSetEventTypeConverter

/**
 * exportSchema = false writes no schema file. Version 1 must match the Delegate version in
 * SuperSetAnalyticsDatabase_Impl.
 */
@Database(entities = [SuperSetAnalyticsEvent::class], version = 1, exportSchema = false)
@TypeConverters(DateConverter::class, SuperSetEventTypeConverter::class)
abstract class SuperSetAnalyticsDatabase : RoomDatabase() {

    abstract fun getAnalyticsEventDao(): AnalyticsEventDao

    companion object {
        @Volatile
        private var instance: SuperSetAnalyticsDatabase? = null

        /**
         * Double-checked locking: the unlocked check skips the lock once the database is built.
         * The second check inside the lock stops two threads that both saw null from each building
         * a database.
         */
        fun getInstance(): SuperSetAnalyticsDatabase {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        // Room instantiates SuperSetAnalyticsDatabase_Impl here. The cast throws
                        // ClassCastException if the app object is not a NostraApplication.
                        instance = Room.databaseBuilder(
                            NostraAppProvider.getApp() as NostraApplication,
                            SuperSetAnalyticsDatabase::class.java,
                            "com.cyvira.android.superset.db"
                        ).build()
                    }
                }
            }
            return instance!!
        }
    }
}
