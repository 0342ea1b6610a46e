/*
 * Loads a native library, then sets two public constants from native methods: a Charset and a
 * String.
 */
package unnamed;

import com.shell.loader.NativeLoader;

import java.nio.charset.Charset;

public final class NativeDecoder {

  static {
    // Static code runs in source order, so the library is loaded before the native calls below.
    NativeLoader.load(67);
  }

  public static final Charset charset = iiI11iIiiIiIiIiIiI1();
  public static final String text = iiI11iIiiIiIiIiIiI1(new byte[]{}, new byte[]{});

  private NativeDecoder() {
  }

  private static native byte[] nnNnNnnmnNnNmnnNn(byte[] data, byte[] key);

  private static native Charset iiI11iIiiIiIiIiIiI1();

  public static native String iiI11iIiiIiIiIiIiI1(byte[] data, byte[] key);
}
