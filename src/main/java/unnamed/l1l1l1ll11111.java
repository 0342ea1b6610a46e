package unnamed;

/** kotlin.jvm.internal.Intrinsics under another name: the checks of {@link Preconditions}. */
public final class l1l1l1ll11111 extends Preconditions {
    private l1l1l1ll11111() {
    }
}
