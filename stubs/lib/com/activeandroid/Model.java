// Stand-in for the ActiveAndroid ORM (not served by Maven Central): a row of its class's table.
// Fields marked @Column are saved and loaded; a field holding another Model is kept as its id.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {

    private Long mId;

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        String table = ActiveAndroid.tableOf(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                String name = field.getAnnotation(Column.class).name();
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Model) {
                    values.put(name, ((Model) value).getId());
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(name, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).longValue());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String idName = getClass().getAnnotation(Table.class).id();
        if (mId == null) {
            mId = ActiveAndroid.getDatabase().insert(table, null, values);
        } else {
            ActiveAndroid.getDatabase().update(table, values, idName + "=?", new String[] {String.valueOf(mId)});
        }
        return mId;
    }

    public final void delete() {
        // An unsaved model is skipped here, and mId is cleared afterwards, so a later save inserts
        // a new row. ActiveAndroid's delete does neither of these.
        if (mId != null) {
            ActiveAndroid.getDatabase().delete(ActiveAndroid.tableOf(getClass()),
                getClass().getAnnotation(Table.class).id() + "=?", new String[] {String.valueOf(mId)});
            mId = null;
        }
    }

    static List<Field> columns(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    out.add(field);
                }
            }
        }
        return out;
    }

    /** Reads the cursor's current row into a new instance of type. */
    @SuppressWarnings("unchecked")
    public static <T extends Model> T load(Class<T> type, Cursor cursor) {
        try {
            // Each call makes a new instance with no identity cache. ActiveAndroid instead reuses
            // the instance it already holds for the same class and id.
            T model = type.getDeclaredConstructor().newInstance();
            ((Model) model).mId = cursor.getLong(cursor.getColumnIndexOrThrow(type.getAnnotation(Table.class).id()));
            for (Field field : columns(type)) {
                int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
                Class<?> ft = field.getType();
                // Field types with no branch below, such as enums or byte arrays, keep their
                // constructor value. ActiveAndroid reads enums by name and byte arrays as blobs.
                if (cursor.isNull(index)) {
                    if (!ft.isPrimitive()) {
                        field.set(model, null);
                    }
                } else if (ft == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (ft == boolean.class || ft == Boolean.class) {
                    field.set(model, cursor.getLong(index) != 0);
                } else if (ft == long.class || ft == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (ft == int.class || ft == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (ft == double.class || ft == Double.class) {
                    field.set(model, cursor.getDouble(index));
                } else if (ft == float.class || ft == Float.class) {
                    field.set(model, cursor.getFloat(index));
                } else if (Model.class.isAssignableFrom(ft)) {
                    field.set(model, byId((Class<? extends Model>) ft, cursor.getLong(index)));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T extends Model> T byId(Class<T> type, long id) {
        String table = ActiveAndroid.tableOf(type);
        try (Cursor c = ActiveAndroid.getDatabase().query(table, null,
            type.getAnnotation(Table.class).id() + "=?", new String[] {String.valueOf(id)}, null, null, null)) {
            return c.moveToFirst() ? load(type, c) : null;
        }
    }
}
