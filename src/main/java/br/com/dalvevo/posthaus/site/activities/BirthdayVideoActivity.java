/*
 * Shows one birthday video in the toolbar screen. createIntent stores the video id as an extra,
 * and initContentFragment reads it back and builds the video fragment from it. Each lifecycle
 * callback first passes this activity's name to the Firebase Performance app-start trace.
 */
package br.com.dalvevo.posthaus.site.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import br.com.dalvevo.posthaus.site.fragments.birthday.BirthdayVideoFragment;
import br.com.dalvevo.posthaus.site.fragments.birthday.BirthdayVideoFragmentBuilder;

import com.google.firebase.perf.metrics.AppStartTrace;

public class BirthdayVideoActivity extends BaseToolbarActivity {

    /**
     * Extra key shared by createIntent and initContentFragment; both must use it for the id to
     * arrive.
     */
    private static final String VIDEO_ID_KEY = "videoIdKeyBundle";

    private BirthdayVideoFragment mFragment;

    String videoId;

    public static Intent createIntent(Context context, String videoId) {
        Intent intent = new Intent(context, BirthdayVideoActivity.class);
        intent.putExtra(VIDEO_ID_KEY, videoId);
        return intent;
    }

    @Override
    public BirthdayVideoFragment initContentFragment() {
        // The id is null if the intent did not come from createIntent, and it is passed on to the
        // fragment builder as is.
        videoId = getIntent().getStringExtra(VIDEO_ID_KEY);
        mFragment = BirthdayVideoFragmentBuilder.newBirthdayVideoFragment(videoId);
        return mFragment;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The trace call comes before super so the time is taken before the base class inflates
        // the layout and loads the fragment.
        AppStartTrace.setLauncherActivityOnCreateTime("br.com.dalvevo.posthaus.site.activities.BirthdayVideoActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("br.com.dalvevo.posthaus.site.activities.BirthdayVideoActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("br.com.dalvevo.posthaus.site.activities.BirthdayVideoActivity");
        super.onStart();
    }
}
