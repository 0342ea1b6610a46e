/*
 * Instance methods that create a File from a path and report whether it exists and its length in
 * bytes.
 */
package unnamed;

import java.io.File;

public class FileHelper {
    public File createFile(String path) {
        return new File(path);
    }

    public boolean exists(File file) {
        return file.exists();
    }

    public long length(File file) {
        return file.length();
    }
}
