// Stands in for the shop's REST API (the hosts the app's Retrofit services in
// br.com.dalvevo.posthaus.site.network.services call), which cannot be reached from here.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small HTTP server on a free loopback port that answers every path of the app's Retrofit
 * services with JSON in the shapes of the app's request and response models. Its state lives in
 * memory, seeded from catalogue.json (on the class path beside this class): catalogue, users,
 * bags, orders, wishlists, reviews and exchanges change as the app calls it. Images under /img/
 * are small solid-colour PNGs made here.
 *
 * <p>Every /rest call must carry the Authorization token ServiceGenerator sends. Errors answer a
 * 4xx/5xx status with {"exceptionTypeName": ..., "message": ...}.
 *
 * <p>Point the app at it with {@code System.setProperty("posthaus.server", server.getUrl())}.
 */
public final class ShopServer {
    interface Route {
        JsonElement handle(Call call) throws ApiError;
    }

    private static final Pattern IMAGE = Pattern.compile("^/img/(\\d*)[^/]*/(?:.*/)?[^/]*?([0-9a-fA-F]{6})?\\.png$");

    private final Map<String, Route> mRoutes = new HashMap<>();
    private final HttpServer mServer;
    private final String mUrl;
    private final String mApiToken;
    private final Accounts mAccounts;

    private ShopServer() throws IOException {
        JsonObject data;
        try (InputStream in = ShopServer.class.getResourceAsStream("catalogue.json")) {
            if (in == null) throw new IOException("shopserver/catalogue.json is not on the class path");
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        mUrl = "http://127.0.0.1:" + mServer.getAddress().getPort();
        mApiToken = data.get("apiToken").getAsString();

        Catalogue catalogue = new Catalogue(data, mUrl);
        Orders orders = new Orders(data, catalogue);
        mAccounts = new Accounts(data, catalogue, orders);
        orders.seed(mAccounts);
        DeepLinks deepLinks = new DeepLinks(data, catalogue, mAccounts, orders);
        routes(catalogue, mAccounts, orders, deepLinks);

        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static ShopServer start() {
        try {
            return new ShopServer();
        } catch (IOException e) {
            throw new IllegalStateException("The shop server could not start", e);
        }
    }

    /** "http://127.0.0.1:PORT". */
    public String getUrl() {
        return mUrl;
    }

    public void stop() {
        mServer.stop(0);
    }

    private void routes(Catalogue catalogue, Accounts accounts, Orders orders, DeepLinks deepLinks) {
        // AddressService
        route("GET /rest/auth/address/v1", c -> accounts.addresses(c.user()));
        route("POST /rest/address/zipcodesearch/v1", c -> accounts.searchCep(c.json()));
        route("POST /rest/auth/address/v1", c -> accounts.createAddress(c.user(), c.json()));
        route("PUT /rest/auth/address/v1", c -> accounts.updateAddress(c.user(), c.json()));
        route("DELETE /rest/auth/address/v1", c -> accounts.deleteAddress(c.user(), c.queryInt("code", 0)));
        // ChaordicService (its base URL ends in /rest)
        route("GET /rest/v5/recommend/mostPopular", c -> catalogue.recommend("mostPopular", c.query("q")));
        route("GET /rest/v5/recommend/offers", c -> catalogue.recommend("offers", c.query("q")));
        route("GET /rest/v5/recommend/similarItems", c -> catalogue.recommend("similarItems", c.query("q")));
        route("GET /rest/v5/recommend/frequentlyBoughtTogether", c -> catalogue.recommend("frequentlyBoughtTogether", c.query("q")));
        // CompanyService
        for (String page : new String[]{"institutional", "salespolicy", "paymentpolicy", "shippingpolicy",
                "privacysecuritypolicy", "salescontract", "faq"}) {
            route("GET /rest/company/" + page + "/v2", c -> catalogue.companyPage(page));
        }
        route("GET /rest/company/exchange/v1", c -> catalogue.companyPage("exchange"));
        route("GET /rest/company/contactus/v1", c -> catalogue.contacts());
        // DeepLinkService
        route("GET /rest/store/deeplink/v1", c -> deepLinks.resolve(c, c.query("url")));
        // ExchangeService
        route("GET /rest/auth/exchange/v1", c -> orders.exchangeableOrders(c.user()));
        route("GET /rest/auth/exchange/v1/listBanks", c -> orders.banks(c.user()));
        route("GET /rest/auth/exchange/v1/listExchangeOrderProductReasons", c -> orders.exchangeReasons(c.user()));
        route("POST /rest/auth/exchange/v1/returnOnlySelectedOrdersWithItems", c -> orders.selectedOrders(c.user(), c.json()));
        route("POST /rest/auth/exchange/v1/verifyExchangeOfExchange", c -> orders.verifyExchange(c.user(), Json.array(c.body())));
        route("POST /rest/auth/exchange/v1/processOrderProductExchangeForRequest", c -> orders.exchangeRequest(c.user(), c.json()));
        route("POST /rest/auth/exchange/v1/listInstructions", c -> orders.openExchange(c.user(), c.json()));
        // FCMService
        route("POST /rest/client/registerTokenFCM/v1", c -> accounts.registerFcmToken(c, c.json()));
        // OrderService
        route("GET /rest/auth/order/summary/v2", c -> orders.summary(c.user(),
                c.queryInt("clientAddressSelected", 0), "true".equals(c.query("isFreightExpress"))));
        route("POST /rest/auth/order/cardflag/v1", c -> orders.cardFlag(c.user(), c.json()));
        route("POST /rest/auth/order/billet/v1", c -> orders.billet(c.user(), c.json()));
        route("GET /rest/auth/order/listpaymentoptions/v2", c -> orders.changePaymentOptions(c.user(),
                c.queryInt("lot", 0), c.queryInt("sequence", 0)));
        route("POST /rest/auth/order/changepayment/v1", c -> orders.changePayment(c.user(), c.json()));
        route("POST /rest/auth/order/checkout/v2", c -> orders.checkout(c.user(), c.json()));
        // ProductService
        route("GET /rest/products/autocomplete/v1", c -> catalogue.suggestions(c.query("searchWords")));
        route("POST /rest/products/search/v1", c -> catalogue.list(c.json(), null));
        route("POST /rest/products/v1", c -> catalogue.list(c.json(), null));
        route("POST /rest/products/promotions/v1", c -> catalogue.list(c.json(), "promotion"));
        route("POST /rest/products/news/v1", c -> catalogue.list(c.json(), "newRelease"));
        route("GET /rest/products/category/v1", c -> catalogue.categories());
        route("GET /rest/product/v1", c -> catalogue.details(c.query("code")));
        route("GET /rest/product/reviews/v1", c -> catalogue.reviews(c.query("code"), c.queryInt("pag", 1),
                c.query("productSize")));
        route("POST /rest/product/aviseme/v1", c -> catalogue.warnMe(c.json()));
        route("POST /rest/auth/product/review/v1", c -> catalogue.addReview(c.user(), c.json()));
        // PurchaseBagService
        route("GET /rest/shopping/v1", c -> orders.showBag(c, c.query("zipCode")));
        route("POST /rest/shopping/addproduct/v1", c -> orders.addToBag(c, c.query("code"), c.query("size")));
        route("DELETE /rest/shopping/deleteproduct/v1", c -> orders.removeFromBag(c, c.query("code"), c.query("size")));
        route("PUT /rest/shopping/updatequantity/v1", c -> orders.changeQuantity(c, c.query("code"), c.query("size"),
                c.queryInt("quantity", 0)));
        route("POST /rest/shopping/addcampaign/v1", c -> orders.addCampaign(c, c.query("campaign")));
        route("POST /rest/shopping/removecampaign/v1", c -> orders.removeCampaign(c));
        // StoreService
        route("GET /rest/store/home/v1", c -> catalogue.home());
        route("GET /rest/store/banner/v1", c -> catalogue.banner());
        route("GET /rest/store/news/v1", c -> catalogue.featured("news"));
        route("GET /rest/store/promotions/v1", c -> catalogue.featured("promotions"));
        // UserService
        route("POST /rest/client/v1", c -> accounts.createUser(c, c.json()));
        route("POST /rest/client/login/v1", c -> accounts.login(c, c.json()));
        route("POST /rest/client/login/facebook/v1", c -> accounts.loginFacebook(c, c.json()));
        route("POST /rest/client/relogin/v1", c -> accounts.relogin(c.json()));
        route("POST /rest/client/sendpassword/v1", c -> accounts.recoverPassword(c.query("mail")));
        route("POST /rest/auth/client/logout/v1", c -> accounts.logout(c.userToken()));
        route("GET /rest/auth/client/v1", c -> accounts.userJson(c.user()));
        route("PUT /rest/auth/client/v1", c -> accounts.updateUser(c.user(), c.json()));
        route("PUT /rest/auth/client/updateemail/v1", c -> accounts.updateEmail(c.user(), c.query("newMail")));
        route("PUT /rest/auth/client/updatepassword/v1", c -> accounts.updatePassword(c.user(), c.json()));
        route("GET /rest/auth/client/orderlist/v1", c -> orders.orderList(c.user()));
        route("GET /rest/auth/order/orderReview/v1", c -> orders.reviewItems(c.user(),
                c.queryInt("orderLotNumber", 0), c.queryInt("orderSequence", 0)));
        route("POST /rest/auth/order/sendOrderReview/v1", c -> orders.sendReview(c.user(), c.json()));
        // WishListService
        route("GET /rest/auth/wishlist/v1", c -> accounts.wishlist(c.user()));
        route("POST /rest/auth/wishlist/v1", c -> accounts.addToWishlist(c.user(), c.json()));
        route("DELETE /rest/auth/wishlist/v1", c -> accounts.removeFromWishlist(c.user(), c.queryInt("code", 0), c.query("size")));
        route("POST /rest/auth/wishlist/comment/v1", c -> accounts.setWishlistComment(c.user(), c.json()));
        route("DELETE /rest/auth/wishlist/comment/v1", c -> accounts.removeWishlistComment(c.user(), c.queryInt("code", 0), c.query("size")));
        route("GET /rest/auth/wishlist/products/v1", c -> catalogue.availableSizes(c.user(), c.query("code")));
    }

    private void route(String methodAndPath, Route route) {
        mRoutes.put(methodAndPath, route);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                image(exchange, path);
                return;
            }
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Route route = mRoutes.get(exchange.getRequestMethod() + " " + path);
            if (route == null) throw ApiError.notFound("PosthausResourceNotFoundWSException", "Serviço não encontrado.");
            if (!mApiToken.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                throw new ApiError(401, "PosthausUnauthorizedWSException", "Acesso não autorizado.");
            }
            JsonElement answer = route.handle(new Call(exchange, mAccounts));
            send(exchange, 200, answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (ApiError e) {
            send(exchange, e.status, e.body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject body = Json.obj("exceptionTypeName", "PosthausInternalWSException", "message", "Erro inesperado no servidor.");
            send(exchange, 500, body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    /** /img/SIZE/NAME-RRGGBB.png: a square of that colour, SIZE/8 pixels wide (8 to 64). */
    private void image(HttpExchange exchange, String path) throws IOException {
        Matcher m = IMAGE.matcher(path);
        if (!m.matches()) {
            send(exchange, 404, null, "image/png");
            return;
        }
        int side = m.group(1).isEmpty() ? 32 : Math.max(8, Math.min(64, Integer.parseInt(m.group(1)) / 8));
        int rgb = m.group(2) == null ? 0x9e9e9e : Integer.parseInt(m.group(2), 16);
        send(exchange, 200, PlaceholderPng.solid(side, side, rgb), "image/png");
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
        exchange.close();
    }
}
