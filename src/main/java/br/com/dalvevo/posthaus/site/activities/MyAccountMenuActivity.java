/*
 * Hands BaseToolbarActivity a new MyAccountMenuFragment through initContentFragment and keeps that
 * same instance in mFragment.
 */
package br.com.dalvevo.posthaus.site.activities;

import br.com.dalvevo.posthaus.site.fragments.myaccount.MyAccountMenuFragment;

public class MyAccountMenuActivity extends BaseToolbarActivity {

    private MyAccountMenuFragment mFragment;

    @Override
    public MyAccountMenuFragment initContentFragment() {
        mFragment = MyAccountMenuFragment.newInstance();
        return mFragment;
    }
}
