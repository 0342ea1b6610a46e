package unnamed;

/** kotlin.collections.CollectionsKt under another name: the functions of {@link CollectionUtils}. */
public final class CollectionConverters extends CollectionUtils {
    private CollectionConverters() {
    }
}
