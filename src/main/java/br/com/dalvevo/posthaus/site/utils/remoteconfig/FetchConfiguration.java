/*
 * Callback that receives the remote configuration value after a fetch attempt ends.
 */
package br.com.dalvevo.posthaus.site.utils.remoteconfig;

public interface FetchConfiguration {

    void onConfigurationFetched(String value);

}
