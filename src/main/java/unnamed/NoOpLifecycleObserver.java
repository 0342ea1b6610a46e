package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

public class NoOpLifecycleObserver implements LifecycleListener {
   @Override
   public void onStart() {
      // no op
   }

   @Override
   public void onStop() {
      // no op
   }

   @Override
   public void onDestroy() {
      // no op
   }
}
