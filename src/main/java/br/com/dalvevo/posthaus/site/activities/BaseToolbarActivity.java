/*
 * Base screen for activities that show one toolbar above a swappable fragment area. On create it
 * inflates the shared layout, binds the toolbar and container, makes the toolbar the action bar
 * with an up arrow, and asks the subclass for its first fragment through initContentFragment.
 * Later screens are pushed with setContentFragment. The up arrow is routed to back handling, so it
 * pops those screens in order.
 */
package br.com.dalvevo.posthaus.site.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import br.com.dalvevo.posthaus.site.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public abstract class BaseToolbarActivity extends BaseActivity {

    @Bind(R.id.activity_base_toolbar_layout_toolbar)
    protected Toolbar mToolbar;

    @Bind(R.id.activity_base_toolbar_layout_fragment_container)
    protected FrameLayout mFragmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_toolbar_layout);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; until then mToolbar is null.
        ButterKnife.bind(this);

        // Setup the toolbar
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar has run, so these
        // two lines must keep this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Load the fragment
        // A restored activity gets its fragment back from the fragment manager, so it is only added
        // on a first start; initContentFragment still runs, as subclasses read their extras there.
        Fragment contentFragment = initContentFragment();
        if (savedInstanceState == null) {
            setContentFragment(contentFragment, false);
        }

    }

    /**
     * Called once on every onCreate, including after a restore. The subclass builds and returns
     * its starting fragment, which is discarded when the activity is restored.
     */
    public abstract Fragment initContentFragment();

    /**
     * With replaceFrag true, the new fragment replaces the current one and the transaction goes on
     * the back stack, so back returns to the previous screen. With false, it is added with no back
     * stack entry, as for the first screen, so back then leaves the activity.
     */
    public void setContentFragment(Fragment fragment, boolean replaceFrag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (replaceFrag) {
            ft.replace(R.id.activity_base_toolbar_layout_fragment_container, fragment, "");
            ft.addToBackStack(null);
        } else {
            ft.add(R.id.activity_base_toolbar_layout_fragment_container, fragment, "");
        }
        // commitAllowingStateLoss does not throw when called after the activity state has been
        // saved, but such a transaction can be lost if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
        // The up arrow acts as the back key, so subclasses that override onBackPressed also
        // control what up does.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            returnValue = true;
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }
}
