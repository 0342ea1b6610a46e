/*
 * Keeps every wish as one JSON array under a single preferences key. Each save or delete reads the
 * whole list through loadAll, changes it in memory and writes it all back.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talravel.entsearch.entity.WishItem

/** The wish store: all wishes, kept as one Gson JSON list in SharedPreferences. */
object WishRepository {
    private const val PREFS_NAME = "wish_pool"
    private const val KEY_WISHES = "wishes"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun loadAll(context: Context): List<WishItem> {
        // A missing key means nothing was ever saved, so an empty list is returned without
        // parsing.
        val json = prefs(context).getString(KEY_WISHES, null) ?: return emptyList()
        return Gson().fromJson<List<WishItem>>(json, object : TypeToken<List<WishItem>>() {}.type) ?: emptyList()
    }

    /** Adds the wish, or replaces the one with its id. A wish keeps the time it was first marked done. */
    fun save(context: Context, item: WishItem) {
        // An undone wish loses its stamp, a newly done one gets the current time, and a done wish
        // that has a time keeps it, so saving a done wish twice never moves its time.
        val stamped = when {
            !item.isCompleted -> item.copy(completedAt = null)
            item.completedAt == null -> item.copy(completedAt = System.currentTimeMillis())
            else -> item
        }
        val wishes = loadAll(context).toMutableList()
        val index = wishes.indexOfFirst { it.id == item.id }
        // Matching on id keeps one entry per id: an existing entry is replaced in place, otherwise
        // the wish goes to the end.
        if (index >= 0) wishes[index] = stamped else wishes.add(stamped)
        write(context, wishes)
    }

    fun delete(context: Context, id: Long) {
        write(context, loadAll(context).filter { it.id != id })
    }

    private fun write(context: Context, wishes: List<WishItem>) {
        // apply updates the in-memory preferences at once and writes to disk later, so a loadAll
        // straight after already sees the change.
        prefs(context).edit().putString(KEY_WISHES, Gson().toJson(wishes)).apply()
    }
}
