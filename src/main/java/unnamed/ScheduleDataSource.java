/*
 * Stores a list of ScheduleItem objects as one Gson JSON string in a private SharedPreferences
 * file, reached through the singleton INSTANCE. getSchedules reads and parses that string.
 * addSchedule, updateSchedule and removeSchedule each copy the loaded list into a mutable one,
 * change it, and write the whole list back through saveSchedules. The file name, key and
 * null-check messages come from decode, which XORs a payload in place with a repeating key.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.talravel.entsearch.entity.ScheduleItem;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import androidx.annotation.NonNull;

public final class ScheduleDataSource {

    @NonNull
    private static final String PREFS_NAME = decode(new byte[]{},
            new byte[]{});
    @NonNull
    private static final String KEY_SCHEDULES = decode(new byte[]{}, new byte[]{});
    @NonNull
    public static final ScheduleDataSource INSTANCE = new ScheduleDataSource();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private ScheduleDataSource() {
    }

    // XOR-decodes the payload in place with a repeating key.
    private static byte[] xor(byte[] arr, byte[] key) {
        int n = arr.length;
        int n2 = key.length;
        int n4 = 0;
        // The class-name terms cancel, so each payload byte is XORed with the key byte at index i
        // modulo the key length.
        for (int i = 0; i < n + ScheduleDataSource.class.getName().length() - ScheduleDataSource.class.getName().length(); ++i) {
            if (n4 >= n2) {
                n4 = 0;
            }
            arr[i] = (byte) (arr[i] ^ key[n4]);
            ++n4;
        }
        return arr;
    }

    private final SharedPreferences prefs(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        Intrinsics.checkNotNull(prefs, decode(new byte[]{}, new byte[]{}));
        return prefs;
    }

    public static String decode(byte[] payload, byte[] key) {
        byte[] decoded = xor(payload, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @NonNull
    public final List<ScheduleItem> getSchedules(@NonNull Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, decode(new byte[]{}, new byte[]{}));
        String json = prefs(ctx).getString(decode(new byte[]{}, new byte[]{}), null);
        // No value stored yet, so an empty list is returned instead of null.
        if (json == null) {
            return CollectionsKt.emptyList();
        }
        try {
            Type type = new ScheduleDataSource$ScheduleListToken().getType();
            // Gson returns a raw List typed by the token; a null result becomes an empty list.
            List mutable = new Gson().fromJson(json, type);
            return mutable == null ? CollectionsKt.emptyList() : mutable;
        } catch (Exception e) {
            return CollectionsKt.emptyList();
        }
    }

    public final void updateSchedule(@NonNull Context ctx, @NonNull ScheduleItem item) {
        Intrinsics.checkNotNullParameter(ctx, decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, decode(new byte[]{}, new byte[]{}));
        List mutable = CollectionsKt.toMutableList(getSchedules(ctx));
        Iterator iterator = mutable.iterator();
        int i = 0;
        // Linear search for the first item with the same id; i ends as its index or -1. For
        // example, stored ids 3, 7, 9 and an item id of 7 give i = 1.
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            if (((ScheduleItem) iterator.next()).getId() == item.getId()) {
                break;
            }
            i = i + 1;
        }
        // Unknown ids are ignored: nothing is added and nothing is saved.
        if (i != -1) {
            mutable.set(i, item);
            saveSchedules(ctx, mutable);
        }
    }

    public final void saveSchedules(@NonNull Context ctx, @NonNull List<ScheduleItem> schedules) {
        Intrinsics.checkNotNullParameter(ctx, decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(schedules, decode(new byte[]{}, new byte[]{}));
        SharedPreferences prefs = prefs(ctx);
        // The whole list is serialized on every call, replacing the previous value.
        String json = new Gson().toJson(schedules);
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        prefs.edit().putString(decode(new byte[]{}, new byte[]{}), json).apply();
    }

    public final void removeSchedule(@NonNull Context ctx, long id) {
        Intrinsics.checkNotNullParameter(ctx, decode(new byte[]{}, new byte[]{}));
        List mutable = CollectionsKt.toMutableList(getSchedules(ctx));
        // Drops every item with this id, and saves even when none matched.
        CollectionsKt.removeAll(mutable, new ScheduleDataSource$removeSchedule$1(id));
        saveSchedules(ctx, mutable);
    }

    public final void addSchedule(@NonNull Context ctx, @NonNull ScheduleItem item) {
        Intrinsics.checkNotNullParameter(ctx, decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, decode(new byte[]{}, new byte[]{}));
        List mutable = CollectionsKt.toMutableList(getSchedules(ctx));
        // No duplicate-id check: after two adds with id 5, updateSchedule replaces only the first
        // while removeSchedule drops both.
        mutable.add(item);
        saveSchedules(ctx, mutable);
    }
}
