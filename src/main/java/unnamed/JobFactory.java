package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** kotlinx.coroutines.JobKt's Job() for Java callers (createJobDefault takes the {@code Job$default} arguments). */
public final class JobFactory {
    private JobFactory() {
    }

    public static CompletableJob createJobDefault(Job parent, int mask, Object marker) {
        return JobKt.Job((mask & 1) != 0 ? null : parent);
    }
}
