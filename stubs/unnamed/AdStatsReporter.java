// Stand-in for the ad-attribution service the app reports to: it reports nothing and answers success.
package unnamed;

public final class AdStatsReporter {
    private AdStatsReporter() {
    }

    public static void reportActivation(ResultCallback<Boolean> callback) {
        callback.onSuccess(Boolean.TRUE);
    }

    public static void syncConfig(ResultCallback<Boolean> callback) {
        callback.onSuccess(Boolean.TRUE);
    }

    public static void uploadDeviceInfo(Boolean firstUpload) {
    }
}
