package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for LitePal's query (see LitePal): the first condition is the where clause, the rest
 * its parameters.
 */
public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** The first matching row as a modelClass, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = rows(modelClass, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Every matching row as a modelClass, in the order they were saved. */
    public <T> List<T> find(Class<T> modelClass) {
        return rows(modelClass, null);
    }

    /** The matching rows in the order they were saved, at most limit of them (null: all). */
    private <T> List<T> rows(Class<T> modelClass, String limit) {
        String table = LitePal.table(modelClass);
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = LitePal.database().query(table, null, conditions[0],
                Arrays.copyOfRange(conditions, 1, conditions.length), null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : modelClass.getDeclaredFields()) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0) {
                        continue;
                    }
                    field.setAccessible(true);
                    if (field.getType() == String.class) {
                        field.set(model, cursor.getString(index));
                    } else if (field.getType() == int.class) {
                        field.setInt(model, cursor.getInt(index));
                    } else {
                        // Every field not String or int is read as long here; LitePal also maps
                        // boolean, float, double and Date.
                        field.setLong(model, cursor.getLong(index));
                    }
                }
                rows.add(model);
            }
            return rows;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
