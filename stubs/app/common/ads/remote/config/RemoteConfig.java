// Stand-in for the remote-config service (it can't be had): values kept in the app's "remote_config" preferences.
package app.common.ads.remote.config;

import android.content.Context;

public class RemoteConfig {
    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
