package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.store.LocalDatabase;

/**
 * Stand-in for AndroidPicker's AddressPicker (an unserved library): a list dialog of the cities in
 * the app's data.db (table citys). data.db holds no provinces, so the province picked carries the
 * city's name. Only the mode of province and city (1) is offered, which every caller asks for.
 */
public class AddressPicker {
    private final Activity activity;
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * The mode is ignored here; AndroidPicker uses it to choose which levels its picker shows.
     */
    public void setAddressMode(int addressMode) {
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        List<String> names = new ArrayList<>();
        SQLiteDatabase database = new LocalDatabase().openDatabase(activity);
        try (Cursor cursor = database.rawQuery("select name from citys", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } finally {
            database.close();
        }
        String[] items = names.toArray(new String[0]);
        new AlertDialog.Builder(activity).setItems(items, (dialog, which) -> listener.onAddressPicked(
                new ProvinceEntity(items[which]), new CityEntity(items[which]), null)).show();
    }
}
