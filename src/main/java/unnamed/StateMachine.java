package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class StateMachine {

    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}

    /**
     * Returns whether the given state is enabled by the bit mask.
     */
    public static boolean isAllowed(int state, int bitMask) {
        switch (state) {
            case STATE_ZERO: {
                return true;
            }
            case STATE_ONE: {
                return (bitMask & 0x01) != 0;
            }
            case STATE_TWO: {
                return (bitMask & 0x02) != 0;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Returns the next allowed state after the given one, cycling through all states,
     * or the given state if no other is allowed.
     */
    @State
    public static int nextState(@State int state, int bitMask) {
        for (int i = 1; i <= 2; i++) {
            int s = (state + i) % 3;
            if (isAllowed(s, bitMask)) {
                return s;
            }
        }
        return state;
    }
}
