/*
 * SQLite helper for jsdk.db with one table, html_table; it creates the table on first open and, on
 * any version change, drops and recreates it, so stored rows do not survive an upgrade.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "jsdk.db";
    /**
     * Raising this number makes the framework call onUpgrade on the next open, which discards
     * every existing row.
     */
    public static final int DB_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table html_table (_id integer primary key autoincrement,"
                + "crdate varchar(30),"
                + "data varchar(500),"
                + "name varchar(20),"
                + "ver varchar(20))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping first lets the same create statement run again; old rows are not migrated.
        db.execSQL("drop table if exists html_table");
        db.execSQL("create table html_table (_id integer primary key autoincrement,"
                + "crdate varchar(30),"
                + "data varchar(500),"
                + "name varchar(20),"
                + "ver varchar(20))");
    }
}
