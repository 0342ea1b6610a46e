/*
 * Stores usage records as one JSON array under a single SharedPreferences key. Each save reads the
 * whole list, appends the record and writes the list back. Each read decodes the whole list and
 * filters it by type, so the cost grows with the number of records of all types.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talravel.entsearch.entity.RecordItem;

import java.util.ArrayList;
import java.util.List;

/** The usage records, kept as one Gson list in SharedPreferences; read back per record type. */
public final class RecordStore {
    private static final String PREFS_NAME = "usage_records";
    private static final String KEY_RECORDS = "records";
    public static final RecordStore INSTANCE = new RecordStore();

    private RecordStore() {
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private List<RecordItem> loadAll(Context context) {
        String json = prefs(context).getString(KEY_RECORDS, null);
        // Gson also yields null for a stored "null". Both that case and a missing key become an
        // empty, modifiable list.
        List<RecordItem> all = json == null ? null
                : new Gson().fromJson(json, new TypeToken<List<RecordItem>>() { }.getType());
        return all == null ? new ArrayList<>() : all;
    }

    /** The records of the given type, in the order they were saved. */
    public List<RecordItem> getRecords(Context context, String type) {
        List<RecordItem> records = new ArrayList<>();
        for (RecordItem item : loadAll(context)) {
            // equals is called on type, so an item whose getType is null never matches and is
            // skipped.
            if (type.equals(item.getType())) {
                records.add(item);
            }
        }
        return records;
    }

    public void saveRecord(Context context, RecordItem item) {
        List<RecordItem> all = loadAll(context);
        all.add(item);
        // apply() updates the in-memory copy at once, so a getRecords call made straight after
        // sees the new record before the disk write ends.
        prefs(context).edit().putString(KEY_RECORDS, new Gson().toJson(all)).apply();
    }
}
