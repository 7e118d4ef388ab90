// Stand-in for the ActiveAndroid ORM (not served by Maven Central): the FROM/WHERE part of a
// Select or Delete; the where clause takes its values as parameters.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {

    private final Class<? extends Model> type;
    private final boolean delete;
    private String where;
    private String[] args;
    private String orderBy;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... values) {
        where = clause;
        args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            args[i] = v instanceof Model ? String.valueOf(((Model) v).getId())
                : v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v);
        }
        return this;
    }

    public From orderBy(String order) {
        orderBy = order;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        String table = ActiveAndroid.tableOf(type);
        List<T> out = new ArrayList<>();
        // A delete gives an empty list here. ActiveAndroid's execute returns null for a delete.
        if (delete) {
            ActiveAndroid.getDatabase().delete(table, where, args);
            return out;
        }
        try (Cursor c = ActiveAndroid.getDatabase().query(table, null, where, args, null, null, orderBy)) {
            while (c.moveToNext()) {
                out.add((T) Model.load(type, c));
            }
        }
        return out;
    }

    public <T extends Model> T executeSingle() {
        List<T> rows = execute();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int count() {
        String table = ActiveAndroid.tableOf(type);
        try (Cursor c = ActiveAndroid.getDatabase().query(table, new String[] {"COUNT(*)"}, where, args, null, null, null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }
}
