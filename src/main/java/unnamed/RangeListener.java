// jaygoo RangeSeekBar's OnRangeChangedListener (com.jaygoo.widget) under the app's name: one type with it.
package unnamed;

import com.jaygoo.widget.OnRangeChangedListener;

public interface RangeListener extends OnRangeChangedListener {
}
