// Stand-in for the ActiveAndroid ORM (not served by Maven Central): opens the app's SQLite
// database; each model's table is made on first use from its @Table/@Column fields.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {

    private static final String DATABASE_NAME = "Application.db";

    private static Context initialisedFor;
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> created = new HashSet<>();

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        if (helper != null && initialisedFor == context.getApplicationContext()) {
            return;
        }
        dispose();
        initialisedFor = context.getApplicationContext();
        // The schema version is fixed at 1, and onCreate and onUpgrade do nothing. ActiveAndroid's
        // helper differs: it reads the name and version from the manifest, creates every model's
        // table when the database is made, and runs migration scripts on upgrade.
        helper = new SQLiteOpenHelper(initialisedFor, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(context) was not called");
        }
        return helper.getWritableDatabase();
    }

    /** Drops the open database (a new initialize opens it again). */
    public static synchronized void dispose() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        initialisedFor = null;
        created.clear();
    }

    public static synchronized String tableOf(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        if (!created.contains(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(table.name()).append(" (").append(table.id()).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : Model.columns(type)) {
                sql.append(", ").append(field.getAnnotation(Column.class).name()).append(' ').append(sqlType(field.getType()));
            }
            getDatabase().execSQL(sql.append(')').toString());
            created.add(type);
        }
        return table.name();
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return "INTEGER";
    }
}
