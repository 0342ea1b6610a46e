package unnamed;

/** kotlin.collections.CollectionsKt under another name: the functions of {@link CollectionUtils}. */
public final class MutableCollections extends CollectionUtils {
    private MutableCollections() {
    }
}
