package cn.jpush.android.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PopWinActivity$Companion {
   private PopWinActivity$Companion() {
   }

   // Marker-only overload; delegates to the private constructor.
   public PopWinActivity$Companion(DefaultConstructorMarker marker) {
      this();
   }
}
