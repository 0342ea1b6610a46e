package unnamed;

/** The decompiled code's name for fastjson's SerializeFilter: a filter a serializer applies. */
public interface Handler2 {
}
