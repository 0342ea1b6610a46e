/*
 * Exposes a small set of boolean flags through a ContentProvider, stored in a private
 * SharedPreferences file named provider_flags. insert and update both write every Boolean in the
 * given ContentValues and then notify observers of the Uri. query returns every stored flag as a
 * row of name and value, with the value as 1 or 0, and delete clears them all. Companion.getUri
 * builds the Uri callers use.
 */
package com.valratra.im.uikit.chat.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;

/**
 * The app's own flags provider: App writes whether it is in the foreground (a boolean value) to its Uri; any
 * process of the app can read the flags back (one row of name and value each). Kept in SharedPreferences.
 */
public final class GroupNotificationMessageItemProvider extends ContentProvider {
    /**
     * This must equal the authority the provider is registered under, or the Uri from Companion
     * reaches no provider.
     */
    public static final String AUTHORITY = "com.talravel.entsearch.flags";
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The provider's Uri of the app's flags. */
        public Uri getUri() {
            return Uri.parse("content://" + AUTHORITY + "/flags");
        }
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences("provider_flags", Context.MODE_PRIVATE);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SharedPreferences.Editor editor = prefs().edit();
        // Values that are not Boolean are skipped, so a ContentValues holding only a string writes
        // nothing but still notifies observers.
        for (Map.Entry<String, Object> entry : values.valueSet()) {
            if (entry.getValue() instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
            }
        }
        editor.apply();
        // apply only queues the disk write, but the in-memory preferences already hold the new
        // values, so a query made after this notification sees them.
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"name", "value"});
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            // Every stored value is cast to Boolean; true becomes 1 and false becomes 0, so a
            // stored pair of flag and true reads back as the row (flag, 1).
            cursor.addRow(new Object[]{entry.getKey(), (Boolean) entry.getValue() ? 1 : 0});
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        insert(uri, values);
        // Returns the number of keys passed in, which includes any non-Boolean keys that insert
        // skipped.
        return values.size();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The count is taken before clearing, so the return value is the number of flags removed.
        int count = prefs().getAll().size();
        prefs().edit().clear().apply();
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd." + AUTHORITY;
    }
}
