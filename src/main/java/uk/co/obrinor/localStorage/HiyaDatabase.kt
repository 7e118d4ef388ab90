/*
 * Defines the app's single Room database of booking, user, local-info and handover-photo tables,
 * and hands out one shared instance of it. getInstance builds the database lazily under a lock.
 * buildDatabase registers migrations that carry an installed database from versions 1 to 6 up to
 * version 7 one step at a time. Each migration runs raw SQL that must leave the tables exactly as
 * the entity classes describe, or Room rejects the opened database.
 */
package uk.co.obrinor.localStorage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Raising the version needs a matching Migration ending at the new number in buildDatabase, or the
 * destructive fallback wipes stored rows on upgrade.
 */
@Database(
    entities = [
        CurrentActiveBooking::class,
        CurrentActiveBookingExtraDetails::class,
        HiyaUser::class,
        KaasLocalInfo::class,
        VehicleHandoverPhoto::class
    ],
    version = 7,
    exportSchema = true
)
@TypeConverters(
    RoomTypeConverters::class
)
/**
 * Room generates the concrete subclass, and each abstract accessor returns a DAO bound to this
 * database.
 */
abstract class HiyaDatabase : RoomDatabase() {

    abstract fun currentActiveBookingDao(): CurrentActiveBookingDao
    abstract fun currentActiveBookingExtraDetailsDao(): CurrentActiveBookingExtraDetailsDao
    abstract fun hiyaUserDao(): HiyaUserDao
    abstract fun kaasLocalInfoDao(): KaasLocalInfoDao
    abstract fun vehicleHandoverPhotoDao() : VehicleHandoverPhotosDao

    companion object {
        private const val HIYA_DATABASE_NAME = "Hiya_database"

        /**
         * Volatile so that a thread reading INSTANCE outside the lock sees a reference fully
         * published by the thread that built it.
         */
        @Volatile
        private var INSTANCE: HiyaDatabase? = null

        fun getInstance(context: Context): HiyaDatabase {
            var instance = INSTANCE
            if (instance == null) {
                // INSTANCE is read again inside the lock because another thread may have built the
                // database while this one waited. Without that second check, two instances would
                // open the same file.
                synchronized(this) {
                    instance = INSTANCE
                    if (instance == null) {
                        instance =
                            buildDatabase(context)
                        INSTANCE = instance
                    }
                }
            }
            // Not null here, because either the first read found an instance or the locked block
            // assigned one.
            return instance!!
        }

        private fun buildDatabase(context: Context): HiyaDatabase {
            // applicationContext stops the singleton from holding on to an Activity. Room runs the
            // registered migrations in sequence from the stored version; for example, a version 4
            // file runs 4_5, 5_6 and 6_7. Only when no chain reaches 7 does the fallback drop and
            // recreate every table, losing its rows.
            return Room.databaseBuilder(
                context.applicationContext,
                HiyaDatabase::class.java,
                HIYA_DATABASE_NAME
            ).fallbackToDestructiveMigration()
                .addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRATION_6_7
                )
                .build()
        }

        /**
         * Only adds the extra-details table keyed by a non-null bookingRef. IF NOT EXISTS leaves
         * an already present table untouched.
         */
        private val MIGRATION_1_2 = object : Migration(1,2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `current_active_bookings_extra_details` (`bookingRef` TEXT NOT NULL, `vehicleTitle` TEXT, `rating` REAL, `ratingCount` INTEGER, `startDate` INTEGER, `stateString` TEXT, `pickedUp` INTEGER, `returned` INTEGER, `state` INTEGER, `parkingInstructions` TEXT, `accessInstructions` TEXT, `keyInstructions` TEXT, `startInstructions` TEXT, `otherQuirks` TEXT, `postcode` TEXT, `firstLine` TEXT, `secondLine` TEXT, `city` TEXT, `county` TEXT, `lat` REAL, `lng` REAL, PRIMARY KEY(`bookingRef`))")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2,3) {
            // Rebuilds current_active_bookings by creating a new table, copying six columns,
            // dropping the old one and renaming, so any other old columns are discarded. It then
            // adds nullable quickstartType, which is NULL for copied rows, and creates
            // key_core_2_local.
            override fun migrate(database: SupportSQLiteDatabase) {

                // table to keep (different schema)
                database.execSQL("CREATE TABLE current_active_bookings_new (`bookingRef` TEXT NOT NULL, `endDate` INTEGER, `isBookingQs` INTEGER, `virtualKeyId` TEXT, `virtualKeyType` TEXT, `virtualKeyIsPresent` INTEGER, PRIMARY KEY(`bookingRef`))")
                // copy the data
                database.execSQL("INSERT INTO current_active_bookings_new (bookingRef, endDate, isBookingQs, virtualKeyId, virtualKeyType, virtualKeyIsPresent) SELECT bookingRef, endDate, isBookingQs, virtualKeyId, virtualKeyType, virtualKeyIsPresent FROM current_active_bookings")
                // remove the old table
                database.execSQL("DROP TABLE current_active_bookings")
                // change the table name to the correct one
                database.execSQL("ALTER TABLE current_active_bookings_new RENAME TO current_active_bookings")

                // add the new column
                database.execSQL("ALTER TABLE `current_active_bookings` ADD COLUMN `quickstartType` TEXT")

                // add the new key_core_2_local table
                database.execSQL("CREATE TABLE IF NOT EXISTS `key_core_2_local` (`bookingRef` TEXT NOT NULL, `keyCore2SessionResponse` TEXT, `keyCore2PhoneId` TEXT, PRIMARY KEY(`bookingRef`))")
            }
        }

        private val MIGRATION_3_4 = object : Migration(3,4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows get NULL in the new column, and because the column is nullable no
                // default value is required.
                database.execSQL("ALTER TABLE `current_active_bookings_extra_details` ADD COLUMN `refuellingInstructions` TEXT")
            }
        }

        /**
         * Only keyCore2PhoneId survives the rebuild. Null values are skipped and duplicate values
         * are kept once.
         */
        private val MIGRATION_4_5 = object : Migration(4,5) {
            // The steps must run in this order: the new table has to exist before the copy, and
            // the old table must be dropped before the rename can take its name.
            override fun migrate(database: SupportSQLiteDatabase) {

                // table to keep (different schema)
                database.execSQL("CREATE TABLE key_core_2_local_new (`keyCore2PhoneId` TEXT NOT NULL, PRIMARY KEY(`keyCore2PhoneId`))")
                // copy the data
                database.execSQL("INSERT OR IGNORE INTO key_core_2_local_new (keyCore2PhoneId) SELECT keyCore2PhoneId FROM key_core_2_local WHERE keyCore2PhoneId IS NOT NULL")
                // remove the old table
                database.execSQL("DROP TABLE key_core_2_local")
                // change the table name to the correct one
                database.execSQL("ALTER TABLE key_core_2_local_new RENAME to key_core_2_local")
            }
        }

        private val MIGRATION_5_6 = object : Migration(5,6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The NOT NULL columns back the non-null Int and Boolean properties, with
                // isForPickup stored as 0 or 1. photoId has no AUTOINCREMENT, so callers supply
                // it.
                database.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_handover_photos` (`photoId` INTEGER NOT NULL, `screenInt` INTEGER NOT NULL, `listPosition` INTEGER NOT NULL, `fileLocation` TEXT, `serverPhotoId` INTEGER, `photoUrl` TEXT, `bookingRef` TEXT, `isForPickup` INTEGER NOT NULL, PRIMARY KEY(`photoId`))")
            }
        }

        private val MIGRATION_6_7 = object : Migration(6,7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable, so rows from version 6 read back with no number plate.
                database.execSQL("ALTER TABLE `current_active_bookings_extra_details` ADD COLUMN `numberPlate` TEXT")
            }
        }


    }
}
