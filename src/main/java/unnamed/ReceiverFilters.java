package unnamed;

import android.content.Intent;
import android.content.IntentFilter;

/** The system events SystemEventReceiver is registered for. */
public final class ReceiverFilters {
    public static final ReceiverFilters INSTANCE = new ReceiverFilters();

    private ReceiverFilters() {
    }

    public IntentFilter createFilter() {
        // Each call returns a new filter, so a caller may change it freely. Android delivers
        // screen-on and screen-off broadcasts only to receivers registered at run time with such a
        // filter.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        return filter;
    }
}
