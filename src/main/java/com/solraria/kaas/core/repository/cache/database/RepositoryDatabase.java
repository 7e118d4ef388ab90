package com.solraria.kaas.core.repository.cache.database;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solraria.kaas.core.repository.cache.dao.EcuCommandDao;
import com.solraria.kaas.core.repository.cache.dao.EcuMessageDao;
import com.solraria.kaas.core.repository.cache.dao.VirtualKeyDao;

/**
 * Defines the room database functions. How to persist the received and transmitted information.
 */
public abstract class RepositoryDatabase extends RoomDatabase {

    /**
     * Rebuilds ecu_message through rename, create, copy and drop, since SQLite's ALTER TABLE
     * cannot change an existing column's constraints. The new definition must match what schema
     * validation expects, and only the four listed columns are carried over.
     */
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // Rename the existing table.
            database.execSQL("ALTER TABLE ecu_message RENAME TO temp_ecu_message");

            // Create the new table.
            database.execSQL("CREATE TABLE ecu_message(id INTEGER PRIMARY KEY NOT NULL, " +
                    "shared_device_id TEXT, " +
                    "serial_number INTEGER NOT NULL, " +
                    "encoded_message TEXT)");

            // Copy the data
            database.execSQL("INSERT INTO ecu_message(id, shared_device_id, serial_number, encoded_message) SELECT id, shared_device_id, serial_number, encoded_message FROM temp_ecu_message");

            // Remove the old table
            database.execSQL("DROP TABLE temp_ecu_message");
        }
    };

    /**
     * Adds two nullable columns, so existing rows get NULL for both and no default value is
     * needed. This matches the nullable definitions checked at open time.
     */
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE virtual_key ADD COLUMN interval_start_date INTEGER");
            database.execSQL("ALTER TABLE virtual_key ADD COLUMN interval_end_date INTEGER");
        }
    };

    /**
     * Gets the Data Access Object for ECU Message.
     *
     * @return the ECU message dao.
     */
    public abstract EcuMessageDao getEcuMessageDao();

    /**
     * Gets the Data Access Object for Virtual Key.
     *
     * @return the virtual key dao.
     */
    public abstract VirtualKeyDao getVirtualKeyDao();

    /**
     * Gets the Data Access Object for ECU Commands.
     *
     * @return the ECU commands dao
     */
    public abstract EcuCommandDao getEcuCommandDao();
}
