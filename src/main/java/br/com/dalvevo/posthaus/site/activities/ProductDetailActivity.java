/*
 * Shows one product's detail page inside the menu-and-drawer shell and routes home, session and
 * category actions coming from its fragments. onCreate reads the product code from the intent,
 * installs a ProductDetailFragment built with it and refreshes the menu items. Session selection
 * opens login for a result when no user is logged in. onActivityResult refreshes the menu after a
 * successful login, forwards speech results to the search view when that view is on screen, and
 * hands every other result to the superclass.
 */
package br.com.dalvevo.posthaus.site.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomSearchView;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.fragments.home.HomeFragment;
import br.com.dalvevo.posthaus.site.fragments.productdetail.ProductDetailFragment;
import br.com.dalvevo.posthaus.site.models.responses.store.HomeCategoryResponse;
import br.com.dalvevo.posthaus.site.utils.Helpers.ActivityHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import com.google.firebase.perf.metrics.AppStartTrace;

public class ProductDetailActivity extends MenuActivity implements BaseFragment.UpdateLoginInfoListener,
	MenuActivity.DrawerActionBarListener, HomeFragment.HomeListener {

    private static final String PRODUCT_CODE = "productCode";

    String productCode;

    /**
     * The code may be null; onCreate reads it back and passes it to the fragment as it is.
     */
    public static Intent newInstance(final Activity activity, final String productCode) {

	final Intent productIntent = new Intent(activity, ProductDetailActivity.class);
	productIntent.putExtra(PRODUCT_CODE, productCode);
	return productIntent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

	AppStartTrace.setLauncherActivityOnCreateTime("br.com.dalvevo.posthaus.site.activities.ProductDetailActivity");
	super.onCreate(savedInstanceState);
	// Must be read before setupProductFragment, which builds the fragment from this field.
	productCode = getIntent().getStringExtra(PRODUCT_CODE);
	this.setupProductFragment();
	this.updateMenuItems();

    }

    private void setupProductFragment() {

	// The fragment is registered with the home menu id string and committed as a replace
	// transaction.
	prepareForTransaction(ProductDetailFragment.newInstance(productCode), getString(R.string.menu_id_home));
	commitReplaceTransaction();
	// Clears the container's foreground drawable once the fragment is in place.
	mFragmentContainer.setForeground(null);
    }

    /**
     * Drawer open and close events need no handling on this screen.
     */
    @Override
    void onDrawerOpened() {

    }

    @Override
    void onDrawerClosed() {

    }

    @Override
    public void onHomeSelection() {

	final Intent intent = new Intent(this, MainActivity.class);
	// With FLAG_ACTIVITY_SINGLE_TOP, a MainActivity already at the top of the task receives the
	// intent instead of a new instance being created.
	intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	startActivity(intent);
    }

    @Override
    public void onSessionSelection() {

	if (!UserHelper.getInstance(this).isLogged()) {
	    // request code 2: login
	    ActivityHelper.startActivityForResult(this, LoginActivity.class, 2);
	} else {
	    goToMyAccount();
	}
    }

    @Override
    public void setOnActionBarClick(final View.OnClickListener onClickListener) {

	mToolbar.setOnClickListener(onClickListener);
    }

    @Override
    public void onLoginInfoUpdated() {

	updateMenuItems();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

	// Both handled codes require RESULT_OK, so a cancelled login or voice search falls through to
	// the superclass.
	if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
	    updateMenuItems();

	} else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {

	    // request code 5: voice search results
	    final CustomSearchView customSearchView = (CustomSearchView) findViewById(R.id.fragment_search_search_view);
	    // The search view may be absent from the current layout, in which case the results are
	    // dropped.
	    if (customSearchView != null) {
		customSearchView.onSpeechRecognitionResults(data);
	    }
	} else {

	    super.onActivityResult(requestCode, resultCode, data);
	}
    }

    @Override
    public void onCategorySelect(final HomeCategoryResponse departmentResponse) {

	// Passed to the inherited categorySelected handler.
	categorySelected(departmentResponse);
    }

    @Override
    protected void onResume() {

	// Reports resume timing to Firebase Performance before the superclass runs, as onCreate and
	// onStart do.
	AppStartTrace.setLauncherActivityOnResumeTime("br.com.dalvevo.posthaus.site.activities.ProductDetailActivity");
	super.onResume();
    }

    @Override
    protected void onStart() {

	AppStartTrace.setLauncherActivityOnStartTime("br.com.dalvevo.posthaus.site.activities.ProductDetailActivity");
	super.onStart();
    }
}
