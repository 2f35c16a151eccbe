/*
 * Turns an incoming deep link URI into an in-app redirect, in one of two ways. Links that are not
 * http or https are parsed locally into a Bundle of codes and passed to
 * RedirectHelper.redirectURILink. Http and https links are sent to DeepLinkService with '&'
 * encoded, and the response code is matched against the routes from DeepLinkRouteMap. The result
 * JSON is then parsed with Gson into the route's model and opened by
 * RedirectHelper.redirectHTTPLink, unless the response needs a login, in which case the stored
 * user token decides the outcome. The activity is cast to MainActivity for the loading view and
 * the login path, so both need it to be one.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.URLUtil;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.LoginActivity;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkListModel;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.DeepLinkService;
import br.com.dalvevo.posthaus.site.utils.routes.DeepLinkRoute;
import br.com.dalvevo.posthaus.site.utils.routes.DeepLinkRouteMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Helper de deeplink, serve centralizar as lógicas de deeplink no sistema, caso a estrutura
 * dentro do Android mude, apenas mudamos seu conteúdo sem ter de mexer em outros lugares do
 * sistema.
 */
public class DeepLinkHelper {
    /**
     * Keys that createArgsFromHttpDeepLink looks for as substrings of the whole link;
     * ORDER_STRING_PARAM carries a text order name that is looked up in orderMap.
     */
    public final String CATEGORY_PARAM = "ctg";
    public final String OTHER_CATEGORY_PARAM = "cat";
    public final String SUBCATEGORY_PARAM = "sub";
    public final String SUBCLASS_PARAM = "sn";
    public final String LINK_PARAM = "lnk";
    public final String PRODUCT_PARAM = "art";
    public final String CAMPAIGN_PARAM = "mkt";
    public final String MAIL_PARAM = "mail";
    public final String ORDER_PARAM = "ordprd";
    public final String ORDER_STRING_PARAM = "ORDEM";

    /**
     * Numeric sort codes written as the order_by_code value; there is no constant for 4, 5 or 6.
     */
    private final int ORDER_BEST_SELLERS = 0;
    private final int ORDER_NEWEST = 1;
    private final int ORDER_MIN_PRICE = 2;
    private final int ORDER_MAX_PRICE = 3;
    private final int ORDER_OFFER = 7;
    private final int ORDER_BEST_REVIEWED = 8;

    private AppCompatActivity appCompatActivity;
    private Gson gson;
    private DeepLinkService deepLinkService;
    private List<DeepLinkRoute> deepLinkRoutes;
    /**
     * Maps each localized order name to its numeric sort code. It is filled once by setupOrderMap
     * in the constructor, so the activity must already resolve string resources at that point.
     */
    private Map<String, Integer> orderMap = new HashMap<>();

    /**
     * Cria um DeeplinkHelper.
     * @param appCompatActivity
     */
    public DeepLinkHelper(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        // The route list is read once per helper and scanned on every successful service response.
        deepLinkRoutes = DeepLinkRouteMap.getDeepLinkRoutes();
        // This Gson instance parses date fields in the result JSON with a year-month-day
        // hour:minute pattern followed by a zone offset.
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm Z").create();
        setupOrderMap();
    }

    /**
     * Several names can share one code: the strings for 3, 4 and 5 all map to ORDER_MAX_PRICE. Two
     * resources with the same text would collapse into one HashMap key, and the later put would
     * win.
     */
    private void setupOrderMap() {
        orderMap.put(appCompatActivity.getString(R.string.deep_link_string_order_by_0), ORDER_BEST_SELLERS);
        orderMap.put(appCompatActivity.getString(R.string.deep_link_string_order_by_1), ORDER_NEWEST);
        orderMap.put(appCompatActivity.getString(R.string.deep_link_string_order_by_2), ORDER_MIN_PRICE);
        orderMap.put(appCompatActivity.getString(R.string.deep_link_string_order_by_3), ORDER_MAX_PRICE);
        orderMap.put(appCompatActivity.getString(R.string.deep_link_string_order_by_4), ORDER_MAX_PRICE);
        orderMap.put(appCompatActivity.getString(R.string.deep_link_string_order_by_5), ORDER_MAX_PRICE);
        orderMap.put(appCompatActivity.getString(R.string.deep_link_string_order_by_7), ORDER_OFFER);
        orderMap.put(appCompatActivity.getString(R.string.deep_link_string_order_by_8), ORDER_BEST_REVIEWED);

    }

    /**
     * Realiza o redirecionamento na aplicação baseado no deeplink.
     *
     * @param data URI do deeplink que será redirecionado.
     */
    public void redirect(final Uri data) {
        // Links that are not http or https are resolved locally, with no network call.
        // createArgsFromHttpDeepLink returns null when it finds no code, and that null is passed
        // on to redirectURILink as is.
        if (!URLUtil.isHttpUrl(data.toString()) && !URLUtil.isHttpsUrl(data.toString())) {
            Bundle args = createArgsFromHttpDeepLink(data, appCompatActivity);
            new RedirectHelper(appCompatActivity).redirectURILink(args);
        } else {
            // The service is rebuilt on every call, so its authorization method follows the login
            // state at that moment.
            initializeDeeplinkService(appCompatActivity);
            final String dataEncoded = encodeSpecialCharacter(data);
            // The loading view is shown before the request and hidden again in both callbacks.
            showLoadingView();
            deepLinkService.getDeepLinkData(dataEncoded, new CancelableCallback<DeepLinkResponse>() {
                @Override
                public void onSuccess(DeepLinkResponse deepLinkResponse, Response response) {
                    hideLoadingView();

                    // Every valid route whose code equals the response code is handled. The loop
                    // does not stop at the first match, so each matching route triggers its own
                    // redirect.
                    for (DeepLinkRoute deepLinkRoute : deepLinkRoutes) {
                        if (isValidDeepLinkRoute(deepLinkRoute) && deepLinkRoute.getCode() == deepLinkResponse.getCode()) {
                            manageAnonymousToken(deepLinkResponse);

                            // Responses flagged as needing auth go through the login and token
                            // check instead of redirecting directly.
                            if (deepLinkResponse.isNeedAuth()) {
                                manageUserDeepLink(data, deepLinkResponse, deepLinkRoute);
                            } else {
                                // For code 450, the result is replaced by the link's video_id
                                // before parsing, but only when the link has one.
                                if (deepLinkResponse.getCode() == 450) {
                                    prepareVideoId(data, deepLinkResponse);
                                }

                                doRedirectDeepLink(deepLinkResponse, deepLinkRoute);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(RetrofitError error) {
                    hideLoadingView();
                    // Any network or conversion failure falls back to the home screen.
                    new RedirectHelper(appCompatActivity).redirectToHome();
                }

                // A route is skipped unless it has a positive code, a fragment class and a
                // response class.
                private boolean isValidDeepLinkRoute(DeepLinkRoute deepLinkRoute) {
                    return deepLinkRoute.getCode() > 0 && deepLinkRoute.getFragmentClass() != null && deepLinkRoute.getResponseClass() != null;
                }

                // A non-null anonymous token in the response is stored through UserHelper before
                // either branch runs.
                private void manageAnonymousToken(DeepLinkResponse deepLinkResponse) {
                    String anonymousToken = deepLinkResponse.getAnonymousToken();
                    if (anonymousToken != null) {
                        UserHelper.getInstance(appCompatActivity).saveAnonymousToken(anonymousToken);
                    }
                }
            });
        }
    }

    private void prepareVideoId(Uri data, DeepLinkResponse deepLinkResponse) {
        String videoId = getQueryParam(data, "video_id");

        if (videoId != null) {
            JsonObject object = new JsonObject();
            object.addProperty("videoId", videoId);

            deepLinkResponse.setResult(object);
        }
    }

    /**
     * Finds the first occurrence of param= in the whole link and returns everything after it, up
     * to the end of the string. For x?a=1&video_id=abc the result is abc, while for
     * x?video_id=abc&t=2 it is abc&t=2. No match, or a match at index 0, gives null.
     */
    private String getQueryParam(Uri link, String param) {
        int videoIdIndex = link.toString().indexOf(param + "=");

        return videoIdIndex > 0 ? link.toString().substring(videoIdIndex + 1 + param.length()) : null;
    }

    private String encodeSpecialCharacter(Uri data) {

        // Only '&' is encoded: a?x=1&y=2 is sent as a?x=1%26y=2.
        return data.toString().replace("&", "%26");
    }

    /**
     * Builds a Bundle around one main code, checking ctg, cat, lnk and art in that order, then
     * adds optional campaign, mail and order codes. Returns null when the link lacks the
     * http_deep_link_scheme string, or when the main value is null or empty.
     */
    private Bundle createArgsFromHttpDeepLink(Uri data, AppCompatActivity context) {
        String linkHTTP = data.toString();
        String key = "";
        String value = "";

        if (linkHTTP.contains(context.getString(R.string.http_deep_link_scheme))) {
            // These are plain substring tests on the whole link, so a key matches wherever its
            // letters appear, not only where it is a parameter name.
            if (linkHTTP.contains(CATEGORY_PARAM)) {
                key = "category_code";
                value = data.getQueryParameter(CATEGORY_PARAM);
            } else if (linkHTTP.contains(OTHER_CATEGORY_PARAM)) {
                key = "category_code";
                value = data.getQueryParameter(OTHER_CATEGORY_PARAM);

                if (linkHTTP.contains(SUBCATEGORY_PARAM)) {
                    value += "_" + data.getQueryParameter(SUBCATEGORY_PARAM);

                    if (linkHTTP.contains(SUBCLASS_PARAM)) {
                        value += "_" + data.getQueryParameter(SUBCLASS_PARAM);
                    }
                }
            } else if (linkHTTP.contains(LINK_PARAM)) {
                key = "link_code";
                value = data.getQueryParameter(LINK_PARAM);
            } else if (linkHTTP.contains(PRODUCT_PARAM)) {
                key = "product_code";
                // The product code comes from the path rather than the query: shoe_art123.html?x=1
                // yields 123.
                value = getValueWithRegex(linkHTTP, "_art(\\w*)\\.html(\\?(.+)?)?$");
            }

            // This check also catches the case where none of the four keys matched, since key and
            // value are still empty.
            if (value == null || value.isEmpty()) {
                return null;
            }

            Bundle bundle = new Bundle();
            bundle.putString(key, value);

            if (linkHTTP.contains(CAMPAIGN_PARAM)) {
                key = "campaign_code";
                value = data.getQueryParameter(CAMPAIGN_PARAM);
                bundle.putString(key, value);
            }

            if (linkHTTP.contains(MAIL_PARAM)) {
                key = "mail_code";
                value = data.getQueryParameter(MAIL_PARAM);
                bundle.putString(key, value);
            }
            // A numeric ordprd value wins over ORDEM. An ORDEM name missing from orderMap adds no
            // order code at all.
            if (linkHTTP.contains(ORDER_PARAM)) {
                key = "order_by_code";
                value = data.getQueryParameter(ORDER_PARAM);
                bundle.putString(key, value);
            } else if (linkHTTP.contains(ORDER_STRING_PARAM)) {
                Integer order = orderMap.get(data.getQueryParameter(ORDER_STRING_PARAM));
                if (order != null) {
                    key = "order_by_code";
                    value = order.toString();
                    bundle.putString(key, value);
                }
            }

            return bundle;
        }


        return null;
    }

    /**
     * Returns group 1 of the first case-insensitive match, or an empty string when nothing
     * matches; the caller then treats that as no value.
     */
    private String getValueWithRegex(String linkHTTP, String regex) {
        String value;
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(linkHTTP);

        value = "";
        if (m.find()) {
            value = m.group(1); // this variable should contain the product id
        }
        return value;
    }

    /**
     * USER_TOKEN is used only when the user is logged in with a non-empty token; otherwise the
     * method is AUTO.
     */
    private void initializeDeeplinkService(Context context) {
        UserHelper userHelper = UserHelper.getInstance(context);
        ServiceGenerator.AuthorizationMethod method;

        if (userHelper.isLogged() && !userHelper.getUserToken().isEmpty()) {
            method = ServiceGenerator.AuthorizationMethod.USER_TOKEN;
        } else {
            method = ServiceGenerator.AuthorizationMethod.AUTO;
        }

        deepLinkService = ServiceGenerator.createService(DeepLinkService.class, "https://ws.storefront.example", method);
    }

    /**
     * A logged-in user is redirected only when their token equals the response's user field; a
     * different user is sent home. Without a login, the link is stored on MainActivity and
     * LoginActivity is started with request code 4.
     */
    private void manageUserDeepLink(Uri data, DeepLinkResponse deepLinkResponse, DeepLinkRoute deepLinkRoute) {
        UserHelper userHelper = UserHelper.getInstance(appCompatActivity);

        if (userHelper.isLogged() && !userHelper.getUserToken().isEmpty()) {
            if (userHelper.getUserToken().equals(deepLinkResponse.getUser())) {
                doRedirectDeepLink(deepLinkResponse, deepLinkRoute);
            } else {
                redirectHome();
            }
        } else {
            ((MainActivity) appCompatActivity).setDeepLinkMetadata(data);
            ActivityHelper.startActivityForResult(appCompatActivity, LoginActivity.class, 4);
        }
    }

    /**
     * Redireciona para a tela inicial caso algum ocorra comportamento inesperado
     * relativo ao Deeplink, assim direcionando a home.
     */
    public void redirectHome() {
        new RedirectHelper(appCompatActivity).redirectToHome();
    }

    /**
     * Starts from an empty DeepLinkModel, which is used when the result is absent or JSON null. A
     * route whose response class is a DeepLinkListModel and that has a response type is parsed as
     * a list and wrapped. Any other route is parsed straight into its response class.
     */
    private void doRedirectDeepLink(DeepLinkResponse deepLinkResponse, DeepLinkRoute deepLinkRoute) {
        DeepLinkModel responseData = new DeepLinkModel(); // no response

        if (deepLinkResponse.getResult() != null && !deepLinkResponse.getResult().isJsonNull()) {
            try {
                if (deepLinkRoute.getResponseType() != null && DeepLinkListModel.class.isAssignableFrom(deepLinkRoute.getResponseClass())) {
                    ArrayList<DeepLinkModel> responseObjects = gson.fromJson(deepLinkResponse.getResult(), deepLinkRoute.getResponseType());
                    responseData = new DeepLinkListModel(responseObjects);
                } else {
                    responseData = (DeepLinkModel) gson.fromJson(deepLinkResponse.getResult(), deepLinkRoute.getResponseClass());

                    // rota 432: o pedido é aberto na tela de avaliação
                    if (deepLinkRoute.getCode() == 432 && responseData instanceof UserOrderResponse) {
                        ((UserOrderResponse) responseData).setToOrderReview(true);
                    }
                }
            } catch (JsonSyntaxException ex) {
                // On malformed JSON the home redirect is issued, and execution still goes on to
                // redirectHTTPLink with the empty model.
                ex.printStackTrace();
                redirectHome();
            }
        }

        new RedirectHelper(appCompatActivity).redirectHTTPLink(responseData, deepLinkResponse, deepLinkRoute);
    }

    /**
     * Does nothing when there is no current fragment.
     */
    private void showLoadingView() {
        if (isFragmentValid()) {
            ((MainActivity) appCompatActivity).getCurrentFragment().setVisibleView(4);
        }
    }

    /**
     * Does nothing when there is no current fragment.
     */
    private void hideLoadingView() {
        if (isFragmentValid()) {
            ((MainActivity) appCompatActivity).getCurrentFragment().setVisibleView(1);
        }
    }

    private boolean isFragmentValid() {
        // A null activity returns false before the cast. Any other activity that is not a
        // MainActivity makes the cast throw ClassCastException.
        return appCompatActivity != null && ((MainActivity) appCompatActivity).getCurrentFragment() != null;
    }

}
