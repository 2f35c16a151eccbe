// Part of the stand-in for the shop's REST API (see ShopServer): customers, sessions, addresses,
// CEP search and wishlists.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Customers as JSON objects (fields of the app's UserResponse plus password, addresses and
 * wishlist). A login gives a token that lasts tokenLifetimeSeconds and a retoken that renews it.
 */
final class Accounts {
    private static final String[] ADDRESS_FIELDS = {"code", "addressName", "recipientName", "zipcode", "street", "number",
            "complement", "neighborhood", "city", "state", "homePhoneCode", "homePhoneNumber", "mobilePhoneCode",
            "mobilePhoneNumber"};

    private final JsonObject mData;
    private final Catalogue mCatalogue;
    private final Orders mOrders;
    private final List<JsonObject> mUsers = new ArrayList<>();
    /** Token -> {client code, expiration in seconds since the epoch}. */
    private final Map<String, long[]> mTokens = new HashMap<>();
    private final Map<String, Integer> mRetokens = new HashMap<>();
    private final List<String> mAnonymousFcmTokens = new ArrayList<>();
    private final long mLifetime;
    private int mNextClientCode;
    private int mNextAddressCode;

    Accounts(JsonObject data, Catalogue catalogue, Orders orders) {
        mData = data;
        mCatalogue = catalogue;
        mOrders = orders;
        mLifetime = data.get("tokenLifetimeSeconds").getAsLong();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            user.addProperty("birthDate", LocalDate.parse(user.get("birthDate").getAsString())
                    .atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli());
            if (!user.has("wishlist")) user.add("wishlist", new JsonArray());
            mUsers.add(user);
            mNextClientCode = Math.max(mNextClientCode, user.get("clientCode").getAsInt());
            for (JsonElement a : user.getAsJsonArray("addresses")) {
                mNextAddressCode = Math.max(mNextAddressCode, a.getAsJsonObject().get("code").getAsInt());
            }
        }
    }

    JsonObject user(int clientCode) {
        for (JsonObject u : mUsers) if (u.get("clientCode").getAsInt() == clientCode) return u;
        return null;
    }

    static int clientCode(JsonObject user) {
        return user.get("clientCode").getAsInt();
    }

    JsonObject userForToken(String token) {
        long[] session = mTokens.get(token);
        if (session == null || session[1] <= System.currentTimeMillis() / 1000) return null;
        return user((int) session[0]);
    }

    private JsonObject findUser(String emailOrCpf) {
        if (emailOrCpf == null) return null;
        String digits = Json.digits(emailOrCpf);
        for (JsonObject u : mUsers) {
            if (u.get("email").getAsString().equalsIgnoreCase(emailOrCpf.trim())) return u;
            if (digits.length() == 11 && !emailOrCpf.contains("@") && u.get("cpf").getAsString().equals(digits)) return u;
        }
        return null;
    }

    // region Sessions

    /** The app's LoginResponse, for a new session. */
    private JsonObject startSession(JsonObject user) {
        String token = "tk-" + UUID.randomUUID();
        String retoken = "rt-" + UUID.randomUUID();
        long expiration = System.currentTimeMillis() / 1000 + mLifetime;
        mTokens.put(token, new long[]{clientCode(user), expiration});
        mRetokens.put(retoken, clientCode(user));
        JsonArray tags = new JsonArray();
        tags.add(Json.obj("key", "clientCode", "value", String.valueOf(clientCode(user))));
        tags.add(Json.obj("key", "sex", "value", Json.str(user, "sex")));
        tags.add(Json.obj("key", "optinEmail", "value", String.valueOf(Json.bool(user, "optinEmail"))));
        return Json.obj("token", token, "retoken", retoken, "expiration", expiration, "clientCode", clientCode(user), "tags", tags);
    }

    /** Also moves the anonymous bag the call names into the user's bag. */
    private JsonObject loggedIn(Call call, JsonObject user, String fcmToken) {
        mOrders.mergeBag(call.anonymousToken(), user);
        if (fcmToken != null && !fcmToken.isEmpty()) addFcmToken(user, fcmToken);
        return startSession(user);
    }

    JsonElement login(Call call, JsonObject body) throws ApiError {
        JsonObject user = findUser(Json.str(body, "cpfmail"));
        if (user == null || !user.get("password").getAsString().equals(Json.str(body, "pass"))) {
            throw ApiError.badRequest("PosthausClientNotFoundWSException", "E-mail, CPF ou senha incorretos.");
        }
        return loggedIn(call, user, Json.str(body, "tokenFCM"));
    }

    /**
     * A Facebook user with no account gets 404 with "userData" (name, e-mail, gender), which the
     * app uses to prefill its sign-up form; accounts are matched by the profile's e-mail.
     */
    JsonElement loginFacebook(Call call, JsonObject body) throws ApiError {
        JsonObject profile = null;
        for (JsonElement e : mData.getAsJsonArray("facebookProfiles")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("userId").getAsString().equals(Json.str(body, "userId"))
                    && p.get("accessToken").getAsString().equals(Json.str(body, "accessToken"))) {
                profile = p;
            }
        }
        if (profile == null) {
            throw ApiError.badRequest("PosthausFacebookLoginWSException", "Não foi possível entrar com o Facebook.");
        }
        JsonObject user = findUser(profile.get("email").getAsString());
        if (user == null) {
            throw ApiError.notFound("PosthausClientNotFoundWSException", "Não há cadastro para este usuário do Facebook.")
                    .with("userData", Json.obj("name", profile.get("name"), "email", profile.get("email"), "gender", profile.get("gender")));
        }
        return loggedIn(call, user, Json.str(body, "tokenFCM"));
    }

    /** The app's ReloginRequest carries the retoken as "renewToken"; it can be used once. */
    JsonElement relogin(JsonObject body) throws ApiError {
        Integer clientCode = mRetokens.remove(String.valueOf(Json.str(body, "renewToken")));
        if (clientCode == null || user(clientCode) == null) {
            throw new ApiError(401, "PosthausInvalidTokenWSException", "Sua sessão expirou. Entre novamente.");
        }
        mTokens.values().removeIf(s -> s[0] == clientCode && s[1] <= System.currentTimeMillis() / 1000);
        return startSession(user(clientCode));
    }

    JsonElement logout(String token) {
        if (token != null) mTokens.remove(token);
        return null;
    }

    JsonElement recoverPassword(String mail) throws ApiError {
        if (mail == null || findUser(mail) == null || !mail.contains("@")) {
            throw ApiError.notFound("PosthausClientNotFoundWSException", "Não há cadastro com este e-mail.");
        }
        return null;
    }

    JsonElement registerFcmToken(Call call, JsonObject body) throws ApiError {
        String token = Json.str(body, "tokenFCM");
        if (token == null) throw ApiError.badRequest("PosthausInvalidRequestWSException", "Token não informado.");
        JsonObject user = call.userOrNull();
        if (user != null) {
            addFcmToken(user, token);
        } else if (!mAnonymousFcmTokens.contains(token)) {
            mAnonymousFcmTokens.add(token);
        }
        return new JsonObject();
    }

    private static void addFcmToken(JsonObject user, String token) {
        if (!user.has("fcmTokens")) user.add("fcmTokens", new JsonArray());
        JsonArray tokens = user.getAsJsonArray("fcmTokens");
        if (!tokens.contains(Json.toJson(token))) tokens.add(token);
    }

    // endregion

    // region Customer data

    /** The app's UserResponse. */
    JsonElement userJson(JsonObject user) {
        JsonObject principal = principalAddress(user);
        return Json.obj("clientCode", user.get("clientCode"), "name", user.get("name"), "email", user.get("email"),
                "cpf", user.get("cpf"), "sex", user.get("sex"), "birthDate", user.get("birthDate"),
                "optinEmail", Json.bool(user, "optinEmail"), "optinSms", Json.bool(user, "optinSms"),
                "principalAddress", principal == null ? null : addressJson(principal));
    }

    /** The app's UserCreationResponse: the new customer and a session. */
    JsonElement createUser(Call call, JsonObject body) throws ApiError {
        String name = Json.str(body, "name");
        String email = Json.str(body, "email");
        String cpf = Json.digits(Json.str(body, "cpf"));
        String password = Json.str(body, "password");
        if (name == null || email == null || !email.contains("@") || cpf.length() != 11 || password == null || password.isEmpty()) {
            throw ApiError.badRequest("PosthausInvalidClientWSException", "Preencha nome, e-mail, CPF e senha.");
        }
        if (findUser(email) != null || findUser(cpf) != null) {
            throw ApiError.badRequest("PosthausClientAlreadyExistsWSException", "Já existe um cadastro com este e-mail ou CPF.");
        }
        JsonObject user = Json.obj("clientCode", ++mNextClientCode, "name", name.trim(), "email", email.trim(), "cpf", cpf,
                "password", password, "sex", Json.str(body, "sex"), "birthDate", (long) Json.num(body, 0, "birthDate"),
                "optinEmail", Json.bool(body, "optinEmail"), "optinSms", Json.bool(body, "optinSms"),
                "addresses", new JsonArray(), "wishlist", new JsonArray());
        JsonObject address = Json.get(body, "principalAddress") == null ? null : storedAddress(body.getAsJsonObject("principalAddress"), 0);
        if (address != null) user.getAsJsonArray("addresses").add(address);
        mUsers.add(user);
        JsonObject session = loggedIn(call, user, null);
        return Json.obj("client", userJson(user), "token", session.get("token"), "retoken", session.get("retoken"));
    }

    JsonElement updateUser(JsonObject user, JsonObject body) throws ApiError {
        String email = Json.str(body, "email");
        if (email != null && findUser(email) != null && findUser(email) != user) {
            throw ApiError.badRequest("PosthausClientAlreadyExistsWSException", "Já existe um cadastro com este e-mail.");
        }
        for (String field : new String[]{"name", "email", "sex", "birthDate", "optinEmail", "optinSms"}) {
            if (Json.get(body, field) != null) user.add(field, body.get(field));
        }
        if (Json.get(body, "principalAddress") != null) {
            JsonObject principal = principalAddress(user);
            JsonObject changed = body.getAsJsonObject("principalAddress");
            if (principal == null) {
                user.getAsJsonArray("addresses").add(storedAddress(changed, 0));
            } else {
                JsonObject merged = principal.deepCopy();
                for (String field : ADDRESS_FIELDS) if (Json.get(changed, field) != null) merged.add(field, changed.get(field));
                replaceAddress(user, storedAddress(merged, principal.get("code").getAsInt()));
            }
        }
        return userJson(user);
    }

    JsonElement updateEmail(JsonObject user, String email) throws ApiError {
        if (email == null || !email.contains("@")) throw ApiError.badRequest("PosthausInvalidEmailWSException", "Informe um e-mail válido.");
        JsonObject other = findUser(email);
        if (other != null && other != user) {
            throw ApiError.badRequest("PosthausClientAlreadyExistsWSException", "Já existe um cadastro com este e-mail.");
        }
        user.addProperty("email", email.trim());
        return null;
    }

    /** The app's ChangePasswordRequest: newPassword, oldPassword. */
    JsonElement updatePassword(JsonObject user, JsonObject body) throws ApiError {
        if (!user.get("password").getAsString().equals(Json.str(body, "oldPassword"))) {
            throw ApiError.badRequest("PosthausInvalidPasswordWSException", "A senha atual está incorreta.");
        }
        String password = Json.str(body, "newPassword");
        if (password == null || password.isEmpty()) throw ApiError.badRequest("PosthausInvalidPasswordWSException", "Informe a nova senha.");
        user.addProperty("password", password);
        return null;
    }

    // endregion

    // region Addresses and CEP

    /** The first address is the principal one. */
    static JsonObject principalAddress(JsonObject user) {
        JsonArray addresses = user.getAsJsonArray("addresses");
        return addresses.size() == 0 ? null : addresses.get(0).getAsJsonObject();
    }

    JsonObject address(JsonObject user, int code) throws ApiError {
        for (JsonElement a : user.getAsJsonArray("addresses")) {
            if (a.getAsJsonObject().get("code").getAsInt() == code) return a.getAsJsonObject();
        }
        throw ApiError.notFound("PosthausAddressNotFoundWSException", "Endereço não encontrado.");
    }

    /** The app's models.commons.Address, with "address" as one line. */
    static JsonObject addressJson(JsonObject a) {
        JsonObject json = a.deepCopy();
        String complement = Json.str(a, "complement");
        json.addProperty("address", Json.str(a, "street") + ", " + Json.str(a, "number")
                + (complement == null || complement.isEmpty() ? "" : " - " + complement)
                + " - " + Json.str(a, "neighborhood") + " - " + Json.str(a, "city") + "/" + Json.str(a, "state")
                + " - CEP " + Json.str(a, "zipcode"));
        return json;
    }

    /** A stored address from the app's Address JSON; code 0 takes a new code. */
    private JsonObject storedAddress(JsonObject source, int code) throws ApiError {
        JsonObject a = new JsonObject();
        for (String field : ADDRESS_FIELDS) if (Json.get(source, field) != null) a.add(field, source.get(field));
        String zip = Json.digits(Json.str(source, "zipcode", "zipCode"));
        if (zip.length() != 8) throw ApiError.badRequest("PosthausZipCodeInvalidWSException", "CEP inválido.");
        if (Json.str(a, "street") == null) throw ApiError.badRequest("PosthausInvalidAddressWSException", "Informe a rua do endereço.");
        a.addProperty("zipcode", zip);
        a.addProperty("code", code == 0 ? ++mNextAddressCode : code);
        return a;
    }

    private void replaceAddress(JsonObject user, JsonObject address) {
        JsonArray addresses = user.getAsJsonArray("addresses");
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getAsJsonObject().get("code").equals(address.get("code"))) addresses.set(i, address);
        }
    }

    JsonElement addresses(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement a : user.getAsJsonArray("addresses")) out.add(addressJson(a.getAsJsonObject()));
        return out;
    }

    JsonElement createAddress(JsonObject user, JsonObject body) throws ApiError {
        JsonObject a = storedAddress(body, 0);
        user.getAsJsonArray("addresses").add(a);
        return addressJson(a);
    }

    JsonElement updateAddress(JsonObject user, JsonObject body) throws ApiError {
        JsonObject a = storedAddress(body, address(user, Json.integer(body, 0, "code")).get("code").getAsInt());
        replaceAddress(user, a);
        return addressJson(a);
    }

    JsonElement deleteAddress(JsonObject user, int code) throws ApiError {
        user.getAsJsonArray("addresses").remove(address(user, code));
        return null;
    }

    /** The CEP entry of catalogue.json, or null. */
    JsonObject cep(String zip) {
        for (JsonElement c : mData.getAsJsonArray("ceps")) {
            if (c.getAsJsonObject().get("zipCode").getAsString().equals(Json.digits(zip))) return c.getAsJsonObject();
        }
        return null;
    }

    /** The app's CepRequest: by zipCode, or by street, city and state (a list of CepResponse). */
    JsonElement searchCep(JsonObject body) throws ApiError {
        JsonArray out = new JsonArray();
        String zip = Json.digits(Json.str(body, "zipCode", "zipcode"));
        if (!zip.isEmpty()) {
            if (zip.length() != 8) throw ApiError.badRequest("PosthausZipCodeInvalidWSException", "CEP inválido.");
            JsonObject cep = cep(zip);
            if (cep == null || Json.bool(cep, "canceled")) throw ApiError.notFound("PosthausZipCodeNotFoundWSException", "CEP não encontrado.");
            out.add(cepJson(cep));
            return out;
        }
        for (JsonElement c : mData.getAsJsonArray("ceps")) {
            JsonObject cep = c.getAsJsonObject();
            boolean matches = !Json.bool(cep, "canceled");
            for (String field : new String[]{"street", "city", "state"}) {
                String wanted = Json.fold(Json.str(body, field)).trim();
                matches &= Json.fold(Json.str(cep, field)).contains(wanted);
            }
            if (matches) out.add(cepJson(cep));
        }
        return out;
    }

    private static JsonObject cepJson(JsonObject cep) {
        return Json.obj("zipCode", cep.get("zipCode"), "street", cep.get("street"), "neighborhood", cep.get("neighborhood"),
                "city", cep.get("city"), "state", cep.get("state"));
    }

    // endregion

    // region Wishlist

    private static boolean sameSize(String a, String b) {
        String x = a == null ? "" : a.trim();
        String y = b == null ? "" : b.trim();
        return x.equalsIgnoreCase(y);
    }

    private JsonObject wishlistEntry(JsonObject user, int code, String size) throws ApiError {
        for (JsonElement e : user.getAsJsonArray("wishlist")) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.get("code").getAsInt() == code && sameSize(Json.str(entry, "size"), size)) return entry;
        }
        throw ApiError.notFound("PosthausWishlistItemNotFoundWSException", "Produto não está na lista de desejos.");
    }

    /** The app's WishListProductResponse list. */
    JsonElement wishlist(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("wishlist")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject p = mCatalogue.product(entry.get("code").getAsInt());
            if (p == null) continue;
            String size = Json.str(entry, "size");
            boolean available = size == null ? Catalogue.available(p) : Catalogue.stock(p, size) > 0;
            double from = Catalogue.promotion(p) ? Catalogue.oldPrice(p) : 0;
            out.add(Json.obj("code", Catalogue.code(p), "name", p.get("name"), "img", mCatalogue.productImage(p), "size", size,
                    "available", available, "warnMe", !available, "price", Catalogue.price(p),
                    "priceText", Json.money(Catalogue.price(p)), "priceFrom", from, "priceFromText", from > 0 ? Json.money(from) : "",
                    "comment", entry.get("comment"), "reviewsGrade", Json.round(Catalogue.grade(p))));
        }
        return out;
    }

    /** The app's WishListActionRequest (productCode, quantity, size). */
    JsonElement addToWishlist(JsonObject user, JsonObject body) throws ApiError {
        JsonObject p = mCatalogue.productOrFail(Json.str(body, "productCode", "code"));
        String requested = Json.str(body, "size");
        String size = Catalogue.size(p, requested);
        if (requested != null && !requested.trim().isEmpty() && size == null) {
            throw ApiError.badRequest("PosthausSizeNotFoundWSException", "Tamanho indisponível para este produto.");
        }
        try {
            wishlistEntry(user, Catalogue.code(p), size);
        } catch (ApiError notThereYet) {
            user.getAsJsonArray("wishlist").add(Json.obj("code", Catalogue.code(p), "size", size));
        }
        boolean hasStock = size == null ? Catalogue.available(p) : Catalogue.stock(p, size) > 0;
        return Json.obj("code", Catalogue.code(p), "name", p.get("name"), "salesPrice", Catalogue.price(p),
                "salesPriceText", Json.money(Catalogue.price(p)), "img", mCatalogue.productImage(p), "hasStock", hasStock, "size", size);
    }

    JsonElement removeFromWishlist(JsonObject user, int code, String size) throws ApiError {
        user.getAsJsonArray("wishlist").remove(wishlistEntry(user, code, size));
        return null;
    }

    /** The app's WishListCommentRequest (code, size, commentText). */
    JsonElement setWishlistComment(JsonObject user, JsonObject body) throws ApiError {
        JsonObject entry = wishlistEntry(user, Json.integer(body, 0, "code"), Json.str(body, "size"));
        String text = Json.str(body, "commentText");
        if (text == null || text.trim().isEmpty()) throw ApiError.badRequest("PosthausInvalidCommentWSException", "Escreva um comentário.");
        entry.addProperty("comment", text.trim());
        return null;
    }

    JsonElement removeWishlistComment(JsonObject user, int code, String size) throws ApiError {
        wishlistEntry(user, code, size).remove("comment");
        return null;
    }

    // endregion
}
