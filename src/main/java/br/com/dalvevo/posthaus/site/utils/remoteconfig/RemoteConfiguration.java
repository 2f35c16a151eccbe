/*
 * Wraps the shared Firebase Remote Config instance and reports one experiment value back to a
 * listener. The constructor applies settings and XML defaults right away, so the instance is ready
 * before fetchValue is called. fetchValue fetches, activates the fetched set only on success, and
 * then hands getResult's value to the listener. Developer mode is on for the development and
 * staging flavors, which drops the cache expiration from one day to zero so cached values are not
 * reused.
 */
package br.com.dalvevo.posthaus.site.utils.remoteconfig;

import android.app.Activity;

import br.com.dalvevo.posthaus.site.BuildConfig;
import br.com.dalvevo.posthaus.site.R;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.TimeUnit;

public class RemoteConfiguration {

    private Activity activity;
    private FetchConfiguration listener;

    public RemoteConfiguration(Activity activity, FetchConfiguration listener) {
        this.activity = activity;
        this.listener = listener;
        setup();
    }

    private long cacheExpiration;
    private final String DEVELOPMENT_TAG = "development";
    private final String STAGING_TAG = "staging";

    private void setup() {
        // Staging is treated like development here, so both flavors get developer mode.
        boolean isDevelopmentFlavor = BuildConfig.FLAVOR.equals(DEVELOPMENT_TAG) || BuildConfig.FLAVOR.equals(STAGING_TAG);

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(isDevelopmentFlavor)
                .build();
        // Settings go onto the shared singleton, so another RemoteConfiguration built later
        // overwrites them.
        getFirebaseRemoteConfig().setConfigSettings(configSettings);

        // Until a fetched set is activated, getResult returns the value from these XML defaults.
        getFirebaseRemoteConfig().setDefaults(R.xml.remote_config);
    }

    /**
     * Recomputed on each call from the instance's current settings, not from the flavor: 86400
     * seconds (one day) normally, or 0 with developer mode.
     */
    public long getCacheExpiration() {
        cacheExpiration = TimeUnit.DAYS.toSeconds(1);

        // aqui podemos deixar a data de expiracao 0 para que o remote config sempre se atualize
        if (getFirebaseRemoteConfig().getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        return cacheExpiration;
    }

    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    private void saveFirebaseState() {
        // vai ler o ultimo fetch disponivel...
        getFirebaseRemoteConfig().activateFetched();
    }

    public String getResult() {
        String remoteConfigString;
        // The Firebase key comes from a string resource, so this needs a live activity; the value
        // comes from the active set, or from the defaults if nothing was activated.
        remoteConfigString = activity.getString(R.string.remote_config_drawer_experiment_value);
        String result = getFirebaseRemoteConfig().getString(remoteConfigString);
        return result;
    }

    public void fetchValue() {
        // Passing the activity scopes the callback to it, so the listener is dropped when the
        // activity stops before the fetch ends.
        getFirebaseRemoteConfig().fetch(getCacheExpiration()).addOnCompleteListener(activity, task -> {
            if (task.isSuccessful()) {
                saveFirebaseState();
            }
            // Runs even when the fetch failed, so the listener then gets the previously active or
            // default value.
            if (listener != null) {
                listener.onConfigurationFetched(getResult());
            }
        });
    }
}
