package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.Arrays;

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
        String table = LitePal.table(modelClass);
        try (Cursor cursor = LitePal.database().query(table, null, conditions[0],
                Arrays.copyOfRange(conditions, 1, conditions.length), null, null, null, "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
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
                    field.setLong(model, cursor.getLong(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
