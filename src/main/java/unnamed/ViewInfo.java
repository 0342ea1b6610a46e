package unnamed;

/** The decompiled code's name for androidx.transition's TransitionValues (no member is used here). */
public class ViewInfo {
}
