/*
 * Process-wide singleton that builds one shared ThreadPoolExecutor, sized from the processor
 * count, when the class first loads and exposes it through getters.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import androidx.annotation.NonNull;

public final class ThreadPool {

    private ThreadPool() {}

    @NonNull
    public static final ThreadPool INSTANCE;
    private static int cpuCount;
    @NonNull
    private static ThreadPoolExecutor executor;

    public final int getCpuCount() {
        return cpuCount;
    }

    /**
     * Changing cpuCount here does not resize the already built executor.
     */
    public final void setCpuCount(int count) {
        cpuCount = count;
    }

    @NonNull
    public final ThreadPoolExecutor getExecutor() {
        return executor;
    }

    static {
        INSTANCE = new ThreadPool();
        cpuCount = Runtime.getRuntime().availableProcessors();
        // With 2 CPUs the pool has 4 core and 8 maximum threads; extra threads start only after
        // the 128-slot queue fills, and idle extras stop after 60 seconds.
        executor = new ThreadPoolExecutor(
                Math.max(4, cpuCount), Math.max(4, cpuCount) * 2, 60L,
                TimeUnit.SECONDS, new LinkedBlockingQueue(128)
        );
    }
}
