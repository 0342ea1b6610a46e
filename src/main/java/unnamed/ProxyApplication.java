package unnamed;

import android.app.Application;
import android.content.Context;

import com.appshell.loader.NativeLoader;

public class ProxyApplication extends Application {
    static {
        NativeLoader.load(147);
    }

    // Uses the given application as this one's base context
    public ProxyApplication(Application application) {
        attachBaseContext(application);
    }

    @Override
    public native Context getApplicationContext();
}
