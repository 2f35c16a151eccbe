package br.com.dalvevo.posthaus.site;

/**
 * Build settings of this build. FLAVOR names the product flavor: "development", "staging" or
 * "production" (RemoteConfiguration turns on developer mode for the first two).
 */
public final class BuildConfig {
    public static final String FLAVOR = "production";
}
