package cn.jpush.android.ui;

import unnamed.ConstructorMarker;

public final class PopWinActivity$Companion {
   private PopWinActivity$Companion() {
   }

   // Marker-only overload; delegates to the private constructor.
   public PopWinActivity$Companion(ConstructorMarker marker) {
      this();
   }
}
