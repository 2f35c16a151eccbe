package br.com.dalvevo.posthaus.site.activities;

import android.support.v4.app.Fragment;

import br.com.dalvevo.posthaus.site.fragments.home.HomeFragment;

/**
 * Shows HomeFragment and adds no startup tracing, unlike the other toolbar activities.
 */
public class HomeActivity extends BaseToolbarActivity {

    @Override
    public Fragment initContentFragment() {
        return new HomeFragment();
    }
}
