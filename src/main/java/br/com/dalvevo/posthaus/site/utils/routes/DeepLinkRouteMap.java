/*
 * Defines the numeric deep-link codes and the table that pairs each code with the model class its
 * response is parsed into and the fragment that opens it. getDeepLinkRoutes builds a new list on
 * every call, so changing one returned list does not affect later calls. Each of the nineteen
 * codes appears exactly once in the table. Several codes share a model or fragment, so the code is
 * the only thing that tells those routes apart.
 */
package br.com.dalvevo.posthaus.site.utils.routes;

import br.com.dalvevo.posthaus.site.fragments.companyInformation.ContactUsFragment;
import br.com.dalvevo.posthaus.site.fragments.home.HomeFragment;
import br.com.dalvevo.posthaus.site.fragments.myaccount.AddressListFragment;
import br.com.dalvevo.posthaus.site.fragments.myaccount.ChangeEmailFragment;
import br.com.dalvevo.posthaus.site.fragments.myaccount.ChangePasswordFragment;
import br.com.dalvevo.posthaus.site.fragments.myaccount.UserDataFragment;
import br.com.dalvevo.posthaus.site.fragments.orders.MyOrderListFragment;
import br.com.dalvevo.posthaus.site.fragments.orders.OrderDetailsFragment;
import br.com.dalvevo.posthaus.site.fragments.productList.ProductListFragment;
import br.com.dalvevo.posthaus.site.fragments.productdetail.ProductDetailFragment;
import br.com.dalvevo.posthaus.site.fragments.shoppingList.ShoppingListFragment;
import br.com.dalvevo.posthaus.site.fragments.store.FeaturedFragment;
import br.com.dalvevo.posthaus.site.fragments.wishlist.WishlistFragment;
import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.responses.birthdayVideo.BirthdayVideoResponse;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkListModel;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductDetailsResponse;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductListResponse;
import br.com.dalvevo.posthaus.site.models.responses.purchaseBag.ShowBagResponse;
import br.com.dalvevo.posthaus.site.models.responses.store.FeaturedResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserResponse;
import br.com.dalvevo.posthaus.site.models.responses.wishlist.WishListProductResponse;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DeepLinkRouteMap {

    /**
     * Values must stay distinct. Declaration order does not follow numeric order, for example 431
     * and 432 are declared after 500, so check the whole block when adding a code.
     */
    public static final int DEEP_LINK_CODE_HOME             = 210;
    public static final int DEEP_LINK_CODE_PRODUCT_DETAIL   = 211;
    public static final int DEEP_LINK_CODE_PRODUCT_SEARCH   = 212;
    public static final int DEEP_LINK_CODE_PRODUCT_LIST     = 213;
    public static final int DEEP_LINK_CODE_SHOW_PRODUCT_BAG = 310;
    public static final int DEEP_LINK_CODE_SHOW_WISH_LIST   = 320;
    public static final int DEEP_LINK_CODE_LOGIN            = 400;
    public static final int DEEP_LINK_CODE_SIGN_UP          = 401;
    public static final int DEEP_LINK_CODE_MY_ACCOUNT       = 410;
    public static final int DEEP_LINK_CODE_ADDRESS_LIST     = 420;
    public static final int DEEP_LINK_CODE_MY_ORDER_LIST    = 430;
    public static final int DEEP_LINK_CODE_CHANGE_EMAIL     = 440;
    public static final int DEEP_LINK_CODE_CHANGE_PASSWORD  = 441;
    public static final int DEEP_LINK_CODE_CONTACT_US       = 500;
    public static final int DEEP_LINK_CODE_ORDER_DETAIL     = 431;
    public static final int DEEP_LINK_CODE_PROMOTIONS       = 600;
    public static final int DEEP_LINK_CODE_NEWS             = 700;
    public static final int DEEP_LINK_CODE_ORDER_REVIEW     = 432;
    public static final int DEEP_LINK_CODE_BIRTHDAY         = 450;

    /**
     * Routes are created with the raw type, so the compiler does not check the class pairs. Only
     * the constructors' isAssignableFrom checks catch a wrong class, and they do it by leaving the
     * field null.
     */
    public static List<DeepLinkRoute> getDeepLinkRoutes() {
        List<DeepLinkRoute> list = new ArrayList<>();
        // Routes with plain DeepLinkModel parse only into the base model: home, login, sign-up,
        // change email, change password and contact us.
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_HOME, DeepLinkModel.class, HomeFragment.class));
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_PRODUCT_DETAIL, ProductDetailsResponse.class, ProductDetailFragment.class));
        // Search (212) and list (213) use the same model and fragment; only the code differs.
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_PRODUCT_SEARCH, ProductListResponse.class, ProductListFragment.class));
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_PRODUCT_LIST, ProductListResponse.class, ProductListFragment.class));
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_SHOW_PRODUCT_BAG, ShowBagResponse.class, ShoppingListFragment.class));
        // Four-argument form: DeepLinkListModel plus the element type, here an ArrayList of
        // WishListProductResponse, captured by an anonymous Gson TypeToken subclass so the generic
        // argument survives at runtime.
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_SHOW_WISH_LIST, DeepLinkListModel.class, new TypeToken<ArrayList<WishListProductResponse>>() {}.getType(), WishlistFragment.class));
        // Login (400) and sign-up (401) both open HomeFragment with the base model.
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_LOGIN, DeepLinkModel.class, HomeFragment.class));
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_SIGN_UP, DeepLinkModel.class, HomeFragment.class));
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_MY_ACCOUNT, UserResponse.class, UserDataFragment.class));
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_ADDRESS_LIST, DeepLinkListModel.class, new TypeToken<ArrayList<Address>>() {}.getType(), AddressListFragment.class));
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_MY_ORDER_LIST, DeepLinkListModel.class, new TypeToken<ArrayList<UserOrderResponse>>() {}.getType(), MyOrderListFragment.class));
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_CHANGE_EMAIL, DeepLinkModel.class, ChangeEmailFragment.class));
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_CHANGE_PASSWORD, DeepLinkModel.class, ChangePasswordFragment.class));
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_CONTACT_US, DeepLinkModel.class, ContactUsFragment.class));
        // Order detail (431) and order review (432) share UserOrderResponse and
        // OrderDetailsFragment.
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_ORDER_DETAIL, UserOrderResponse.class, OrderDetailsFragment.class));
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_ORDER_REVIEW, UserOrderResponse.class, OrderDetailsFragment.class));
        // Promotions (600) and news (700) both load FeaturedResponse lists into FeaturedFragment.
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_PROMOTIONS, DeepLinkListModel.class, new TypeToken<ArrayList<FeaturedResponse>>() {}.getType(), FeaturedFragment.class));
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_NEWS, DeepLinkListModel.class, new TypeToken<ArrayList<FeaturedResponse>>() {}.getType(), FeaturedFragment.class));
        // Birthday parses its own BirthdayVideoResponse but reuses HomeFragment as its target, the
        // fourth route to open HomeFragment.
        list.add(new DeepLinkRoute(DEEP_LINK_CODE_BIRTHDAY, BirthdayVideoResponse.class, HomeFragment.class));
        return list;
    }

}
