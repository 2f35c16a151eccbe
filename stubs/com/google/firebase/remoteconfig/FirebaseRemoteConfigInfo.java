// Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo (firebase-config, not served
// here): the settings the config was last given.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {

    private FirebaseRemoteConfigSettings mConfigSettings = new FirebaseRemoteConfigSettings.Builder().build();

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return mConfigSettings;
    }

    void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        mConfigSettings = settings;
    }
}
