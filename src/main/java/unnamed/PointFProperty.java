/*
 * Abstract Property base typed to PointF, registered with a null name, whose get always returns
 * null.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.PointF;
import android.util.Property;

/**
 * Base Property whose value type is PointF.
 */
@TargetApi(14)
public abstract class PointFProperty<T> extends Property<T, PointF> {
    public PointFProperty() {
        super(PointF.class, null);
    }

    @Override
    public PointF get(T object) {
        return null;
    }
}
