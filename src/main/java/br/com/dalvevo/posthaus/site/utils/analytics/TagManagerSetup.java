/*
 * Starts loading a Google Tag Manager container as soon as it is constructed and stores the
 * resulting holder in ContainerHolderSingleton for other code. Loading prefers a non-default
 * container and falls back to the bundled raw resource. The callback waits at most two seconds,
 * and on success the Google Analytics dispatch period is set.
 */
package br.com.dalvevo.posthaus.site.utils.analytics;

import android.content.Context;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.utils.GTM.ContainerHolderSingleton;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;

import java.util.concurrent.TimeUnit;

public class TagManagerSetup {

  private Context context;

  public TagManagerSetup(Context context) {
    this.context = context;
    setupGoogleTagManagerAndAnalytics();
  }

  private void setupGoogleTagManagerAndAnalytics() {
    TagManager mTagManager = TagManager.getInstance(context);
    mTagManager.setVerboseLoggingEnabled(true);
    PendingResult<ContainerHolder> pending = mTagManager.loadContainerPreferNonDefault("GTM-XXXXXX", R.raw.posthaus_default_container);
    // The holder is refreshed and stored before the status check, so it is available whether or
    // not loading succeeded.
    pending.setResultCallback(containerHolder -> {
      containerHolder.refresh();
      ContainerHolderSingleton.setContainerHolder(containerHolder);
      if (containerHolder.getStatus().isSuccess()) {
        // The local dispatch period is given in seconds, so hits are sent every five seconds.
        GoogleAnalytics.getInstance(context).setLocalDispatchPeriod(5);
        ContainerHolderSingleton.setContainerHolder(containerHolder);
      }
    }, 2, TimeUnit.SECONDS);
  }

}
