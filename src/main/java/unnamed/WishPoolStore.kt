package unnamed

import android.content.Context
import com.talravel.entsearch.entity.WishItem

/** The wish store under the name the wish-pool tab uses: hands on to [WishRepository]. */
object WishPoolStore {
    fun loadAll(context: Context): List<WishItem> = WishRepository.loadAll(context)
}
