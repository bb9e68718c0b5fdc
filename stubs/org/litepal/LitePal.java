package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal (org.litepal, not served by any registry reached): each model class is a
 * table named after it in the SQLite database litepal.db, with a column per field and an id key.
 * Values always go in as parameters.
 */
public final class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    private LitePal() {
    }

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
        database = null;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Updates the row of modelClass with the given id; the number of rows changed. */
    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return database().update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** The database (public for LitePalSupport, as are columns and table). */
    public static synchronized SQLiteDatabase database() {
        if (database == null) {
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /** The fields stored as columns: every instance field but id. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.getName().equals("id")) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** The table of modelClass, made when missing. */
    public static String table(Class<?> modelClass) {
        String name = modelClass.getSimpleName().toLowerCase();
        // Columns of an existing table never change here; LitePal adds new fields' columns on a
        // version bump in litepal.xml.
        StringBuilder sql = new StringBuilder("create table if not exists " + name
                + " (id integer primary key autoincrement");
        for (Field field : columns(modelClass)) {
            sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " text" : " integer");
        }
        database().execSQL(sql.append(")").toString());
        return name;
    }
}
