/*
 * Routes incoming deep links to screens inside the hosting activity. redirectURILink reads a
 * Bundle of extras. A product code opens a product detail fragment, and a category or link code is
 * parsed into a ListProductRequest that opens a product list fragment. A campaign code is sent to
 * the bag service separately. redirectHTTPLink copies fields from a parsed deep-link response into
 * a model, then either passes it to the activity's home redirect or instantiates the route's
 * fragment class. Fragments shown from either path go through replaceFragment, which swaps the
 * activity container and pushes onto the back stack.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.fragments.DeepLinkTargetFragment;
import br.com.dalvevo.posthaus.site.fragments.home.HomeFragment;
import br.com.dalvevo.posthaus.site.fragments.productList.ProductListFragment;
import br.com.dalvevo.posthaus.site.fragments.productdetail.ProductDetailFragment;
import br.com.dalvevo.posthaus.site.models.commons.Brand;
import br.com.dalvevo.posthaus.site.models.requests.ListProductRequest;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkResponse;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.services.PurchaseBagService;
import br.com.dalvevo.posthaus.site.utils.routes.DeepLinkRoute;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class RedirectHelper {

    /**
     * Activity that supplies the fragment manager and the cart helper; redirectToHome casts it to
     * MainActivity, so home redirects need that activity type.
     */
    AppCompatActivity mContext;
    public RedirectHelper(AppCompatActivity c) {mContext = c;}

    public void redirectURILink(Bundle extras){
        if (extras != null) {
            Fragment target = null;
            ListProductRequest request = null;
            // The three keys are checked in order: product_code, then category_code, then
            // link_code, and only the first one present is used.
            if (extras.get("product_code") != null) {
                String code = extras.getString("product_code");
                // Only the text before the first underscore is kept as the product code, e.g.
                // "12345_7" gives "12345"; for input "_" split returns an empty array, so the
                // original string stays.
                String[] codeParams = code.split("_");
                if (codeParams.length > 0) {
                    code = codeParams[0].trim();
                }
                target = ProductDetailFragment.newInstance(code);
            } else if (extras.get("category_code") != null) {
                // Positional underscore-separated fields
                // category_subCategory_subClass_brand_model, with missing trailing fields
                // defaulting to 0; e.g. "10_20" gives category 10, subCategory 20 and zeros for
                // the rest. A non-numeric field throws NumberFormatException, which is not caught
                // here.
                String[] codeParams = extras.getString("category_code").split("_");
                // The literal text "null" leaves request null, so this branch triggers no
                // navigation.
                if (codeParams[0] != null && !codeParams[0].equals("null")) {
                    long category = Long.parseLong(codeParams[0].trim());
                    long subCategory = (codeParams.length > 1) ? Long.parseLong(codeParams[1].trim()) : 0L;
                    long subClass = (codeParams.length > 2) ? Long.parseLong(codeParams[2].trim()) : 0L;
                    int brand = (codeParams.length > 3) ? Integer.parseInt(codeParams[3].trim()) : 0;
                    int model = (codeParams.length > 4) ? Integer.parseInt(codeParams[4].trim()) : 0;
                    request = new ListProductRequest();
                    request.setCategory(category);
                    request.setSubCategory(subCategory);
                    request.setSubClass(subClass);
                    // The Brand constructor takes model first, then brand; a one-element list is
                    // set even when both are 0.
                    Brand oneBrand = new Brand(model, brand);
                    List<Brand> oneBrandList = new ArrayList<Brand>();
                    oneBrandList.add(oneBrand);
                    request.setBrands(oneBrandList);
                }
            }  else if (extras.get("link_code") != null) {
                // Positional fields link_category_subCategory_subClass_store_anchor; e.g. "5_1_2"
                // gives link 5, category 1, subCategory 2, and subClass, store and anchor 0.
                String[] codeParams = extras.getString("link_code").split("_");
                if (codeParams[0] != null && !codeParams[0].equals("null")) {
                    long link = Long.parseLong(codeParams[0].trim());
                    long category = (codeParams.length > 1) ? Long.parseLong(codeParams[1].trim()) : 0L;
                    long subCategory = (codeParams.length > 2) ? Long.parseLong(codeParams[2].trim()) : 0L;
                    long subClass = (codeParams.length > 3) ? Long.parseLong(codeParams[3].trim()) : 0L;
                    int store = (codeParams.length > 4) ? Integer.parseInt(codeParams[4].trim()) : 0;
                    int anchor = (codeParams.length > 5) ? Integer.parseInt(codeParams[5].trim()) : 0;
                    request = new ListProductRequest();
                    request.setLink(link);
                    request.setCategory(category);
                    request.setSubCategory(subCategory);
                    request.setSubClass(subClass);
                    request.setStore(store);
                    request.setAnchor(anchor);
                }
            }
            // Ordering applies only when a category or link request was built; without
            // order_by_code it defaults to 0.
            if (request != null) {
                int orderId = 0;
                if (extras.get("order_by_code") != null) { orderId = Integer.parseInt(extras.getString("order_by_code").trim()); }
                request.setOrderBy(orderId);
                target = ProductListFragment.newInstance(request);
            }
            // If no recognised key produced a target, the current fragment stays in place.
            if (target != null) { replaceFragment(target); }

            // Campaign handling runs whether or not navigation happened; an absent mail_code
            // passes null, and both callbacks ignore the outcome.
            if (extras.get("campaign_code") != null) {
                String campaignCode = extras.getString("campaign_code");
                String mail = extras.getString("mail_code");
                CartHelper cartHelper = CartHelper.getInstance(mContext);
                PurchaseBagService setBag = cartHelper.setupBagService();

                setBag.addCampaignCode(campaignCode, mail,null, new CancelableCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid, Response response) { }

                    @Override
                    public void onFailure(RetrofitError error) { }
                });

            }
        }
    }

    /**
     * The code, user, anonymous token and auth flag are copied first, so both the home redirect
     * and the target fragment receive them. Any class other than HomeFragment must be a
     * DeepLinkTargetFragment with an accessible no-argument constructor; reflection failures fall
     * back to home with no model.
     */
    public void redirectHTTPLink(DeepLinkModel responseData, DeepLinkResponse parsedResponse, DeepLinkRoute routeBuilder){
        try {
            responseData.setDeepLinkCode(parsedResponse.getCode());
            responseData.setUser(parsedResponse.getUser());
            responseData.setAnonymousToken(parsedResponse.getAnonymousToken());
            responseData.setNeedAuth(parsedResponse.isNeedAuth());

            // Exact class comparison, so a HomeFragment subclass would go through reflection
            // instead.
            if (routeBuilder.getFragmentClass().equals(HomeFragment.class)){
                redirectToHome(responseData);
            } else {
                DeepLinkTargetFragment targetFragment = (DeepLinkTargetFragment) routeBuilder.getFragmentClass().newInstance();
                targetFragment.setResponseData(responseData);
                replaceFragment(targetFragment);
            }
        } catch (IllegalAccessException | InstantiationException e) {
            redirectToHome();
        }
    }

    public void redirectToHome() {
        redirectToHome(null);
    }

    public void redirectToHome(DeepLinkModel deepLinkModel) {
        ((MainActivity)mContext).redirectToHome(deepLinkModel);
    }

    /**
     * Uses fade animations for enter, exit and both pop directions, and adds an unnamed back stack
     * entry so Back returns to the previous screen. commitAllowingStateLoss lets this run after
     * the activity has saved its state, at the cost of losing the transaction if state is
     * restored.
     */
    private void replaceFragment(Fragment newFragment) {
        FragmentManager fragmentManager = mContext.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.activity_menu_fragment_container,newFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Works in the base fragment's own manager, using the new fragment's id as the container. It
     * commits synchronously and adds no back stack entry.
     */
    public void replaceFragmentToFragment(BaseFragment baseFragment, BaseFragment newFragment) {
        FragmentTransaction ft = baseFragment.getFragmentManager().beginTransaction();
        ft.replace(newFragment.getId(), newFragment);
        ft.commitNowAllowingStateLoss();
    }
}
