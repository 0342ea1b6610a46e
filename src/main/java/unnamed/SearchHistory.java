/*
 * Keeps a list of search queries in private SharedPreferences, newest first, stored as one string
 * that is split when read and joined when written. saveQuery trims a query, drops its earlier
 * copy, puts it at the front and caps the list at 20. removeQuery drops an exact match, and
 * loadHistory and getRecent read the list back with a cap. Preference names and separators are
 * built by decode at run time. One shared instance is used.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.annotation.NonNull;

public final class SearchHistory {
    @NonNull
    private static final String historyKey = decode(new byte[]{}, new byte[]{});
    @NonNull
    private static final String valueKey = decode(new byte[]{}, new byte[]{});

    @NonNull
    public static final SearchHistory instance = new SearchHistory();
    /**
     * Caps both the stored list in saveQuery and the list returned by loadHistory.
     */
    private static final int MAX_QUERIES = 20;

    private SearchHistory() {
      
    }

    private final SharedPreferences getPrefs(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        Preconditions.checkNotNullExpressionValue(prefs, decode(new byte[]{}, new byte[]{}));
        return prefs;
    }

    public final void clearHistory(@NonNull final Context context) {
        Preconditions.checkNotNull(context, decode(new byte[]{}, new byte[]{}));
        // An empty string is written, and loadHistory reads that as an empty list.
        getPrefs(context).edit().putString(decode(new byte[]{}, new byte[]{}), "").apply();
    }

    // Uses a limit of 10 when bit 2 of the mask is set.
    public static List getRecentWithDefaults(SearchHistory history, Context context, int limit, int mask, Object marker) {
        // Mask 2 or 3 gives a limit of 10 whatever limit is passed; mask 0 or 1 passes limit
        // through.
        return history.getRecent(context, (mask & 2) != 0 ? 10 : limit);
    }

    @NonNull
    public final List<String> getRecent(@NonNull final Context context, final int limit) {
        Preconditions.checkNotNull(context, decode(new byte[]{}, new byte[]{}));
        // take returns fewer items when the history is shorter, and a limit above 20 still yields
        // at most 20 because loadHistory caps first.
        return CollectionsKt.take(loadHistory(context), limit);
    }

    @NonNull
    public final List<String> loadHistory(@NonNull final Context context) {
        Preconditions.checkNotNull(context, decode(new byte[]{}, new byte[]{}));
        final String qstr = this.getPrefs(context).getString(decode(new byte[]{}, new byte[]{}), "");
        // A null or empty stored string gives an empty list without splitting.
        return qstr == null || qstr.length() == 0 ? CollectionsKt.emptyList() : CollectionsKt.take(StringUtils.split(qstr, new String[]{}, false, 0, 6, null), MAX_QUERIES);
    }

    public final void addAllQueries(@NonNull final Context context, @NonNull final List<String> queries) {
        Preconditions.checkNotNull(context, decode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(queries, decode(new byte[]{}, new byte[]{}));
        final Iterator<String> iterator = queries.iterator();
        while (iterator.hasNext()) {
            // Each query goes through saveQuery in turn, so the last one ends up first: adding [a,
            // b] stores b then a.
            instance.saveQuery(context, iterator.next());
        }
    }

    public final void saveQuery(@NonNull final Context context, @NonNull final String query) {
        Preconditions.checkNotNull(context, decode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(query, decode(new byte[]{}, new byte[]{}));
        // The trimmed form is used both for removing the old copy and for storing, so " cat " and
        // "cat" share one entry; blank queries are skipped.
        final String trim = StringsKt.trim(query).toString();
        if (trim.length() == 0) {
            return;
        }
        final SharedPreferences prefs = getPrefs(context);
        final String str = prefs.getString(decode(new byte[]{}, new byte[]{}), "");
        final List<String> queries = str == null || str.length() == 0 ? new ArrayList<String>() : CollectionsKt.toMutableList(StringUtils.split(str, new String[]{}, false, 0, 6, null));
        // remove deletes only the first equal entry, which is enough because saveQuery never
        // stores duplicates.
        queries.remove(trim);
        queries.add(0, trim);
        // With 21 entries after the insert, subList(20, 21) is cleared, dropping the oldest query.
        if (queries.size() > MAX_QUERIES) {
            queries.subList(MAX_QUERIES, queries.size()).clear();
        }
        prefs.edit().putString(decode(new byte[]{}, new byte[]{}), CollectionUtils.joinToString(queries, decode(new byte[]{}, new byte[]{}), null, null, 0, null, null, 62, null)).apply();
    }

    public final void removeQuery(@NonNull final Context context, @NonNull final String query) {
        Preconditions.checkNotNull(context, decode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(query, decode(new byte[]{}, new byte[]{}));
        final SharedPreferences prefs0 = getPrefs(context);
        final String str = prefs0.getString(decode(new byte[]{}, new byte[]{}), "");
        final List<String> queries = str == null || str.length() == 0 ? new ArrayList<String>() : CollectionsKt.toMutableList(StringUtils.split(str, new String[]{}, false, 0, 6, null));
        // The query is not trimmed here, so it must match the stored text exactly to be removed.
        queries.remove(query);
        final String join = CollectionUtils.joinToString(queries, decode(new byte[]{}, new byte[]{}), null, null, 0, null, null, 62, null);
        prefs0.edit().putString(decode(new byte[]{}, new byte[]{}), join).apply();
    }

    static private byte[] xor(byte[] buffer, byte[] key) {
        int keyIndex = 0;
        // The class-name lengths cancel, so the loop covers buffer.length bytes. Each byte is
        // XORed in place with the key, and the key index wraps back to 0 so the key repeats over
        // the buffer.
        for (int i = 0; i < SearchHistory.class.getName().length() + buffer.length - SearchHistory.class.getName().length(); i += 1) {
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            buffer[i] = (byte)(buffer[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return buffer;
    }

    public static String decode(byte[] buffer, byte[] key) {
        byte[] x = xor(buffer, key);
        // The XORed bytes are read as UTF-8; xor changes the passed array in place rather than
        // working on a copy.
        return new String(x, StandardCharsets.UTF_8);
    }
}
