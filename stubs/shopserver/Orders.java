// Part of the stand-in for the shop's REST API (see ShopServer): bags, freight, checkout, orders,
// billets, payment changes, order reviews and exchanges.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Bags are kept per user ("u:" + client code) or per anonymous token ("a:" + token); a login
 * moves the anonymous bag into the user's. Orders are JSON records made from the bag at checkout
 * (or seeded from catalogue.json).
 */
final class Orders {
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** The status steps an order goes through (see orderStatuses in catalogue.json). */
    private static final int[] STEPS = {1, 3, 4, 5};

    private static final class Bag {
        final List<JsonObject> items = new ArrayList<>();
        String campaign;
    }

    private final JsonObject mData;
    private final Catalogue mCatalogue;
    private final Map<String, Bag> mBags = new HashMap<>();
    private final List<JsonObject> mOrders = new ArrayList<>();
    private final CardDecrypter mCards = new CardDecrypter();
    private Accounts mAccounts;
    private int mNextLot;

    Orders(JsonObject data, Catalogue catalogue) {
        mData = data;
        mCatalogue = catalogue;
    }

    /** Makes the orders of catalogue.json. */
    void seed(Accounts accounts) {
        mAccounts = accounts;
        for (JsonElement e : mData.getAsJsonArray("orders")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject user = accounts.user(seed.get("clientCode").getAsInt());
            JsonArray items = new JsonArray();
            double subtotal = 0;
            for (JsonElement i : seed.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                double price = Catalogue.price(mCatalogue.product(item.get("code").getAsInt()));
                items.add(Json.obj("code", item.get("code"), "size", item.get("size"), "qty", item.get("qty"), "price", price));
                subtotal += price * item.get("qty").getAsInt();
            }
            JsonObject address = null;
            for (JsonElement a : user.getAsJsonArray("addresses")) {
                if (a.getAsJsonObject().get("code").equals(seed.get("addressCode"))) address = a.getAsJsonObject();
            }
            JsonObject freight = freights(address.get("zipcode").getAsString(), subtotal, false)[0];
            long date = System.currentTimeMillis() - seed.get("daysAgo").getAsLong() * DAY;
            JsonObject order = newOrder(user, seed.get("lot").getAsInt(), seed.get("seq").getAsInt(), address, items, subtotal,
                    new JsonArray(), freight, subtotal + freight.get("value").getAsDouble(), seed.get("paymentType").getAsInt(),
                    seed.get("installments").getAsInt(), Json.integer(seed, 0, "cardFlagCode"), date);
            int status = seed.get("status").getAsInt();
            JsonArray history = new JsonArray();
            for (int step = 0; step < STEPS.length; step++) {
                history.add(Json.toJson(Arrays.asList(STEPS[step], date + step * DAY)));
                if (STEPS[step] == (status == 2 ? 1 : status)) break;
            }
            if (status == 2) history.add(Json.toJson(Arrays.asList(2, date + DAY)));
            order.add("history", history);
            order.addProperty("status", status);
        }
    }

    private JsonObject newOrder(JsonObject user, int lot, int seq, JsonObject address, JsonArray items, double subtotal,
                                JsonArray discounts, JsonObject freight, double net, int paymentType, int installments,
                                int cardFlagCode, long date) {
        mNextLot = Math.max(mNextLot, lot);
        JsonObject order = Json.obj("lot", lot, "seq", seq, "clientCode", Accounts.clientCode(user), "address", address.deepCopy(),
                "items", items, "subtotal", subtotal, "discounts", discounts, "freight", freight, "net", Json.round(net),
                "paymentType", paymentType, "installments", installments, "cardFlagCode", cardFlagCode, "date", date,
                "reviewed", false, "exchanged", new JsonObject());
        mOrders.add(order);
        for (JsonElement a : items) {
            for (JsonElement b : items) {
                mCatalogue.countTogether(a.getAsJsonObject().get("code").getAsInt(), b.getAsJsonObject().get("code").getAsInt());
            }
        }
        return order;
    }

    private static void setStatus(JsonObject order, int status) {
        order.addProperty("status", status);
        if (!order.has("history")) order.add("history", new JsonArray());
        order.getAsJsonArray("history").add(Json.toJson(Arrays.asList(status, System.currentTimeMillis())));
    }

    // region Bag

    private String bagKey(Call call) throws ApiError {
        JsonObject user = call.userOrNull();
        if (user != null) return "u:" + Accounts.clientCode(user);
        return call.anonymousToken() == null ? null : "a:" + call.anonymousToken();
    }

    private Bag bag(Call call) throws ApiError {
        String key = bagKey(call);
        return key == null ? null : mBags.get(key);
    }

    private static JsonObject bagItem(Bag bag, int code, String size) {
        if (bag != null) {
            for (JsonObject item : bag.items) {
                if (item.get("code").getAsInt() == code && item.get("size").getAsString().equalsIgnoreCase(String.valueOf(size).trim())) {
                    return item;
                }
            }
        }
        return null;
    }

    private static JsonObject bagItemOrFail(Bag bag, JsonObject product, String size) throws ApiError {
        JsonObject item = bagItem(bag, Catalogue.code(product), size);
        if (item == null) throw ApiError.notFound("PosthausProductNotInBagWSException", "O produto não está na sacola.");
        return item;
    }

    void mergeBag(String anonymousToken, JsonObject user) {
        Bag anonymous = anonymousToken == null ? null : mBags.remove("a:" + anonymousToken);
        if (anonymous == null) return;
        Bag bag = mBags.computeIfAbsent("u:" + Accounts.clientCode(user), k -> new Bag());
        for (JsonObject item : anonymous.items) {
            JsonObject same = bagItem(bag, item.get("code").getAsInt(), item.get("size").getAsString());
            if (same == null) {
                bag.items.add(item);
            } else {
                same.addProperty("qty", same.get("qty").getAsInt() + item.get("qty").getAsInt());
            }
        }
        if (bag.campaign == null) bag.campaign = anonymous.campaign;
    }

    private double subtotal(Bag bag) {
        double total = 0;
        for (JsonObject item : bag.items) {
            total += Catalogue.price(mCatalogue.product(item.get("code").getAsInt())) * item.get("qty").getAsInt();
        }
        return Json.round(total);
    }

    private JsonObject campaign(String code) {
        for (JsonElement c : mData.getAsJsonArray("campaigns")) {
            if (c.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(String.valueOf(code).trim())) return c.getAsJsonObject();
        }
        return null;
    }

    /** The app's OrderDiscountBonus list for the bag's campaign (type 5, discount). */
    private JsonArray discounts(Bag bag, double subtotal) {
        JsonArray out = new JsonArray();
        JsonObject campaign = bag.campaign == null ? null : campaign(bag.campaign);
        if (campaign != null) {
            double value = Json.round(subtotal * Json.num(campaign, 0, "percent") / 100);
            out.add(Json.obj("type", 5, "value", value, "description", campaign.get("description"),
                    "discountBonusValueText", Json.bool(campaign, "freeFreight") ? "Frete grátis" : Json.money(-value)));
        }
        return out;
    }

    private static double total(JsonArray discounts) {
        double total = 0;
        for (JsonElement d : discounts) total += d.getAsJsonObject().get("value").getAsDouble();
        return total;
    }

    private boolean freeFreightCampaign(Bag bag) {
        JsonObject campaign = bag.campaign == null ? null : campaign(bag.campaign);
        return campaign != null && Json.bool(campaign, "freeFreight");
    }

    /** [normal, express] Freight for a CEP (by its first digit); express is hidden where there is none. */
    private JsonObject[] freights(String zip, double subtotal, boolean freeByCampaign) {
        JsonObject table = mData.getAsJsonObject("freightByCepRegion");
        JsonObject region = Json.object(Json.get(table, zip.substring(0, 1), "*"));
        boolean free = freeByCampaign || subtotal >= mData.get("freeFreightFrom").getAsDouble();
        double value = free ? 0 : region.get("value").getAsDouble();
        int days = region.get("days").getAsInt();
        JsonObject normal = Json.obj("txt", "Entrega em até " + days + " dias úteis", "value", value,
                "valueText", free ? "Grátis" : Json.money(value), "hide", false, "time", days, "express", false);
        JsonObject express = region.has("express")
                ? Json.obj("txt", "Entrega expressa em até " + region.get("expressDays").getAsInt() + " dia(s) útil(eis)",
                "value", region.get("express"), "valueText", Json.money(region.get("express").getAsDouble()), "hide", false,
                "time", region.get("expressDays"), "express", true)
                : Json.obj("txt", "Entrega expressa indisponível para este CEP", "value", 0, "valueText", "", "hide", true,
                "time", 0, "express", true);
        return new JsonObject[]{normal, express};
    }

    private static String checkZip(String zip) throws ApiError {
        String digits = Json.digits(zip);
        if (digits.length() != 8) throw ApiError.badRequest("PosthausZipCodeInvalidWSException", "CEP inválido.");
        return digits;
    }

    /** The app's ShowBagResponse; an empty bag has no "products". */
    JsonElement showBag(Call call, String zip) throws ApiError {
        String cep = zip == null ? null : checkZip(zip);
        Bag bag = bag(call);
        JsonObject out = Json.obj("totalPrice", 0, "totalPriceText", Json.money(0));
        if (bag == null || bag.items.isEmpty()) return out;
        JsonArray products = new JsonArray();
        for (JsonObject item : bag.items) {
            JsonObject p = mCatalogue.product(item.get("code").getAsInt());
            products.add(mCatalogue.commonItem(p, item.get("size").getAsString(), item.get("qty").getAsInt(), Catalogue.price(p)));
        }
        double subtotal = subtotal(bag);
        double total = Json.round(subtotal - total(discounts(bag, subtotal)));
        out = Json.obj("products", products, "totalPrice", total, "totalPriceText", Json.money(total),
                "installmentText", mCatalogue.installmentsText(total));
        if (cep != null) {
            JsonArray freights = new JsonArray();
            for (JsonObject f : freights(cep, subtotal, freeFreightCampaign(bag))) if (!f.get("hide").getAsBoolean()) freights.add(f);
            out.add("freights", freights);
        }
        return out;
    }

    /** The app's AddProductBagResponse: "anonymous" is the bag token of a caller with no login. */
    JsonElement addToBag(Call call, String code, String requestedSize) throws ApiError {
        JsonObject p = mCatalogue.productOrFail(code);
        String size = Catalogue.size(p, requestedSize);
        if (size == null) {
            if (requestedSize != null && !requestedSize.trim().isEmpty()) {
                throw ApiError.badRequest("PosthausSizeNotFoundWSException", "Tamanho indisponível para este produto.");
            }
            if (Catalogue.sizes(p).size() != 1) throw ApiError.badRequest("PosthausSizeRequiredWSException", "Escolha um tamanho.");
            size = Catalogue.sizes(p).get(0);
        }
        JsonObject user = call.userOrNull();
        String anonymous = user != null ? null : call.anonymousToken() != null ? call.anonymousToken() : "an-" + UUID.randomUUID();
        Bag bag = mBags.computeIfAbsent(user != null ? "u:" + Accounts.clientCode(user) : "a:" + anonymous, k -> new Bag());
        JsonObject item = bagItem(bag, Catalogue.code(p), size);
        int qty = (item == null ? 0 : item.get("qty").getAsInt()) + 1;
        if (qty > Catalogue.stock(p, size)) {
            throw ApiError.badRequest("PosthausProductOutOfStockWSException", "Produto sem estoque neste tamanho.");
        }
        if (item == null) {
            bag.items.add(Json.obj("code", Catalogue.code(p), "size", size, "qty", qty));
        } else {
            item.addProperty("qty", qty);
        }
        return Json.obj("anonymous", anonymous == null ? "" : anonymous);
    }

    JsonElement removeFromBag(Call call, String code, String size) throws ApiError {
        Bag bag = bag(call);
        JsonObject item = bagItemOrFail(bag, mCatalogue.productOrFail(code), size);
        bag.items.remove(item);
        return null;
    }

    JsonElement changeQuantity(Call call, String code, String size, int qty) throws ApiError {
        Bag bag = bag(call);
        JsonObject p = mCatalogue.productOrFail(code);
        JsonObject item = bagItemOrFail(bag, p, size);
        if (qty < 1) throw ApiError.badRequest("PosthausInvalidQuantityWSException", "Quantidade inválida.");
        int stock = Catalogue.stock(p, item.get("size").getAsString());
        if (qty > stock) {
            throw ApiError.badRequest("PosthausProductOutOfStockWSException", "Só há " + stock + " unidade(s) deste produto.");
        }
        item.addProperty("qty", qty);
        return null;
    }

    JsonElement addCampaign(Call call, String code) throws ApiError {
        if (campaign(code) == null) throw ApiError.badRequest("PosthausCampaignNotFoundWSException", "Cupom inválido.");
        Bag bag = bag(call);
        if (bag == null || bag.items.isEmpty()) throw ApiError.badRequest("PosthausEmptyBagWSException", "Sua sacola está vazia.");
        bag.campaign = campaign(code).get("code").getAsString();
        return null;
    }

    JsonElement removeCampaign(Call call) throws ApiError {
        Bag bag = bag(call);
        if (bag != null) bag.campaign = null;
        return null;
    }

    // endregion

    // region Checkout

    private JsonArray paymentOptions(double net, long deliveryDate) {
        JsonArray options = new JsonArray();
        if (net <= 0) return options;
        for (JsonElement f : mData.getAsJsonArray("cardFlags")) {
            for (int n = 1; n <= mCatalogue.installments(net); n++) {
                double value = Json.round(net / n);
                options.add(Json.obj("type", 0, "cardFlagCode", f.getAsJsonObject().get("code"), "installmentQuantity", n,
                        "installmentValue", value, "installmentValueText", Json.money(value),
                        "cardEncrypted", false, "encryptionKey", "", "deliveryDate", deliveryDate));
            }
        }
        options.add(Json.obj("type", 1, "cardFlagCode", 0, "installmentQuantity", 1, "installmentValue", net,
                "installmentValueText", Json.money(net), "cardEncrypted", false, "encryptionKey", "", "deliveryDate", deliveryDate));
        return options;
    }

    /** The app's OrderSummaryResponse for the user's bag, delivered to one of the user's addresses. */
    JsonObject summary(JsonObject user, int addressCode, boolean express) throws ApiError {
        Bag bag = mBags.get("u:" + Accounts.clientCode(user));
        if (bag == null || bag.items.isEmpty()) throw ApiError.badRequest("PosthausEmptyBagWSException", "Sua sacola está vazia.");
        JsonObject address = mAccounts.address(user, addressCode);
        JsonObject cep = mAccounts.cep(address.get("zipcode").getAsString());
        if (cep != null && Json.bool(cep, "canceled")) {
            throw ApiError.badRequest("PosthausZipCodeCanceledWSException", "Os Correios informaram que este CEP mudou. Atualize o endereço.");
        }
        JsonArray items = new JsonArray();
        for (JsonObject item : bag.items) {
            JsonObject p = mCatalogue.product(item.get("code").getAsInt());
            items.add(Json.obj("price", Catalogue.price(p), "priceText", Json.money(Catalogue.price(p)), "quantity", item.get("qty"),
                    "txt", "", "product", Json.obj("code", Catalogue.code(p), "size", item.get("size"),
                            "description", p.get("name"), "img", mCatalogue.productImage(p))));
        }
        double subtotal = subtotal(bag);
        JsonArray discounts = discounts(bag, subtotal);
        JsonObject[] freights = freights(address.get("zipcode").getAsString(), subtotal, freeFreightCampaign(bag));
        JsonObject chosen = express && !freights[1].get("hide").getAsBoolean() ? freights[1] : freights[0];
        double net = Json.round(Math.max(0, subtotal - total(discounts) + chosen.get("value").getAsDouble()));
        // the customer's credit (a voucher, type 1) pays what it can
        double credit = Math.min(Json.num(user, 0, "credit"), net);
        if (credit > 0) {
            discounts.add(Json.obj("type", 1, "value", credit, "description", "Vale-compras", "discountBonusValueText", Json.money(credit)));
            net = Json.round(net - credit);
        }
        long deliveryDate = System.currentTimeMillis() + chosen.get("time").getAsInt() * DAY;
        return Json.obj("orderItems", items, "orderItemsTotalValue", subtotal, "orderItemsTotalValueText", Json.money(subtotal),
                "deliveryClientAddress", Accounts.addressJson(address), "freight", freights[0], "expressFreight", freights[1],
                "freightText", chosen.get("txt"), "campainCode", bag.campaign, "discountBonus", discounts,
                "discountBonusSummary", discounts, "paymenOptions", paymentOptions(net, deliveryDate),
                "orderNetValue", net, "orderNetValueText", Json.money(net), "cardEncrypted", true,
                "deliveryDate", deliveryDate, "encryptionKey", mCards.publicKey());
    }

    private JsonObject flag(String number) {
        JsonObject best = null;
        int bestLength = 0;
        for (JsonElement f : mData.getAsJsonArray("cardFlags")) {
            for (JsonElement prefix : f.getAsJsonObject().getAsJsonArray("prefixes")) {
                String p = prefix.getAsString();
                if (number.startsWith(p) && p.length() > bestLength) {
                    best = f.getAsJsonObject();
                    bestLength = p.length();
                }
            }
        }
        return best;
    }

    /** The app's OrderCardFlagRequest (cardNumber) -> OrderCardFlagResponse (code, name). */
    JsonElement cardFlag(JsonObject user, JsonObject body) throws ApiError {
        JsonObject flag = flag(Json.digits(Json.str(body, "cardNumber")));
        if (flag == null) throw ApiError.notFound("PosthausCardFlagNotFoundWSException", "Bandeira de cartão não aceita.");
        return Json.obj("code", flag.get("code"), "name", flag.get("name"));
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return number.length() >= 13 && sum % 10 == 0;
    }

    /**
     * A card payment: the Luhn check, the flag of the number, the expiry and the number of
     * installments. A card encrypted under the summary's key is opened first; a Samsung Pay
     * payload is taken as sent.
     */
    private void checkCard(JsonObject body, double net, int installments) throws ApiError {
        String encrypted = Json.str(body, "cardEncryptedJson");
        JsonObject card = body;
        if (encrypted != null && encrypted.startsWith(CardDecrypter.PREFIX)) {
            JsonObject opened = mCards.decrypt(encrypted);
            if (opened == null) throw ApiError.badRequest("PosthausPaymentRefusedWSException", "Pagamento recusado. Confira os dados do cartão.");
            card = Json.obj("cardNumber", opened.get("number"), "cardSafetyCode", opened.get("cvc"),
                    "cardExpirationMonth", opened.get("expiryMonth"), "cardExpirationYear", opened.get("expiryYear"));
            encrypted = null;
        }
        if (Json.str(body, "samsungPayload") == null && encrypted == null) {
            String number = Json.digits(Json.str(card, "cardNumber"));
            JsonObject flag = flag(number);
            int flagCode = Json.integer(body, 0, "cardFlagCode");
            int month = Json.integer(card, 0, "cardExpirationMonth");
            int year = Json.integer(card, 0, "cardExpirationYear");
            year = year < 100 ? year + 2000 : year;
            String cvv = Json.digits(Json.str(card, "cardSafetyCode"));
            boolean valid = luhn(number) && flag != null && (flagCode == 0 || flag.get("code").getAsInt() == flagCode)
                    && month >= 1 && month <= 12 && !YearMonth.of(year, month).isBefore(YearMonth.now())
                    && cvv.length() >= 3 && cvv.length() <= 4;
            if (!valid) throw ApiError.badRequest("PosthausPaymentRefusedWSException", "Pagamento recusado. Confira os dados do cartão.");
        }
        if (installments < 1 || installments > mCatalogue.installments(net)) {
            throw ApiError.badRequest("PosthausInvalidInstallmentsWSException", "Número de parcelas inválido.");
        }
    }

    /**
     * The app's OrderFinishRequest (plain or encrypted card, billet, or nothing to pay). Items
     * with too little stock are cut down in the bag and answered with status 510.
     */
    JsonElement checkout(JsonObject user, JsonObject body) throws ApiError {
        boolean express = Json.bool(body, "freightExpress");
        JsonObject summary = summary(user, Json.integer(body, 0, "clientAddressSelected"), express);
        Bag bag = mBags.get("u:" + Accounts.clientCode(user));
        boolean changed = false;
        for (JsonObject item : new ArrayList<>(bag.items)) {
            int stock = Catalogue.stock(mCatalogue.product(item.get("code").getAsInt()), item.get("size").getAsString());
            if (item.get("qty").getAsInt() > stock) {
                changed = true;
                if (stock > 0) item.addProperty("qty", stock); else bag.items.remove(item);
            }
        }
        if (changed) {
            throw new ApiError(510, "PosthausProductOutOfStockWSException",
                    "Alguns produtos da sacola ficaram sem estoque. Revise o seu pedido.");
        }
        double net = summary.get("orderNetValue").getAsDouble();
        int type = Json.integer(body, -1, "paymentType");
        int installments = Json.integer(body, 1, "installmentQty");
        if (type == 0 && net > 0) {
            checkCard(body, net, installments);
        } else if ((type == 1 && net > 0) || (type == 3 && net == 0)) {
            installments = 1;
        } else {
            throw ApiError.badRequest("PosthausPaymentTypeInvalidWSException", "Escolha uma forma de pagamento.");
        }
        JsonArray items = new JsonArray();
        for (JsonObject item : bag.items) {
            JsonObject p = mCatalogue.product(item.get("code").getAsInt());
            Catalogue.addStock(p, item.get("size").getAsString(), -item.get("qty").getAsInt());
            p.addProperty("sold", Json.integer(p, 0, "sold") + item.get("qty").getAsInt());
            items.add(Json.obj("code", item.get("code"), "size", item.get("size"), "qty", item.get("qty"), "price", Catalogue.price(p)));
        }
        JsonObject address = mAccounts.address(user, Json.integer(body, 0, "clientAddressSelected"));
        JsonObject freight = express ? summary.getAsJsonObject("expressFreight") : summary.getAsJsonObject("freight");
        if (freight.get("hide").getAsBoolean()) freight = summary.getAsJsonObject("freight");
        JsonObject order = newOrder(user, mNextLot + 1, 1, address, items, summary.get("orderItemsTotalValue").getAsDouble(),
                summary.getAsJsonArray("discountBonus"), freight, net, type, installments, Json.integer(body, 0, "cardFlagCode"),
                System.currentTimeMillis());
        for (JsonElement d : summary.getAsJsonArray("discountBonus")) {
            JsonObject discount = d.getAsJsonObject();
            if (discount.get("type").getAsInt() == 1) {
                user.addProperty("credit", Json.round(Json.num(user, 0, "credit") - discount.get("value").getAsDouble()));
            }
        }
        setStatus(order, 1);
        if (type != 1) setStatus(order, 3);
        bag.items.clear();
        bag.campaign = null;
        return orderJson(order);
    }

    // endregion

    // region Orders

    private JsonObject order(JsonObject user, int lot, int seq) throws ApiError {
        for (JsonObject o : mOrders) {
            if (o.get("lot").getAsInt() == lot && o.get("seq").getAsInt() == seq
                    && o.get("clientCode").getAsInt() == Accounts.clientCode(user)) {
                return o;
            }
        }
        throw ApiError.notFound("PosthausOrderNotFoundWSException", "Pedido não encontrado.");
    }

    private static boolean permitChangePayment(JsonObject order) {
        return order.get("paymentType").getAsInt() == 1 && order.get("status").getAsInt() == 1;
    }

    /** The app's UserOrderResponse; the order number is lot * 100 + sequence. */
    private JsonObject orderJson(JsonObject order) {
        int status = order.get("status").getAsInt();
        JsonObject statusData = mData.getAsJsonObject("orderStatuses").getAsJsonObject(String.valueOf(status));
        JsonArray tracking = new JsonArray();
        for (JsonElement h : order.getAsJsonArray("history")) {
            JsonObject step = mData.getAsJsonObject("orderStatuses").getAsJsonObject(h.getAsJsonArray().get(0).getAsString());
            tracking.add(Json.obj("date", h.getAsJsonArray().get(1), "stage", step.get("stage")));
        }
        JsonArray items = new JsonArray();
        for (JsonElement i : order.getAsJsonArray("items")) {
            JsonObject item = i.getAsJsonObject();
            JsonObject p = mCatalogue.product(item.get("code").getAsInt());
            double price = item.get("price").getAsDouble();
            JsonObject product = mCatalogue.commonItem(p, item.get("size").getAsString(), item.get("qty").getAsInt(), price);
            product.addProperty("txt", "");
            items.add(Json.obj("quantity", item.get("qty"), "price", price, "priceText", Json.money(price), "txt", "", "product", product));
        }
        JsonObject freight = order.getAsJsonObject("freight");
        long date = order.get("date").getAsLong();
        double net = order.get("net").getAsDouble();
        return Json.obj("code", order.get("lot"), "orderNumber", order.get("lot").getAsInt() * 100 + order.get("seq").getAsInt(),
                "installmentQuantity", order.get("installments"), "orderNetValue", net, "orderNetValueText", Json.money(net),
                "tracking", tracking, "discountBonus", order.get("discounts"), "freight", freight,
                "deliveryClientAddress", Accounts.addressJson(order.getAsJsonObject("address")),
                "orderStatus", Json.obj("code", status, "hex", statusData.get("hex"), "status", statusData.get("status")),
                "orderItems", items, "orderDate", date, "deliveryDatePrediction", freight.get("time"),
                "estimatedDeliveryDate", date + freight.get("time").getAsInt() * DAY,
                "orderItemsTotalValue", order.get("subtotal"), "orderItemsTotalValueText", Json.money(order.get("subtotal").getAsDouble()),
                "paymentOption", order.get("paymentType"), "paymentStatus", status == 1 || status == 2 ? 0 : 1,
                "toOrderReview", false, "availableToReview", status == 5 && !order.get("reviewed").getAsBoolean(),
                "delivered", status == 5, "orderValueAnalytics", net, "permitChangePayment", permitChangePayment(order));
    }

    JsonElement orderList(JsonObject user) {
        JsonArray out = new JsonArray();
        for (int i = mOrders.size() - 1; i >= 0; i--) {
            if (mOrders.get(i).get("clientCode").getAsInt() == Accounts.clientCode(user)) out.add(orderJson(mOrders.get(i)));
        }
        return out;
    }

    /** An order of the user by its number (lot * 100 + sequence), for deep links. */
    JsonObject orderByNumber(JsonObject user, String number) throws ApiError {
        int n = Json.digits(number).isEmpty() ? 0 : Integer.parseInt(Json.digits(number));
        return orderJson(order(user, n / 100, n % 100));
    }

    /** The app's OrderBilletRequest (lotNumber, sequentialOrderNumber) -> OrderBilletResponse. */
    JsonElement billet(JsonObject user, JsonObject body) throws ApiError {
        JsonObject order = order(user, Json.integer(body, 0, "lotNumber"), Json.integer(body, 0, "sequentialOrderNumber"));
        if (order.get("paymentType").getAsInt() != 1 || order.get("status").getAsInt() == 2) {
            throw ApiError.badRequest("PosthausBilletNotAvailableWSException", "Este pedido não tem boleto a pagar.");
        }
        String digits = String.format("34191%06d%02d%010d%024d", order.get("lot").getAsInt(), order.get("seq").getAsInt(),
                Math.round(order.get("net").getAsDouble() * 100), Accounts.clientCode(user));
        String line = digits.substring(0, 5) + "." + digits.substring(5, 10) + " " + digits.substring(10, 15) + "."
                + digits.substring(15, 21) + " " + digits.substring(21, 26) + "." + digits.substring(26, 32) + " "
                + digits.charAt(32) + " " + digits.substring(33);
        return Json.obj("billetNumber", line);
    }

    /** The app's OrderTypePayment list for a billet order still waiting for payment. */
    JsonElement changePaymentOptions(JsonObject user, int lot, int seq) throws ApiError {
        JsonObject order = order(user, lot, seq);
        if (!permitChangePayment(order)) {
            throw ApiError.badRequest("PosthausPaymentChangeNotAllowedWSException", "A forma de pagamento deste pedido não pode ser alterada.");
        }
        long delivery = System.currentTimeMillis() + order.getAsJsonObject("freight").get("time").getAsInt() * DAY;
        return paymentOptions(order.get("net").getAsDouble(), delivery);
    }

    /** The app's ChangePaymentType: pay a billet order by card, or keep the billet. */
    JsonElement changePayment(JsonObject user, JsonObject body) throws ApiError {
        JsonObject order = order(user, Json.integer(body, 0, "lot"), Json.integer(body, 0, "sequence"));
        if (!permitChangePayment(order)) {
            throw ApiError.badRequest("PosthausPaymentChangeNotAllowedWSException", "A forma de pagamento deste pedido não pode ser alterada.");
        }
        int type = Json.integer(body, -1, "paymentType");
        if (type == 0) {
            int installments = Json.integer(body, 1, "installmentQuantity");
            checkCard(body, order.get("net").getAsDouble(), installments);
            order.addProperty("paymentType", 0);
            order.addProperty("installments", installments);
            order.addProperty("cardFlagCode", Json.integer(body, 0, "cardFlagCode"));
            setStatus(order, 3);
        } else if (type != 1) {
            throw ApiError.badRequest("PosthausPaymentTypeInvalidWSException", "Escolha uma forma de pagamento.");
        }
        return null;
    }

    private JsonObject reviewableOrder(JsonObject user, int lot, int seq) throws ApiError {
        JsonObject order = order(user, lot, seq);
        if (order.get("status").getAsInt() != 5) throw ApiError.badRequest("PosthausOrderNotDeliveredWSException", "O pedido ainda não foi entregue.");
        if (order.get("reviewed").getAsBoolean()) throw ApiError.badRequest("PosthausOrderAlreadyReviewedWSException", "Este pedido já foi avaliado.");
        return order;
    }

    /** The app's OrderReviewResponse list: the products of a delivered order. */
    JsonElement reviewItems(JsonObject user, int lot, int seq) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonElement i : reviewableOrder(user, lot, seq).getAsJsonArray("items")) {
            JsonObject p = mCatalogue.product(i.getAsJsonObject().get("code").getAsInt());
            out.add(Json.obj("code", Catalogue.code(p), "description", p.get("name"), "imgPath", mCatalogue.productImage(p),
                    "size", i.getAsJsonObject().get("size")));
        }
        return out;
    }

    /** The app's OrderReviewRequest: each graded product gets a review in the catalogue. */
    JsonElement sendReview(JsonObject user, JsonObject body) throws ApiError {
        JsonObject order = reviewableOrder(user, Json.integer(body, 0, "lotNumber"), Json.integer(body, 0, "sequentialOrderNumber"));
        for (JsonElement r : Json.array(body.get("productReviews"))) {
            JsonObject review = r.getAsJsonObject();
            int grade = Json.integer(review, 0, "reviewProductGrade");
            JsonObject p = mCatalogue.product(Json.integer(review, 0, "productCode"));
            boolean inOrder = false;
            for (JsonElement i : order.getAsJsonArray("items")) inOrder |= p != null && i.getAsJsonObject().get("code").getAsInt() == Catalogue.code(p);
            if (grade >= 1 && grade <= 5 && inOrder) {
                mCatalogue.addReview(p, user, grade, Json.str(review, "reviewProductComment"), Json.str(review, "size"),
                        fit(Json.integer(review, 0, "reviewProductHeightGrade"), "Curto", "Comprido"),
                        fit(Json.integer(review, 0, "reviewProductWidthGrade"), "Apertado", "Largo"));
            }
        }
        order.addProperty("reviewed", true);
        order.addProperty("reviewGrade", Json.integer(body, 0, "reviewOrderGrade"));
        return null;
    }

    private static String fit(int grade, String small, String big) {
        return grade == 1 ? small : grade == 2 ? "Ideal" : grade == 3 ? big : "";
    }

    // endregion

    // region Exchanges

    /** A delivered order of the user still within the exchange period, or null. */
    private JsonObject exchangeableOrder(JsonObject user, int lot, int seq) {
        for (JsonObject o : mOrders) {
            if (o.get("lot").getAsInt() != lot || o.get("seq").getAsInt() != seq
                    || o.get("clientCode").getAsInt() != Accounts.clientCode(user) || o.get("status").getAsInt() != 5) {
                continue;
            }
            JsonArray history = o.getAsJsonArray("history");
            long delivered = history.get(history.size() - 1).getAsJsonArray().get(1).getAsLong();
            if (System.currentTimeMillis() - delivered <= mData.get("exchangeDays").getAsLong() * DAY) return o;
        }
        return null;
    }

    private static int remaining(JsonObject order, int itemNumber) {
        JsonArray items = order.getAsJsonArray("items");
        if (itemNumber < 1 || itemNumber > items.size()) return 0;
        return items.get(itemNumber - 1).getAsJsonObject().get("qty").getAsInt()
                - Json.integer(order.getAsJsonObject("exchanged"), 0, String.valueOf(itemNumber));
    }

    private static String selectionKey(int lot, int seq, int itemNumber) {
        return lot + "/" + seq + "/" + itemNumber;
    }

    /** The app's OrderProductExchange; with a selection, only the selected items. */
    private JsonObject orderExchangeJson(JsonObject order, Map<String, JsonObject> selection) {
        JsonArray items = new JsonArray();
        JsonArray orderItems = order.getAsJsonArray("items");
        for (int n = 1; n <= orderItems.size(); n++) {
            JsonObject item = orderItems.get(n - 1).getAsJsonObject();
            JsonObject selected = selection == null ? null : selection.get(selectionKey(order.get("lot").getAsInt(), order.get("seq").getAsInt(), n));
            if ((selection != null && selected == null) || (selection == null && remaining(order, n) <= 0)) continue;
            JsonObject p = mCatalogue.product(item.get("code").getAsInt());
            items.add(Json.obj("itemNumber", n, "sequenceExchange", 0, "productCodeWithDigit", Catalogue.code(p),
                    "quantity", remaining(order, n), "exchangeReasonCode", Json.integer(selected, 0, "reasonCode"),
                    "quantityExchange", Json.integer(selected, 0, "quantityExchange"),
                    "product", mCatalogue.identification(p, item.get("size").getAsString()), "txt", "", "folderName", "",
                    "paidValue", item.get("price"), "freightValueItem", 0));
        }
        return Json.obj("creationDate", order.get("date"), "lotNumber", order.get("lot"), "sequentialOrderNumber", order.get("seq"),
                "sequenceExchange", 0, "orderValue", order.get("net"), "paymentOption", order.get("paymentType"), "orderType", 0,
                "items", items);
    }

    /** The app's ExchangeResponse: the exchangeable orders, or the value of an exchange in progress. */
    JsonElement exchangeableOrders(JsonObject user) {
        JsonObject open = Json.object(user.get("openExchange"));
        if (open.size() > 0) {
            return Json.obj("exchangeOption", open.get("option"), "totalExchangeProductsValue", open.get("value"),
                    "freightValue", 0, "selectedItems", new JsonArray(),
                    "mensageExchange", "Você já tem uma troca em andamento. Código de postagem: " + open.get("postCode").getAsString());
        }
        return exchangeResponse(user, null, null);
    }

    private JsonObject exchangeResponse(JsonObject user, List<JsonObject> selected, String message) {
        Map<String, JsonObject> selection = selected == null ? null : selectionMap(selected);
        JsonArray orders = new JsonArray();
        double total = 0;
        for (JsonObject o : mOrders) {
            if (exchangeableOrder(user, o.get("lot").getAsInt(), o.get("seq").getAsInt()) == null) continue;
            JsonObject json = orderExchangeJson(o, selection);
            if (json.getAsJsonArray("items").size() == 0) continue;
            orders.add(json);
            for (JsonElement i : json.getAsJsonArray("items")) {
                total += i.getAsJsonObject().get("paidValue").getAsDouble() * i.getAsJsonObject().get("quantityExchange").getAsInt();
            }
        }
        return Json.obj("exchangeOption", 0, "orderExchanges", orders.size() == 0 && selected == null ? null : orders,
                "selectedItems", selected == null ? new JsonArray() : Json.toJson(selected), "freightValue", 0,
                "totalExchangeProductsValue", selected == null ? 0 : Json.round(total), "messageButton", "Continuar",
                "mensageExchange", message);
    }

    private static Map<String, JsonObject> selectionMap(List<JsonObject> selected) {
        Map<String, JsonObject> map = new HashMap<>();
        for (JsonObject s : selected) {
            map.put(selectionKey(Json.integer(s, 0, "loteNumber"), Json.integer(s, 0, "sequence"), Json.integer(s, 0, "itemNumber")), s);
        }
        return map;
    }

    /**
     * The app's ItemSelectedExchange list of an ExchangeResponse or ExchangeRequest; without one,
     * the items of its orders that have a quantity to exchange.
     */
    private static List<JsonObject> selection(JsonObject exchange) {
        List<JsonObject> selected = new ArrayList<>();
        for (JsonElement s : Json.array(exchange.get("selectedItems"))) selected.add(s.getAsJsonObject());
        if (selected.isEmpty()) {
            for (JsonElement o : Json.array(exchange.get("orderExchanges"))) {
                JsonObject order = o.getAsJsonObject();
                for (JsonElement i : Json.array(order.get("items"))) {
                    JsonObject item = i.getAsJsonObject();
                    if (Json.integer(item, 0, "quantityExchange") > 0) {
                        selected.add(Json.obj("loteNumber", order.get("lotNumber"), "sequence", order.get("sequentialOrderNumber"),
                                "productCode", item.get("productCodeWithDigit"), "itemNumber", item.get("itemNumber"),
                                "reasonCode", item.get("exchangeReasonCode"), "quantityExchange", item.get("quantityExchange")));
                    }
                }
            }
        }
        return selected;
    }

    /** What is wrong with a selection, or null. */
    private String problem(JsonObject user, List<JsonObject> selected) {
        if (selected.isEmpty()) return "Selecione ao menos um produto para trocar.";
        for (JsonObject s : selected) {
            JsonObject order = exchangeableOrder(user, Json.integer(s, 0, "loteNumber"), Json.integer(s, 0, "sequence"));
            int itemNumber = Json.integer(s, 0, "itemNumber");
            int qty = Json.integer(s, 0, "quantityExchange");
            if (order == null || remaining(order, itemNumber) <= 0) return "Um dos produtos escolhidos não pode mais ser trocado.";
            boolean knownReason = false;
            for (JsonElement r : mData.getAsJsonArray("exchangeReasons")) {
                knownReason |= r.getAsJsonObject().get("code").getAsInt() == Json.integer(s, 0, "reasonCode");
            }
            if (!knownReason) return "Escolha o motivo da troca de cada produto.";
            if (qty < 1 || qty > remaining(order, itemNumber)) return "Quantidade inválida para a troca.";
        }
        return null;
    }

    JsonElement banks(JsonObject user) {
        return mData.getAsJsonArray("banks").deepCopy();
    }

    JsonElement exchangeReasons(JsonObject user) {
        return mData.getAsJsonArray("exchangeReasons").deepCopy();
    }

    /** returnOnlySelectedOrdersWithItems: the orders cut down to the selected items. */
    JsonElement selectedOrders(JsonObject user, JsonObject exchange) {
        return exchangeResponse(user, selection(exchange), null);
    }

    /** verifyExchangeOfExchange([current, selected]): "mensageExchange" tells what blocks the exchange. */
    JsonElement verifyExchange(JsonObject user, JsonArray pair) {
        List<JsonObject> selected = selection(Json.object(pair.size() > 0 ? pair.get(0) : null));
        String message = problem(user, selected);
        // with a message the app redraws its list from the answer: all that can still be exchanged
        return message == null ? Json.object(pair.get(0)) : exchangeResponse(user, null, message);
    }

    private JsonArray exchangeOptions(List<JsonObject> selected) {
        boolean paidByCard = false;
        for (JsonObject s : selected) {
            for (JsonObject o : mOrders) {
                paidByCard |= o.get("lot").getAsInt() == Json.integer(s, 0, "loteNumber") && o.get("paymentType").getAsInt() == 0;
            }
        }
        JsonArray options = new JsonArray();
        for (JsonElement option : mData.getAsJsonArray("exchangeOptions")) {
            if (paidByCard || option.getAsJsonObject().get("code").getAsInt() != 2) options.add(option.deepCopy());
        }
        return options;
    }

    /** processOrderProductExchangeForRequest: the app's ExchangeRequest with the options to refund. */
    JsonElement exchangeRequest(JsonObject user, JsonObject exchange) throws ApiError {
        List<JsonObject> selected = selection(exchange);
        String message = problem(user, selected);
        if (message != null) throw ApiError.badRequest("PosthausExchangeInvalidWSException", message);
        JsonObject response = exchangeResponse(user, selected, null);
        return Json.obj("exchangeOption", 0, "freightValue", 0, "totalExchangeProductsValue", response.get("totalExchangeProductsValue"),
                "exchangeOptions", exchangeOptions(selected), "orderExchanges", response.get("orderExchanges"),
                "selectedItems", Json.toJson(selected));
    }

    /** listInstructions: opens the exchange and answers the return instructions with its posting code. */
    JsonElement openExchange(JsonObject user, JsonObject request) throws ApiError {
        List<JsonObject> selected = selection(request);
        String message = problem(user, selected);
        if (message != null) throw ApiError.badRequest("PosthausExchangeInvalidWSException", message);
        int option = Json.integer(request, 0, "exchangeOption");
        boolean offered = false;
        for (JsonElement o : exchangeOptions(selected)) offered |= o.getAsJsonObject().get("code").getAsInt() == option;
        if (!offered) throw ApiError.badRequest("PosthausExchangeOptionInvalidWSException", "Escolha como quer receber o valor.");
        if (option == 3) {
            JsonObject account = Json.object(request.get("clientBankAccount"));
            int bank = Json.integer(account, 0, "bankCode");
            boolean knownBank = false;
            for (JsonElement b : mData.getAsJsonArray("banks")) knownBank |= Integer.parseInt(b.getAsString().split("#")[0]) == bank;
            if (!knownBank || Json.str(account, "holderName") == null || Json.integer(account, 0, "accountNumberWithoutDigit") <= 0
                    || Json.digits(Json.str(account, "cpf")).isEmpty()) {
                throw ApiError.badRequest("PosthausBankAccountInvalidWSException", "Confira os dados da conta bancária.");
            }
        }
        double value = exchangeResponse(user, selected, null).get("totalExchangeProductsValue").getAsDouble();
        for (JsonObject s : selected) {
            JsonObject order = exchangeableOrder(user, Json.integer(s, 0, "loteNumber"), Json.integer(s, 0, "sequence"));
            String item = String.valueOf(Json.integer(s, 0, "itemNumber"));
            order.getAsJsonObject("exchanged").addProperty(item,
                    Json.integer(order.getAsJsonObject("exchanged"), 0, item) + Json.integer(s, 0, "quantityExchange"));
        }
        String postCode = String.format("PH%09dBR", Math.abs(UUID.randomUUID().getMostSignificantBits() % 1000000000L));
        user.add("openExchange", Json.obj("option", option, "value", value, "postCode", postCode));
        JsonArray instructions = mData.getAsJsonArray("exchangeInstructions").deepCopy();
        for (JsonElement p : instructions) {
            JsonArray paragraph = p.getAsJsonArray();
            for (int i = 1; i < paragraph.size(); i++) {
                if (paragraph.get(i).isJsonPrimitive()) paragraph.set(i, Json.toJson(paragraph.get(i).getAsString().replace("%s", postCode)));
            }
        }
        return Catalogue.paragraphs(instructions);
    }

    // endregion
}
