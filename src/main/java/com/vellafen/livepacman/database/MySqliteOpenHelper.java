/*
 * Creates the lvl table, with an integer primary key ID and an integer verified column, when
 * SQLiteOpenHelper first creates the database; upgrades change nothing.
 */
package com.vellafen.livepacman.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySqliteOpenHelper extends SQLiteOpenHelper{

    public MySqliteOpenHelper (Context context,String DATABASE_NAME,SQLiteDatabase.CursorFactory factory,int DATABASE_VERSION) {
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
    }

    @Override
    public void onCreate (SQLiteDatabase db) {
        try {
            // IF NOT EXISTS lets the statement run against an existing table without error, and
            // any SQLException is caught and dropped.
            db.execSQL("CREATE TABLE IF NOT EXISTS lvl (ID INTEGER PRIMARY KEY, verified INTEGER);");
        }
        catch (SQLException se) {
        }
    }

    @Override
    public void onUpgrade (SQLiteDatabase db, int oldVersion, int newVersion) {}

}
