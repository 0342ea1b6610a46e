package com.talravel.entsearch.init;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.mbridge.msdk.out.LoadingActivity;
import com.mbridge.msdk.pluginFramework.PluginService;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.valratra.im.uikit.chat.provider.GroupNotificationMessageItemProvider;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.lang.invoke.MethodHandles;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;

import unnamed.AdConfigProvider;
import unnamed.AdPreloader;
import unnamed.AdStatsReporter;
import unnamed.AppInitializer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ComponentHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.Continuation;
import unnamed.CoroutineBuilders;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import unnamed.FileLockStartup;
import unnamed.FlagStore;
import org.jetbrains.annotations.NotNull;
import unnamed.NotificationHelper;
import androidx.annotation.Nullable;
import unnamed.PopWinHelper;
import unnamed.PreferenceStore;
import unnamed.ProcessHelper;
import unnamed.ReceiverFilters;
import kotlin.ResultKt;
import unnamed.SdkBootstrap;
import unnamed.StartupManager;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import unnamed.SystemEventReceiver;
import kotlin.Unit;

public final class App extends Application {

    @NotNull
    private static final String what = decodeString(new byte[]{},
            new byte[]{});
    @NotNull
    public static final AppHolder appHolder = new AppHolder(null);
    public static Context appContext;
    @NotNull
    private final String tag = decodeString(new byte[]{},
            new byte[]{});
    @NotNull
    private final ScheduledExecutorService scheduler;
    public static App appInstance;
    public static SystemEventReceiver eventReceiver;
    public static Intent launchIntent;

    public static final class AppHolder {
        private AppHolder() {}

        public AppHolder(DefaultConstructorMarker constructorMarker) {
            this();
        }

        // XORs the data in place with the repeating key.
        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLength = data.length;
            int keyLength = key.length;
            int i = 0;
            int k = 0;
            while (i < AppHolder.class.getName().length() + dataLength
                    - AppHolder.class.getName().length()) {
                if (k >= keyLength) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            return data;
        }

        public static String decodeString(byte[] data, byte[] key) {
            byte[] decoded = xorBytes(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        @NotNull
        public final Context getContext() {
            Context context = appContext;
            if (context != null) return context;
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
            return null;
        }

        public final void setContext(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{},
                    new byte[]{}));
            appContext = context;
        }

        @NotNull
        public final App getApp() {
            App app = appInstance;
            if (app != null) return app;
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            return null;
        }

        public final void setLaunchIntent(@NotNull Intent intent) {
            Intrinsics.checkNotNullParameter(intent, decodeString(new byte[]{}, new byte[]{}));
            launchIntent = intent;
        }

        public final void setApp(@NotNull App app) {
            Intrinsics.checkNotNullParameter(app, decodeString(new byte[]{},
                    new byte[]{}));
            appInstance = app;
        }

        public final void setEventReceiver(@NotNull SystemEventReceiver systemEventReceiver) {
            Intrinsics.checkNotNullParameter(systemEventReceiver, decodeString(new byte[]{},
                    new byte[]{}));
            eventReceiver = systemEventReceiver;
        }

        @NotNull
        public final Intent getLaunchIntent() {
            Intent intent = launchIntent;
            if (intent != null) return intent;
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
            return null;
        }

        @NotNull
        public final SystemEventReceiver getEventReceiver() {
            SystemEventReceiver systemEventReceiver = eventReceiver;
            if (systemEventReceiver != null) return systemEventReceiver;
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{},
                    new byte[]{}));
            return null;
        }
    }

    public App() {
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        Intrinsics.checkNotNull(service, decodeString(new byte[]{},
                new byte[]{}));
        scheduler = service;
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < App.class.getName().length() + dataLength - App.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    public void attachBaseContext(@Nullable Context base) {
        super.attachBaseContext(base);
        appHolder.setContext(this);
        appHolder.setApp(this);
        if (this.needsPrivacyConsent()) {
            CoroutineBuilders.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null,
                    new InitCoroutine(null), 3, null);
            return;
        } else {
            AppInitializer.init(this);
        }
        ComponentHelper.check(base);
    }

    private final class InitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        int label;
        @Override
        @Nullable
        public final Object invoke(@NotNull CoroutineScope coroutineScopeRef, @Nullable Continuation<? super Unit> continuationRef) {
            return ((InitCoroutine) (Object) this.create(coroutineScopeRef, continuationRef)).invokeSuspend(Unit.INSTANCE);
        }

        public InitCoroutine(Continuation<? super InitCoroutine> continuationRef) {
            super(2, (Continuation) continuationRef);
        }

        // XORs the data in place with the repeating key.
        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLength = data.length;
            int keyLength = key.length;
            int i = 0;
            int k = 0;
            while (i < InitCoroutine.class.getName().length() + dataLength
                    - InitCoroutine.class.getName().length()) {
                if (k >= keyLength) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            return data;
        }

        public static String decodeString(byte[] data, byte[] key) {
            byte[] decoded = xorBytes(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        @Override
        @NotNull
        public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuationRef) {
            return (Continuation<Unit>) (Continuation) new InitCoroutine((Continuation) continuationRef);
        }

        @Override
        @Nullable
        public final Object invokeSuspend(@NotNull Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(decodeString(new byte[]{},
                        new byte[]{}));
            }
            ResultKt.throwOnFailure(obj);
            try {
                AdStatsReporter.reportActivation(new InitCallback(App.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        }
    }

    @NotNull
    public final String getTag() {
        return this.tag;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!this.needsPrivacyConsent()) {
            // 使用 Android WebView 多进程功能，保证与主进程 WebView 的数据隔离
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = Application.getProcessName();
                if (!getPackageName().equals(processName)) {//判断不等于默认进程名称
                    WebView.setDataDirectorySuffix(processName);
                }
            }
            AppInitializer.prepare(this);
            if (ComponentHelper.check(this)) return;
            this.registerLifecycleCallbacks();
            this.schedulePeriodicCheck();
            this.startBackgroundServices();
            if (ProcessHelper.isMainProcess(this)) {
                Boolean bool = PreferenceStore.getInstance().isOfflineMode();
                Intrinsics.checkNotNull(bool, decodeString(new byte[]{}, new byte[]{}));
                if (bool) {
                    AppHolder appHolder = App.appHolder;
                    String packageName = appHolder.getContext().getPackageName();
                    CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appHolder.getContext());
                    strategy.setAppPackageName(packageName);
                    CrashReport.initCrashReport(this, decodeString(new byte[]{},
                            new byte[]{}), false, strategy);
                    SdkBootstrap.init(this);
                    MMKV.initialize(this);
                }
                AdConfigProvider.INSTANCE.init(this);
                if (!needsPrivacyConsent()) {
                    AdPreloader.INSTANCE.launchPreload();
                }
            }
        } else {
            try {
                // 仅主进程初始化
                if (ProcessHelper.isMainProcess(this)) {
                    new BDAdConfig.Builder()
                            .putExtraParam(decodeString(new byte[]{}, new byte[]{}),
                            decodeString(new byte[]{},
                            new byte[]{}))
                            .putExtraParam(decodeString(new byte[]{},
                            new byte[]{}),
                            decodeString(new byte[]{},
                            new byte[]{}));
                    MobadsPermissionSettings.setPermissionReadDeviceID(false);
                    Map<String, Boolean> mapConvOptimizeInfo = new HashMap<>();
                    mapConvOptimizeInfo.put(decodeString(new byte[]{},
                            new byte[]{}), false);
                    GlobalSetting.setConvOptimizeInfo(mapConvOptimizeInfo);
                    GlobalSetting.setEnableCollectAppInstallStatus(false);
                    Map<String, Boolean> agreeReadPrivacyInfo = new HashMap<>();
                    agreeReadPrivacyInfo.put(decodeString(new byte[]{},
                            new byte[]{}), false);
                    agreeReadPrivacyInfo.put(decodeString(new byte[]{},
                            new byte[]{}), false);
                    agreeReadPrivacyInfo.put(decodeString(new byte[]{},
                            new byte[]{}), false);
                    agreeReadPrivacyInfo.put(decodeString(new byte[]{},
                            new byte[]{}), false);
                    agreeReadPrivacyInfo.put(decodeString(new byte[]{},
                            new byte[]{}), false);
                    GlobalSetting.setAgreeReadPrivacyInfo(agreeReadPrivacyInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            MMKV.initialize(this);
        }
        StartupManager.INSTANCE.init(this);
    }

    public static final void dispatchForegroundFlag(App app, boolean foreground) {
        app.saveForegroundFlag(foreground);
    }

    private final void initThirdPartySdks() {
        FlagStore.INSTANCE.setFlag(this, decodeString(new byte[]{},
                new byte[]{}));
        App app = appHolder.getApp();
        AppInitializer.init(app);
        AppInitializer.prepare(app);
        AdPreloader.INSTANCE.launchPreload();
        PreferenceStore.getInstance().setPrivacyAccepted(true);
        this.startBackgroundServices();
    }

    private final void registerLifecycleCallbacks() {
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int startedCount;
            private boolean changingConfig;

            // XORs the data in place with the repeating key.
            private static byte[] xorBytes(byte[] data, byte[] key) {
                int dataLength = data.length;
                int keyLength = key.length;
                int i = 0;
                int k = 0;
                while (i < MethodHandles.lookup().lookupClass().getName().length() + dataLength
                        - MethodHandles.lookup().lookupClass().getName().length()) {
                    if (k >= keyLength) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                    i++;
                    k++;
                }
                return data;
            }

            public static String decodeString(byte[] data, byte[] key) {
                byte[] decoded = xorBytes(data, key);
                return new String(decoded, StandardCharsets.UTF_8);
            }

            @Override
            public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
                Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{},
                        new byte[]{}));
            }

            @Override
            public void onActivityDestroyed(@NotNull Activity activity) {
                Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{},
                        new byte[]{}));
            }

            @Override
            public void onActivityPaused(@NotNull Activity activity) {
                Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{},
                        new byte[]{}));
            }

            @Override
            public void onActivityResumed(@NotNull Activity activity) {
                Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{},
                        new byte[]{}));
            }

            @Override
            public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
                Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{},
                        new byte[]{}));
                Intrinsics.checkNotNullParameter(outState, decodeString(new byte[]{},
                        new byte[]{}));
            }

            @Override
            public void onActivityStarted(@NotNull Activity activity) {
                Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{},
                        new byte[]{}));
                int n = this.startedCount + 1;
                this.startedCount = n;
                if (n == 1 && !this.changingConfig) {
                    App.dispatchForegroundFlag(App.this, true);
                }
            }

            @Override
            public void onActivityStopped(@NotNull Activity activity) {
                Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{},
                        new byte[]{}));
                this.changingConfig = activity.isChangingConfigurations();
                int n = this.startedCount - 1;
                this.startedCount = n;
                if (n == 0 && !this.changingConfig) {
                    App.dispatchForegroundFlag(App.this, false);
                }
            }

        });
    }

    private final void startBackgroundServices() {
        AppHolder appHolder = App.appHolder;
        appHolder.setLaunchIntent(new Intent(this, LoadingActivity.class));
        appHolder.setEventReceiver(new SystemEventReceiver());
        Intent intent = new Intent(this, PluginService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.startForegroundService(intent);
        } else {
            this.startService(intent);
        }
        if (ProcessHelper.isMainProcess(this)) {
            this.registerReceiver(appHolder.getEventReceiver(), ReceiverFilters.INSTANCE.createFilter());
        }
        PopWinHelper.init(appHolder.getContext());
    }

    private final void saveForegroundFlag(boolean foreground) {
        ContentValues values = new ContentValues();
        values.put(decodeString(new byte[]{}, new byte[]{}), foreground);
        this.getContentResolver().insert(GroupNotificationMessageItemProvider.Companion.getUri(), values);
    }

    public static final void runInitialization(App app) {
        app.initThirdPartySdks();
    }

    private static final void runPeriodicCheck() {
        FileLockStartup.INSTANCE.runWithFileLockRetry(decodeString(new byte[]{}, new byte[]{}));
        if (!Intrinsics.areEqual("", PreferenceStore.getInstance().getDeviceName())) {
            NotificationHelper.show(appHolder.getContext(), decodeString(new byte[]{},
                    new byte[]{}));
        }
    }

    private final boolean needsPrivacyConsent() {
        return !FlagStore.INSTANCE.hasFlag(this, decodeString(new byte[]{},
                new byte[]{}));
    }

    private final void schedulePeriodicCheck() {
        this.scheduler.scheduleWithFixedDelay(App::runPeriodicCheck, 0L, 60L, TimeUnit.SECONDS);
    }

}
