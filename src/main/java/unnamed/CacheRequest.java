/*
 * Holds a mutable description of a cached request with six fields: name, headers, an enabled flag,
 * a timeout, a compression flag and a cache directory. The fields are public, so they can be
 * changed without the setters. The constructor and setters store each argument as given, with no
 * validation. The headers map and the File are kept by reference, so changes the caller makes to
 * that map after passing it are visible through getHeaders.
 */
package unnamed;

import java.io.File;
import java.util.Map;

public class CacheRequest {
   public String name;
   public Map<String, String> headers;
   public boolean enabled;
   public float timeout;
   public boolean compressed;
   public File cacheDir;

   public CacheRequest(String name, Map<String, String> headers, boolean enabled, float timeout, boolean compressed, File cacheDir) {
      this.name = name;
      this.headers = headers;
      this.enabled = enabled;
      this.timeout = timeout;
      this.compressed = compressed;
      this.cacheDir = cacheDir;
   }

   public void setTimeout(float timeout) {
      this.timeout = timeout;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public Map<String, String> getHeaders() {
      return this.headers;
   }

   public boolean isCompressed() {
      return this.compressed;
   }

   public void setCacheDir(File cacheDir) {
      this.cacheDir = cacheDir;
   }

   public void setHeaders(Map<String, String> headers) {
      this.headers = headers;
   }

   public void setCompressed(boolean compressed) {
      this.compressed = compressed;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public String getName() {
      return this.name;
   }

   public File getCacheDir() {
      return this.cacheDir;
   }

   public void setName(String name) {
      this.name = name;
   }

   public float getTimeout() {
      return this.timeout;
   }
}
