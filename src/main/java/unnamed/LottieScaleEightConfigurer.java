/*
 * One shared Kotlin function object sets up a LottieAnimationView. invoke casts its argument and
 * passes it to configure. configure loads an animation whose name comes from decodeString, which
 * XORs bytes through xorBytes and reads them as UTF-8. It then makes the animation restart and
 * loop without end, and draws it at 80% size on both axes.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.annotation.NonNull;

final class LottieScaleEightConfigurer extends Lambda implements Function1 {
   public static final LottieScaleEightConfigurer INSTANCE;

   public LottieScaleEightConfigurer() {
      super(1);
   }

   public final void configure(@NonNull LottieAnimationView $this$configure) {
      $this$configure.setAnimation(decodeString(new byte[]{}, new byte[]{}));
      // Repeat mode 1 is ValueAnimator.RESTART and count -1 is ValueAnimator.INFINITE, so each
      // cycle starts again from the first frame.
      $this$configure.setRepeatMode(1);
      $this$configure.setRepeatCount(-1);
      $this$configure.setScaleX(0.8F);
      $this$configure.setScaleY(0.8F);
   }

   // XORs the data in place with the key, repeating the key as needed
   private static byte[] xorBytes(byte[] v, byte[] k) {
      int n = v.length;
      int kl = k.length;
      int i = 0;
      int j = 0;
      // The two class-name lengths cancel, so the loop runs exactly v.length times whatever the
      // class is called.
      while (i < LottieScaleEightConfigurer.class.getName().length() + n - LottieScaleEightConfigurer.class.getName().length()) {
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
      LottieScaleEightConfigurer var0 = new LottieScaleEightConfigurer();
      INSTANCE = var0;
   }
}
