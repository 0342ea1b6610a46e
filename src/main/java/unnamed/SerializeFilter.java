package unnamed;

/** fastjson's SerializeFilter: a filter a serializer applies. */
public interface SerializeFilter {
}
