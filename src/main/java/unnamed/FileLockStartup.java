/*
 * Records a run time in a file under the app's files folder, guarded by an exclusive file lock so
 * that only one process writes at once. runWithFileLockRetry makes up to three tries, 100 ms
 * apart, and answers whether one of them got the lock. An I/O failure ends it at once with an
 * IllegalStateException.
 */
package unnamed;

import android.os.SystemClock;

import com.talravel.entsearch.init.App;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * App's periodic start step: under an exclusive lock on the named file in the app's files folder (one process at a
 * time), it stamps the time of the run; while another holds the lock it tries again, a few times.
 */
public final class FileLockStartup {
    public static final FileLockStartup INSTANCE = new FileLockStartup();
    private static final int ATTEMPTS = 3;

    private FileLockStartup() {
    }

    public boolean runWithFileLockRetry(String name) {
        File file = new File(App.appHolder.getContext().getFilesDir(), name);
        for (int attempt = 0; attempt < ATTEMPTS; attempt++) {
            // Each try reopens the file in read-write mode, creating it if absent, and
            // try-with-resources closes it even on return.
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                FileLock lock = null;
                try {
                    lock = raf.getChannel().tryLock();
                } catch (OverlappingFileLockException held) {
                    // held by this process already
                }
                if (lock != null) {
                    try {
                        // Truncating, then writing at offset 0, leaves the file holding just the
                        // 8-byte millisecond time.
                        raf.setLength(0);
                        raf.writeLong(System.currentTimeMillis());
                        return true;
                    } finally {
                        lock.release();
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            SystemClock.sleep(100);
        }
        return false;
    }
}
