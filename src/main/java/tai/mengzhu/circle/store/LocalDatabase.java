/*
 * Reads a bundled SQLite file: a city number looked up by name, and pages of the img column from
 * the model table. Both static queries go through openDatabase, which copies data.db from the app
 * assets into the databases directory when no copy exists yet and then opens it. Each query closes
 * its cursor and the database before returning.
 */
package tai.mengzhu.circle.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;

public class LocalDatabase {
    /**
     * Returns null for a null or empty name or when no citys row matches; if several rows match,
     * the first row's city_num is used.
     */
    public static String getCityNumber(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Every occurrence of 市 is removed, not only a trailing one, so the query uses the bare
        // name.
        if (name.contains("市")) {
            name = name.replace("市", "");
        }
        SQLiteDatabase database = new LocalDatabase().openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from citys where name=?", new String[]{name});
        String number = null;
        if (cursor.moveToFirst()) {
            number = cursor.getString(cursor.getColumnIndex("city_num"));
        }
        cursor.close();
        database.close();
        return number;
    }

    public static List<String> getImages(int position, int pageCount) {
        SQLiteDatabase database = new LocalDatabase().openDatabase(App.getContext());
        // LIMIT offset,count: position 20 and pageCount 10 skip 20 rows and return up to 10. There
        // is no ORDER BY, so row order is whatever SQLite yields.
        Cursor cursor = database.rawQuery("select * from model limit ?,?", new String[]{position + "", pageCount + ""});
        List<String> images = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                images.add(cursor.getString(cursor.getColumnIndex("img")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return images;
    }

    public SQLiteDatabase openDatabase(Context context) {
        String databaseFileName = "data.db";
        // The file sits in the directory Android reports for databases, so opening it needs no
        // further path setup.
        String pathStr = context.getDatabasePath(databaseFileName).getParent();
        String databaseFilename = pathStr + "/" + databaseFileName;
        File file = new File(databaseFilename);
        if (file.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        File filePath = new File(pathStr);
        Log.i("test", "pathStr=" + filePath);
        // mkdir fails when the directory already exists; the result is only logged, and the copy
        // goes ahead either way.
        Log.i("test", filePath.mkdir() ? "创建成功" : "创建失败");
        // 首次使用时从 assets 复制数据库
        InputStream is;
        try {
            is = context.getAssets().open("data.db");
            Log.i("test", is + "");
            FileOutputStream fos = new FileOutputStream(file);
            byte buffer[] = new byte[1024];
            int count = 0;
            // Copies in 1024-byte chunks until read signals end of stream.
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
            fos.flush();
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Any IO error during the copy makes the method return null.
            return null;
        }
        // The file now exists, so this call takes the first branch and opens it.
        return openDatabase(context);
    }

}
