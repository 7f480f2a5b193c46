/*
 * Looks up one html_table row by its name column through DatabaseHelper and copies its columns
 * into an HtmlRecord, opening and closing the database on each call.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.model.HtmlRecord;

public class HtmlRepository {
    public final DatabaseHelper helper;

    public HtmlRepository(Context context){
        helper = new DatabaseHelper(context);
    }

    public HtmlRecord queryByName(String name) {
        HtmlRecord record = null;
        // A null or empty name is queried as the empty string, so it matches only rows whose name
        // is empty, never rows whose name is NULL.
        if(TextUtils.isEmpty(name)){
            name = "";
        }
        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cursor = db.rawQuery("select * from html_table where name=?", new String[] { name });
        int count = cursor.getCount();
        // If several rows share the name, only the first one the cursor returns is used; with no
        // match the method returns null.
        if(count>0){
            cursor.moveToFirst();
            record = new HtmlRecord();
            record.createdDate = cursor.getString(cursor.getColumnIndex("crdate"));
            record.recordId = cursor.getInt(cursor.getColumnIndex("_id"));
            record.data = cursor.getString(cursor.getColumnIndex("data"));
            record.name = cursor.getString(cursor.getColumnIndex("name"));
            record.version = cursor.getString(cursor.getColumnIndex("ver"));
        }
        if(!cursor.isClosed()){
            cursor.close();
        }
        // Closed after every lookup, so callers never get an open database back.
        db.close();
        return record;
    }
}
