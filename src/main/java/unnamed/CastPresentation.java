/*
 * Presents on a second Display through Android's Presentation; show, run and the other native
 * method have their bodies in native code loaded by each class's static initializer.
 */
package unnamed;

import android.app.Presentation;
import android.content.Context;
import android.view.Display;
import android.widget.TextView;

import com.app.loader.NativeLoader;

public class CastPresentation extends Presentation {
   static {
      // Loading at class initialization makes the native methods usable before any instance
      // exists.
      NativeLoader.load(142);
   }

   public CastPresentation(Context outerContext, Display display) {
      super(outerContext, display);
   }

   public native void iiI11iIiiIiIiIiIiI1();

   public static class TextUpdater implements Runnable {
      public TextView textView;

      static {
         NativeLoader.load(104);
      }

      public TextUpdater(TextView textView) {
         this.textView = textView;
      }

      @Override
      public native void run();
   }

   @Override
   public native void show();
}
