// Part of the stand-in for the shop's REST API (see ShopServer): the deep link service, which turns
// a link of the shop's web site into a screen code and that screen's data.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's DeepLinkResponse: code (the app's DeepLinkRouteMap codes), needAuth, user (the
 * token of the logged-in caller, on routes that need a login) and result (the route's model). A
 * route that needs a login has no result for a caller without one.
 */
final class DeepLinks {
    private static final Pattern PRODUCT = Pattern.compile("_art(\\d+)\\.html$", Pattern.CASE_INSENSITIVE);

    private final JsonObject mData;
    private final Catalogue mCatalogue;
    private final Accounts mAccounts;
    private final Orders mOrders;

    DeepLinks(JsonObject data, Catalogue catalogue, Accounts accounts, Orders orders) {
        mData = data;
        mCatalogue = catalogue;
        mAccounts = accounts;
        mOrders = orders;
    }

    /** The app escapes "&" in the link as "%26" before sending it. */
    JsonElement resolve(Call call, String url) throws ApiError {
        ApiError unknown = ApiError.notFound("PosthausDeepLinkNotFoundWSException", "Link não reconhecido.");
        if (url == null) throw unknown;
        URI uri;
        try {
            uri = new URI(url.replace("%26", "&").trim());
        } catch (URISyntaxException e) {
            throw unknown;
        }
        Map<String, String> params = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                try {
                    if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException | IllegalArgumentException ignored) {
                }
            }
        }
        String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);

        Matcher product = PRODUCT.matcher(path);
        int code = 0;
        boolean auth = false;
        if (product.find()) {
            code = 211;
        } else if (params.containsKey("ctg") || params.containsKey("cat") || params.containsKey("lnk")) {
            code = 213;
        } else {
            for (JsonElement e : mData.getAsJsonArray("deepLinks")) {
                JsonObject route = e.getAsJsonObject();
                if (route.get("path").getAsString().equals(path)) {
                    code = route.get("code").getAsInt();
                    auth = Json.bool(route, "auth");
                }
            }
        }
        if (code == 0) throw unknown;

        JsonObject user = call.userOrNull();
        JsonObject answer = Json.obj("code", code, "needAuth", auth, "user", auth && user != null ? call.userToken() : null);
        if (auth && user == null) return answer;
        JsonElement result = null;
        switch (code) {
            case 211: result = mCatalogue.details(product.group(1)); break;
            case 212: result = mCatalogue.list(Json.obj("searchWords", params.get("q"), "page", 1, "orderBy", number(params, "ordprd")), null); break;
            case 213: result = mCatalogue.list(Json.obj("category", number(params, params.containsKey("ctg") ? "ctg" : "cat"),
                    "subCategory", number(params, "sub"), "subClass", number(params, "sn"), "link", number(params, "lnk"),
                    "orderBy", number(params, "ordprd"), "page", 1), null); break;
            case 310: result = mOrders.showBag(call, null); break;
            case 320: result = mAccounts.wishlist(user); break;
            case 410: result = mAccounts.userJson(user); break;
            case 420: result = mAccounts.addresses(user); break;
            case 430: result = mOrders.orderList(user); break;
            case 431:
            case 432: result = mOrders.orderByNumber(user, params.get("numero")); break;
            case 450: result = Json.obj("videoId", params.get("video_id")); break;
            case 600: result = mCatalogue.featured("promotions"); break;
            case 700: result = mCatalogue.featured("news"); break;
            default: break;
        }
        if (result != null) answer.add("result", result);
        return answer;
    }

    private static long number(Map<String, String> params, String name) {
        try {
            return params.get(name) == null ? 0 : Long.parseLong(params.get(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
