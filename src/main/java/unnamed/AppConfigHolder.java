package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppConfigHolder {
    public static volatile AppConfigHolder instance;
    public List<TokenHolder> items;
    public PrimaryProvider primaryProvider;
    public TertiaryProvider tertiaryProvider;
    public FallbackProvider fallbackProvider;
    public SecondaryProvider secondaryProvider;
    public RootProvider rootProvider;

    public static AppConfigHolder getInstance() {
        if (instance == null) {
            synchronized (AppConfigHolder.class) {
                if (instance == null) {
                    instance = new AppConfigHolder();
                }
            }
        }
        return instance;
    }

    public FallbackProvider getFallbackProvider() {
        return fallbackProvider;
    }

    public void setTertiaryProvider(TertiaryProvider tertiaryProvider) {
        this.tertiaryProvider = tertiaryProvider;
    }

    public void setPrimaryProvider(PrimaryProvider primaryProvider) {
        this.primaryProvider = primaryProvider;
    }

    public void buildProviderList(ProviderList providerList) {
        DefaultProviders defaultProviders = new DefaultProviders();
        List<TokenHolder> allItems = new ArrayList<>(defaultProviders.getItems());
        if (providerList != null) allItems.addAll(providerList.getItems());
        ProviderSorter.sort(allItems);
    }

    public final void reloadItems() {
        this.items = new ArrayList<>();
        if (secondaryProvider != null) this.items.addAll(secondaryProvider.getItems());
        ItemSorter.sort(this.items);
    }

    public void buildDefaultList(ExtraItems extraItems) {
        DefaultItems defaultItems = new DefaultItems();
        List<TokenHolder> itemsList = new ArrayList<>(defaultItems.getItems());
        if (extraItems != null) itemsList.addAll(extraItems.getItems());
        DefaultSorter.sort(itemsList);
    }

    public TertiaryProvider getTertiaryProvider() {
        return this.tertiaryProvider;
    }

    public void setFallbackProvider(FallbackProvider fallbackProvider) {
        this.fallbackProvider = fallbackProvider;
    }

    public PrimaryProvider getPrimaryProvider() {
        return this.primaryProvider;
    }

    public void initialize(Context context, SecondaryProvider secondaryProvider, RootProvider rootProvider) {
        this.secondaryProvider = secondaryProvider;
        this.rootProvider = rootProvider;
        reloadItems();
    }

    public RootProvider getRootProvider() {
        return this.rootProvider;
    }

}
