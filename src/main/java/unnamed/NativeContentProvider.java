/*
 * A content provider whose create, query, insert, update, delete and type answers are all native
 * methods. The static block loads the native code when the class is first initialized, before the
 * system can call onCreate.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.shell.runtime.NativeLoader;

public class NativeContentProvider extends ContentProvider {

    static {
        NativeLoader.load(128);
    }

    @Override
    public native int delete(Uri uri, String str, String[] strArr);

    @Override
    public native String getType(Uri uri);

    @Override
    public native Uri insert(Uri uri, ContentValues values);

    @Override
    public native boolean onCreate();

    @Override
    public native Cursor query(Uri uri, String[] projection, String str, String[] strArr2, String str2);

    @Override
    public native int update(Uri uri, ContentValues values, String str, String[] strArr);
}
