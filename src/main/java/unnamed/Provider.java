package unnamed;

/** A provider looked up by type (ProviderLookup); no member is used here. */
public interface Provider {
}
