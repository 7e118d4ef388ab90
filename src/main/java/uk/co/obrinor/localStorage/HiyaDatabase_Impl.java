/*
 * Maps the Room database onto five SQLite tables and hands out one data-access object per table
 * group. createOpenHelper builds the open helper around a RoomOpenHelper delegate, which creates,
 * drops and validates the tables and wires up invalidation tracking as the helper opens, creates
 * or migrates the file. The five DAO fields are shared across threads; each is filled at most
 * once, under this object's monitor, and reused afterwards. clearAllTables empties every table in
 * one transaction and then compacts the file, while the remaining overrides tell the superclass
 * that there are no auto-migrations and which type converters each DAO needs.
 */
package uk.co.obrinor.localStorage;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HiyaDatabase_Impl extends HiyaDatabase {
  // Each DAO field stays null until its getter first runs; volatile lets the unlocked null check
  // in the getters see an instance that another thread published inside the synchronized block.
  private volatile CurrentActiveBookingDao _currentActiveBookingDao;

  private volatile CurrentActiveBookingExtraDetailsDao _currentActiveBookingExtraDetailsDao;

  private volatile HiyaUserDao _hiyaUserDao;

  private volatile KaasLocalInfoDao _kaasLocalInfoDao;

  private volatile VehicleHandoverPhotosDao _vehicleHandoverPhotosDao;

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed, because
    // the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so a failure part way leaves every table as it was
      // rather than half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `current_active_bookings`");
      _db.execSQL("DELETE FROM `hiya_users`");
      _db.execSQL("DELETE FROM `current_active_bookings_extra_details`");
      _db.execSQL("DELETE FROM `key_core_2_local`");
      _db.execSQL("DELETE FROM `vehicle_handover_photos`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint copies the write-ahead log back into the main file so that VACUUM can
      // reclaim the freed pages; the returned cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction; if the caller already held an outer
      // transaction, endTransaction above ended only the nested one, so this check skips the
      // compaction instead of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables or views, so both maps start empty with capacity 0.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to these five named tables reach invalidation observers; a table left out of
    // this list would change without notifying anyone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "current_active_bookings","hiya_users","current_active_bookings_extra_details","key_core_2_local","vehicle_handover_photos");
  }

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 7 is the schema version; RoomOpenHelper compares it with the version stored in the file
    // and uses the configured migrations to choose between creating, upgrading or destructively
    // rebuilding. The first hash string passed after the delegate is the same one written into
    // room_master_table by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes rerunning the whole block on an existing file harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `current_active_bookings` (`bookingRef` TEXT NOT NULL, `endDate` INTEGER, `isBookingQs` INTEGER, `quickstartType` TEXT, `virtualKeyId` TEXT, `virtualKeyType` TEXT, `virtualKeyIsPresent` INTEGER, PRIMARY KEY(`bookingRef`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hiya_users` (`userId` INTEGER NOT NULL, `referralCode` TEXT, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `current_active_bookings_extra_details` (`bookingRef` TEXT NOT NULL, `vehicleTitle` TEXT, `rating` REAL, `ratingCount` INTEGER, `startDate` INTEGER, `stateString` TEXT, `pickedUp` INTEGER, `returned` INTEGER, `state` INTEGER, `parkingInstructions` TEXT, `accessInstructions` TEXT, `keyInstructions` TEXT, `startInstructions` TEXT, `refuellingInstructions` TEXT, `otherQuirks` TEXT, `postcode` TEXT, `firstLine` TEXT, `secondLine` TEXT, `city` TEXT, `county` TEXT, `lat` REAL, `lng` REAL, `numberPlate` TEXT, PRIMARY KEY(`bookingRef`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `key_core_2_local` (`keyCore2PhoneId` TEXT NOT NULL, PRIMARY KEY(`keyCore2PhoneId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_handover_photos` (`photoId` INTEGER NOT NULL, `isForPickup` INTEGER NOT NULL, `screenInt` INTEGER NOT NULL, `listPosition` INTEGER NOT NULL, `fileLocation` TEXT, `serverPhotoId` INTEGER, `photoUrl` TEXT, `bookingRef` TEXT, PRIMARY KEY(`photoId`))");
        // The master table holds one row under the fixed id 42, and INSERT OR REPLACE overwrites
        // it, so the stored identity hash always reflects the schema created here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d7228c1316b3418442df3d290a55c0f')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `current_active_bookings`");
        _db.execSQL("DROP TABLE IF EXISTS `hiya_users`");
        _db.execSQL("DROP TABLE IF EXISTS `current_active_bookings_extra_details`");
        _db.execSQL("DROP TABLE IF EXISTS `key_core_2_local`");
        _db.execSQL("DROP TABLE IF EXISTS `vehicle_handover_photos`");
        // Callbacks hear about the destructive migration only after all five tables are gone;
        // mCallbacks is null when none were registered, hence the guard.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker initialised before user callbacks
        // run, so queries issued from a callback already see a working database and tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Full-text sync triggers are removed before any migration SQL runs, so that schema
        // changes do not trip over them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // Validation builds the expected shape of each table, reads the actual shape with
        // TableInfo.read and compares the two; the first mismatch returns a failure naming the
        // table and entity with both shapes printed, and the tables after it are not checked.
        final HashMap<String, TableInfo.Column> _columnsCurrentActiveBookings = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, declared type, NOT NULL flag, position in the primary key (0
        // means not part of it), default value and origin; for example, bookingRef is TEXT, NOT
        // NULL and the first and only key column.
        _columnsCurrentActiveBookings.put("bookingRef", new TableInfo.Column("bookingRef", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookings.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookings.put("isBookingQs", new TableInfo.Column("isBookingQs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookings.put("quickstartType", new TableInfo.Column("quickstartType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookings.put("virtualKeyId", new TableInfo.Column("virtualKeyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookings.put("virtualKeyType", new TableInfo.Column("virtualKeyType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookings.put("virtualKeyIsPresent", new TableInfo.Column("virtualKeyIsPresent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentActiveBookings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentActiveBookings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentActiveBookings = new TableInfo("current_active_bookings", _columnsCurrentActiveBookings, _foreignKeysCurrentActiveBookings, _indicesCurrentActiveBookings);
        final TableInfo _existingCurrentActiveBookings = TableInfo.read(_db, "current_active_bookings");
        // Any difference in columns, types, nullability, key position, foreign keys or indices
        // makes equals false.
        if (!_infoCurrentActiveBookings.equals(_existingCurrentActiveBookings)) {
          return new RoomOpenHelper.ValidationResult(false, "current_active_bookings(uk.co.obrinor.localStorage.CurrentActiveBooking).\n"
                  + " Expected:\n" + _infoCurrentActiveBookings + "\n"
                  + " Found:\n" + _existingCurrentActiveBookings);
        }
        final HashMap<String, TableInfo.Column> _columnsHiyaUsers = new HashMap<String, TableInfo.Column>(2);
        _columnsHiyaUsers.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiyaUsers.put("referralCode", new TableInfo.Column("referralCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHiyaUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHiyaUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHiyaUsers = new TableInfo("hiya_users", _columnsHiyaUsers, _foreignKeysHiyaUsers, _indicesHiyaUsers);
        final TableInfo _existingHiyaUsers = TableInfo.read(_db, "hiya_users");
        if (!_infoHiyaUsers.equals(_existingHiyaUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "hiya_users(uk.co.obrinor.localStorage.HiyaUser).\n"
                  + " Expected:\n" + _infoHiyaUsers + "\n"
                  + " Found:\n" + _existingHiyaUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsCurrentActiveBookingsExtraDetails = new HashMap<String, TableInfo.Column>(23);
        _columnsCurrentActiveBookingsExtraDetails.put("bookingRef", new TableInfo.Column("bookingRef", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("vehicleTitle", new TableInfo.Column("vehicleTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("ratingCount", new TableInfo.Column("ratingCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("stateString", new TableInfo.Column("stateString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("pickedUp", new TableInfo.Column("pickedUp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("returned", new TableInfo.Column("returned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("parkingInstructions", new TableInfo.Column("parkingInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("accessInstructions", new TableInfo.Column("accessInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("keyInstructions", new TableInfo.Column("keyInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("startInstructions", new TableInfo.Column("startInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("refuellingInstructions", new TableInfo.Column("refuellingInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("otherQuirks", new TableInfo.Column("otherQuirks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("postcode", new TableInfo.Column("postcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("firstLine", new TableInfo.Column("firstLine", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("secondLine", new TableInfo.Column("secondLine", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("county", new TableInfo.Column("county", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentActiveBookingsExtraDetails.put("numberPlate", new TableInfo.Column("numberPlate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentActiveBookingsExtraDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentActiveBookingsExtraDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentActiveBookingsExtraDetails = new TableInfo("current_active_bookings_extra_details", _columnsCurrentActiveBookingsExtraDetails, _foreignKeysCurrentActiveBookingsExtraDetails, _indicesCurrentActiveBookingsExtraDetails);
        final TableInfo _existingCurrentActiveBookingsExtraDetails = TableInfo.read(_db, "current_active_bookings_extra_details");
        if (!_infoCurrentActiveBookingsExtraDetails.equals(_existingCurrentActiveBookingsExtraDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "current_active_bookings_extra_details(uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetails).\n"
                  + " Expected:\n" + _infoCurrentActiveBookingsExtraDetails + "\n"
                  + " Found:\n" + _existingCurrentActiveBookingsExtraDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsKeyCore2Local = new HashMap<String, TableInfo.Column>(1);
        _columnsKeyCore2Local.put("keyCore2PhoneId", new TableInfo.Column("keyCore2PhoneId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyCore2Local = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyCore2Local = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyCore2Local = new TableInfo("key_core_2_local", _columnsKeyCore2Local, _foreignKeysKeyCore2Local, _indicesKeyCore2Local);
        final TableInfo _existingKeyCore2Local = TableInfo.read(_db, "key_core_2_local");
        if (!_infoKeyCore2Local.equals(_existingKeyCore2Local)) {
          return new RoomOpenHelper.ValidationResult(false, "key_core_2_local(uk.co.obrinor.localStorage.KaasLocalInfo).\n"
                  + " Expected:\n" + _infoKeyCore2Local + "\n"
                  + " Found:\n" + _existingKeyCore2Local);
        }
        final HashMap<String, TableInfo.Column> _columnsVehicleHandoverPhotos = new HashMap<String, TableInfo.Column>(8);
        _columnsVehicleHandoverPhotos.put("photoId", new TableInfo.Column("photoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // isForPickup, screenInt and listPosition are NOT NULL but have key position 0, matching
        // the NOT NULL columns outside PRIMARY KEY in the CREATE statement for this table.
        _columnsVehicleHandoverPhotos.put("isForPickup", new TableInfo.Column("isForPickup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleHandoverPhotos.put("screenInt", new TableInfo.Column("screenInt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleHandoverPhotos.put("listPosition", new TableInfo.Column("listPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleHandoverPhotos.put("fileLocation", new TableInfo.Column("fileLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleHandoverPhotos.put("serverPhotoId", new TableInfo.Column("serverPhotoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleHandoverPhotos.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleHandoverPhotos.put("bookingRef", new TableInfo.Column("bookingRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleHandoverPhotos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleHandoverPhotos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleHandoverPhotos = new TableInfo("vehicle_handover_photos", _columnsVehicleHandoverPhotos, _foreignKeysVehicleHandoverPhotos, _indicesVehicleHandoverPhotos);
        final TableInfo _existingVehicleHandoverPhotos = TableInfo.read(_db, "vehicle_handover_photos");
        if (!_infoVehicleHandoverPhotos.equals(_existingVehicleHandoverPhotos)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle_handover_photos(uk.co.obrinor.localStorage.VehicleHandoverPhoto).\n"
                  + " Expected:\n" + _infoVehicleHandoverPhotos + "\n"
                  + " Found:\n" + _existingVehicleHandoverPhotos);
        }
        // Reaching this point means all five tables matched, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9d7228c1316b3418442df3d290a55c0f", "f3e06500642fac2b36199878fa72cabc");
    // config.name is passed through unchanged; the helper uses that name for the database file,
    // and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the SQLite implementation behind the helper is
    // chosen by whoever built the database, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Double-checked locking: the fast path returns an existing instance without locking, and the
  // second null check inside the lock stops two racing threads from each building a DAO.
  @Override
  public CurrentActiveBookingDao currentActiveBookingDao() {
    if (_currentActiveBookingDao != null) {
      return _currentActiveBookingDao;
    } else {
      synchronized(this) {
        if(_currentActiveBookingDao == null) {
          _currentActiveBookingDao = new CurrentActiveBookingDao_Impl(this);
        }
        return _currentActiveBookingDao;
      }
    }
  }

  // Same lazy, locked, build-once pattern as the other DAO getters.
  @Override
  public CurrentActiveBookingExtraDetailsDao currentActiveBookingExtraDetailsDao() {
    if (_currentActiveBookingExtraDetailsDao != null) {
      return _currentActiveBookingExtraDetailsDao;
    } else {
      synchronized(this) {
        if(_currentActiveBookingExtraDetailsDao == null) {
          _currentActiveBookingExtraDetailsDao = new CurrentActiveBookingExtraDetailsDao_Impl(this);
        }
        return _currentActiveBookingExtraDetailsDao;
      }
    }
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so the spec map is ignored and an empty list is returned.
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set means no AutoMigrationSpec instances need to be supplied when the database is
    // built.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to the converter classes its implementation needs; Room checks these
    // against the converters supplied in the configuration.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CurrentActiveBookingDao.class, CurrentActiveBookingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurrentActiveBookingExtraDetailsDao.class, CurrentActiveBookingExtraDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HiyaUserDao.class, HiyaUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KaasLocalInfoDao.class, KaasLocalInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleHandoverPhotosDao.class, VehicleHandoverPhotosDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Lazily builds the user DAO once, with the same locking as above.
  @Override
  public HiyaUserDao hiyaUserDao() {
    if (_hiyaUserDao != null) {
      return _hiyaUserDao;
    } else {
      synchronized(this) {
        if(_hiyaUserDao == null) {
          _hiyaUserDao = new HiyaUserDao_Impl(this);
        }
        return _hiyaUserDao;
      }
    }
  }

  @Override
  public KaasLocalInfoDao kaasLocalInfoDao() {
    if (_kaasLocalInfoDao != null) {
      return _kaasLocalInfoDao;
    } else {
      synchronized(this) {
        if(_kaasLocalInfoDao == null) {
          _kaasLocalInfoDao = new KaasLocalInfoDao_Impl(this);
        }
        return _kaasLocalInfoDao;
      }
    }
  }

  // The method name differs from the field name, but it follows the same build-once pattern and
  // returns the photos DAO.
  @Override
  public VehicleHandoverPhotosDao vehicleHandoverPhotoDao() {
    if (_vehicleHandoverPhotosDao != null) {
      return _vehicleHandoverPhotosDao;
    } else {
      synchronized(this) {
        if(_vehicleHandoverPhotosDao == null) {
          _vehicleHandoverPhotosDao = new VehicleHandoverPhotosDao_Impl(this);
        }
        return _vehicleHandoverPhotosDao;
      }
    }
  }
}
