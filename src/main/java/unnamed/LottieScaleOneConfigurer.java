/*
 * Sets a LottieAnimationView to its natural 1.0 scale and gives it an animation and an
 * image-assets folder, both names decoded from bytes. Playback repeats without end and restarts at
 * the first frame each time. invoke casts its argument and calls configure; decodeString runs
 * xorBytes and decodes the result as UTF-8.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.annotation.NonNull;

final class LottieScaleOneConfigurer extends Lambda implements Function1 {
   public static final LottieScaleOneConfigurer INSTANCE;

   public LottieScaleOneConfigurer() {
      super(1);
   }

   public final void configure(@NonNull LottieAnimationView $this$configure) {
      $this$configure.setAnimation(decodeString(new byte[]{}, new byte[]{}));
      $this$configure.setImageAssetsFolder(decodeString(new byte[]{}, new byte[]{}));
      $this$configure.setRepeatMode(1);
      $this$configure.setRepeatCount(-1);
      // Setting 1.0 explicitly clears any earlier scale left on the view, such as 0.8 or 1.5 from
      // the other configurers.
      $this$configure.setScaleX(1.0F);
      $this$configure.setScaleY(1.0F);
   }

   // XORs the data in place with the key, repeating the key as needed
   private static byte[] xorBytes(byte[] v, byte[] k) {
      int n = v.length;
      int kl = k.length;
      int i = 0;
      int j = 0;
      // The bound reduces to n. When j reaches the key length it returns to 0, so a 3-byte key
      // over 7 bytes uses key indices 0,1,2,0,1,2,0.
      while (i < LottieScaleOneConfigurer.class.getName().length() + n - LottieScaleOneConfigurer.class.getName().length()) {
         if (j >= kl) {
            j = 0;
         }
         v[i] ^= k[j];
         i++;
         j++;
      }
      return v;
   }

   public static String decodeString(byte[] data, byte[] key) {
      byte[] decoded = xorBytes(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
   }

   @Override
   public Object invoke(final Object item) {
      this.configure((LottieAnimationView)item);
      return Unit.INSTANCE;
   }

   static {
      LottieScaleOneConfigurer var0 = new LottieScaleOneConfigurer();
      INSTANCE = var0;
   }
}
