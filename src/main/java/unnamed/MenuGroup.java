/*
 * Each node has a context, a parent container, optional id and tag strings, and the view it built.
 * Lookups compare the given id or tag against the node's own.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/** A node of a view tree built from a layout description: its view, id and tag; containers ({@link LayoutContainer}) hold children. */
public abstract class MenuGroup<V extends View> {
    public final Context context;
    public final LayoutContainer parent;
    public String viewId;
    public String viewTag;
    public V containerView;

    public MenuGroup(Context context, LayoutContainer parent) {
        this.context = context;
        this.parent = parent;
    }

    public V getView() {
        // Null until something assigns containerView.
        return containerView;
    }

    public MenuGroup findById(String id) {
        // An empty or null id never matches, even when viewId is empty too.
        return !TextUtils.isEmpty(id) && TextUtils.equals(id, viewId) ? this : null;
    }

    public MenuGroup findByTag(String tag) {
        return !TextUtils.isEmpty(tag) && TextUtils.equals(tag, viewTag) ? this : null;
    }

    public MenuGroup<V> lookupById(String id) {
        // Goes through findById, so an override there changes both lookups.
        return findById(id);
    }

    public MenuGroup<V> lookupByTag(String tag) {
        return findByTag(tag);
    }

    /** Clears what the node was set up with; a plain node has nothing to clear. */
    public void reset() {
    }
}
