package unnamed;

/** kotlin.collections.CollectionsKt under another name: the functions of {@link CollectionUtils}. */
public final class ListUtils extends CollectionUtils {
    private ListUtils() {
    }
}
