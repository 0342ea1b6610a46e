package unnamed;

/** kotlin.collections.CollectionsKt under another name: the functions of {@link CollectionUtils}. */
public final class ListFactory extends CollectionUtils {
    private ListFactory() {
    }
}
