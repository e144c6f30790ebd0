/*
 * Stores FontSize rows in one SQLite table, "fontsizes", inside the database "fontresizer" at
 * schema version 1. insertFontSize writes one row under a random key and retries without a key
 * when that insert fails. getFontSizes reads every row back as FontSize objects, highest key
 * first. The column-name constants are shared by onCreate, the insert and the query, and the query
 * reads columns by position, so their order in CREATE TABLE matters.
 */
package com.tools.font.resizer.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tools.font.resizer.model.FontSize;

import java.util.ArrayList;
import java.util.List;

public class FontSizeDatabase extends SQLiteOpenHelper {

    private static final String FONT_TABLE = "fontsizes";
    private static final String FONT_ID = "_id";
    private static final String FONT_NAME = "size_name";
    private static final String FONT_SIZE_X = "size_one";
    private static final String FONT_SIZE_Y = "size_two";
    private static final String FONT_SIZE_Z = "size_three";
    private static final String FONT_SIZE_RATIO = "size_value";

    public FontSizeDatabase(Context context) {
        // Raising this version number makes onUpgrade run, which discards every stored row.
        super(context, "fontresizer", null, 1);
    }

    public static int randomId(){
        // Math.random() lies in [0, 1), so the result is 1 to 100; for example 0.4567 gives 45.67
        // + 1 = 46.67, which the cast turns into 46.
        return (int) (Math.random() * 100 + 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE " +
                FONT_TABLE + "("
                + FONT_ID + " INTEGER PRIMARY KEY, "
                + FONT_NAME + " TEXT, "
                + FONT_SIZE_X + " INTEGER, "
                + FONT_SIZE_Y + " INTEGER, "
                + FONT_SIZE_Z + " INTEGER, "
                + FONT_SIZE_RATIO + " INTEGER );";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Existing rows are dropped rather than migrated, and the table is rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS " + FONT_TABLE);
        onCreate(db);
    }

    public void insertFontSize(FontSize fontSize) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The primary key comes from randomId. When that key is taken, SQLite picks a free one.
        values.put(FONT_ID,randomId());
        values.put(FONT_NAME,fontSize.getName());
        values.put(FONT_SIZE_X,fontSize.getSizeOne());
        values.put(FONT_SIZE_Y,fontSize.getSizeTwo());
        values.put(FONT_SIZE_Z,fontSize.getSizeThree());
        values.put(FONT_SIZE_RATIO,fontSize.getValue());
        // insert returns -1 when the row cannot be written, such as on a duplicate _id; only then
        // is the row written again with _id left out.
        if (db.insert(FONT_TABLE,null, values) == -1) {
            values.remove(FONT_ID);
            db.insert(FONT_TABLE,null, values);
        }
    }

    public List<Object> getFontSizes() {
        List<Object> fontSizes = new ArrayList<>();
        // Ordering is by _id, which comes from randomId (or SQLite), not the insertion order.
        String selectQuery = "SELECT  * FROM " + FONT_TABLE + " ORDER BY _id DESC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // On an empty table moveToFirst is false, so an empty list is returned.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Columns are read by index in CREATE TABLE order: 0 _id, 1 size_name, 2 to 4 the
                // three sizes, and 5 size_value, read as a float.
                fontSizes.add(new FontSize(
                        Integer.parseInt(cursor.getString(0)),
                        cursor.getString(1),
                        cursor.getInt(2),
                        cursor.getInt(3),
                        cursor.getInt(4),
                        cursor.getFloat(5)
                ));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return fontSizes;
    }
}
