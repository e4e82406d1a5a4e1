package stubs.center;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * Stand-in for the settings provider of the separate "center" app
 * (content://com.talrario.gamesdk.center), which the SDK's login stores read and write. One row
 * of nine columns, kept while the process lives. An update sets the columns it carries, except
 * those marked "leave as is": the text "NoSet", -1, or -2 for launcherMode. Tests register it
 * with Robolectric.setupContentProvider(CenterSettingsProvider.class, AUTHORITY).
 */
public class CenterSettingsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.talrario.gamesdk.center";
    private static final String[] COLUMNS = {"phoneNumber", "identityID", "isLogin", "isRememberPwd", "pwd",
            "otherPhoneNumber", "launcherMode", "goToGame", "isLogout"};
    private final Object[] row = {null, null, 0, 0, null, null, 0, 0, 0};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        cursor.addRow(row.clone());
        return cursor;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] args) {
        for (int i = 0; i < COLUMNS.length; i++) {
            Object v = values.get(COLUMNS[i]);
            boolean keep = v == null || "NoSet".equals(v)
                    || (v instanceof Integer && (Integer) v == (i == 6 ? -2 : -1));
            if (!keep) {
                row[i] = v;
            }
        }
        return 1;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        update(uri, values, null, null);
        return uri;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
