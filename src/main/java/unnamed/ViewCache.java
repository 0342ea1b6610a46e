/*
 * Holds four lookup tables of views: per-view info, plus views keyed by int id, by long id and by
 * name. All four start empty in the constructor and are public for direct use.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

public class ViewCache {
    public ArrayMap<View, ViewInfo> viewInfoByView;
    public SparseArray<View> viewsById;
    public LongSparseArray<View> viewsByLongId;
    public ArrayMap<String, View> viewsByName;

    public ViewCache() {
        this.viewInfoByView = new ArrayMap<>();
        this.viewsById = new SparseArray<>();
        this.viewsByLongId = new LongSparseArray<>();
        this.viewsByName = new ArrayMap<>();
    }
}
