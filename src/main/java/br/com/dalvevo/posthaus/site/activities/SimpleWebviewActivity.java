/*
 * Hosts a simple web view screen whose URL and toolbar title come from intent extras.
 * initContentFragment resolves both values and passes them to the web view fragment builder.
 */
package br.com.dalvevo.posthaus.site.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import br.com.dalvevo.posthaus.site.fragments.chat.SimpleWebViewFragmentBuilder;

import com.google.firebase.perf.metrics.AppStartTrace;

public class SimpleWebviewActivity extends BaseToolbarActivity {

  /**
   * Public keys that launching code uses to put the extras this activity reads.
   */
  public static final String URL_KEY = "urlKey";
  public static final String TOOLBAR_TITLE = "toolbarTitle";

  String url;
  String toolbarTitle;

  @Override
  public Fragment initContentFragment() {
    setUrl();
    return SimpleWebViewFragmentBuilder.newSimpleWebViewFragment(toolbarTitle, url);
  }

  private void setUrl() {
    // The title is read only when a non-empty URL is present. Otherwise url becomes an empty
    // string, toolbarTitle stays null, and both go to the builder as they are.
    if (getIntent() != null & !TextUtils.isEmpty(getIntent().getStringExtra(URL_KEY))) {
      url = getIntent().getStringExtra(URL_KEY);
      toolbarTitle = getIntent().getStringExtra(TOOLBAR_TITLE);
    } else {
      url = "";
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    // Start timings go to Firebase Performance before each superclass lifecycle call.
    AppStartTrace.setLauncherActivityOnCreateTime("br.com.dalvevo.posthaus.site.activities.SimpleWebviewActivity");
    super.onCreate(bundle);
  }

  @Override
  protected void onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime("br.com.dalvevo.posthaus.site.activities.SimpleWebviewActivity");
    super.onResume();
  }

  @Override
  protected void onStart() {
    AppStartTrace.setLauncherActivityOnStartTime("br.com.dalvevo.posthaus.site.activities.SimpleWebviewActivity");
    super.onStart();
  }
}
