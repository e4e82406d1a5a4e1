/*
 * Exposes one SQLite table of name and value text rows through a ContentProvider under the
 * stbconfig authority. The helper creates this table in database unitvdb at version 1, and the
 * provider opens the database through the helper on each query or insert. Queries read the table,
 * inserts return the new row's URI and notify observers, and delete and update change nothing and
 * report 0.
 */
package com.lordalia.mt2;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.lordalia.paysdk.utils.PayLog;

public class UniTVContentProvider extends ContentProvider {

    private static final String TAG = "UniTVContentProvider";

    private static final String AUTOHORITY = "stbconfig";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTOHORITY + "/" + UniTVContentProvider.TABLENAME);

    private static final String DBNAME = "unitvdb";
    private static final String TABLENAME = "authentication";

    private static final String SQL_CREATE_MAIN = "create table authentication"
            + "(_id integer primary key autoincrement not null,"
            + "name text not null,"
            + "value text not null"
            + ");";

    private MainDatabaseHelper dbh;

    /**
     * SQLiteOpenHelper opens the database on the first getWritableDatabase call, and runs onCreate
     * once when the file is new.
     */
    protected static final class MainDatabaseHelper extends SQLiteOpenHelper {
        MainDatabaseHelper(Context context) {
            super(context, DBNAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            //此方法是创建一张表
            PayLog.zz(TAG, "onCreate");
            db.execSQL(SQL_CREATE_MAIN);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        //插入默认的数据
        public void addInitValue() {
            PayLog.zz(TAG, "addInitValue");
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", "username");
            values.put("value", "sampleuser");
            PayLog.zz(TAG, "insert 111 ");

            long insert = db.insert(TABLENAME, "", values);

            PayLog.zz(TAG, "insert = " + insert);
        }
    }

    @Override
    public boolean onCreate() {

        dbh = new MainDatabaseHelper(getContext());

        //如果返回false则表示初始化失败，provider不可用。
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The URI is not examined, so every query reads the authentication table; selection and
        // sortOrder pass to SQLite unchanged.
        SQLiteDatabase db = dbh.getWritableDatabase();
        //参数依此是：表名，要查询的列，where条件，条件参数，分组，HAVING，排序。
        Cursor c = db.query(TABLENAME, projection, selection, selectionArgs, null, null, sortOrder);
        return c;  //返回游标接口
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        PayLog.zz(TAG, "provide insert2222");
        SQLiteDatabase db = dbh.getWritableDatabase();

        PayLog.zz(TAG, "provide insert 3333");
        // Returns -1 when the row cannot be added, for example when name or value is missing,
        // because both columns are not null.
        long rowId = db.insert(TABLENAME, null, values);

        PayLog.zz(TAG, "provide insert 444 rowId = " + rowId);
        Uri insertedUserUr;
        if (rowId > 0) {
            insertedUserUr = ContentUris.withAppendedId(uri, rowId);

            getContext().getContentResolver().notifyChange(insertedUserUr, null);

            PayLog.zz(TAG, "provide insert 555 insertedUserUr = " + insertedUserUr);
        } else {

            PayLog.zz(TAG, "provide insert 444");
            // On failure the caller gets back the URI it passed in, with no id appended and no
            // notification.
            insertedUserUr = uri;
        }
        return insertedUserUr;   //  添加成功后返回记录的uri。
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
