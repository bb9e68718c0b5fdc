package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;

import org.litepal.LitePal;

/**
 * Stand-in for LitePal's model base (see org.litepal.LitePal): save() inserts the model's fields as
 * a new row and sets its id field, when it has one.
 */
public class LitePalSupport {

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : value.toString());
            }
            // Always inserts; LitePal updates an already saved model instead.
            long id = LitePal.database().insert(LitePal.table(getClass()), null, values);
            if (id == -1) {
                return false;
            }
            for (Field field : getClass().getDeclaredFields()) {
                if (field.getName().equals("id") && field.getType() == long.class) {
                    field.setAccessible(true);
                    field.setLong(this, id);
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
