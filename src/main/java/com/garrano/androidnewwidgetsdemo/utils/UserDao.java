/*
 * Stores User records in one SQLite table, user in user.db, with text columns desc, url, date and
 * type. The helper creates the table on the first open, and each insert, query or delete opens the
 * database through it.
 */
package com.garrano.androidnewwidgetsdemo.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class UserDao extends SQLiteOpenHelper {

    public UserDao(Context context) {
        super(context, "user.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No key or unique constraint, so saving an item twice stores two rows.
        db.execSQL("create table user (desc text, url text, date text, type text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertUser(User user) {
        getWritableDatabase().execSQL("insert into user values (?, ?, ?, ?)",
                new Object[]{user.getDesc(), user.getUrl(), user.getDate(), user.getType()});
    }

    public List<User> queryByType(String type) {
        List<User> users = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("user", null, "type = ?", new String[]{type}, null, null, null);
        while (cursor.moveToNext()) {
            User user = new User();
            // Indexes 0 to 3 rely on a null column list returning columns in create order.
            user.setDesc(cursor.getString(0));
            user.setUrl(cursor.getString(1));
            user.setDate(cursor.getString(2));
            user.setType(cursor.getString(3));
            users.add(user);
        }
        cursor.close();
        return users;
    }

    public void deleteUser(User user) {
        // Deletes every row with that url and type, duplicates included; a null url or type makes
        // the bind throw IllegalArgumentException.
        getWritableDatabase().delete("user", "url = ? and type = ?", new String[]{user.getUrl(), user.getType()});
    }
}
