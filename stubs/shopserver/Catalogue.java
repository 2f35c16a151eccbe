// Part of the stand-in for the shop's REST API (see ShopServer): products, categories, search,
// reviews, recommendations, home content and company pages.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** The product catalogue, kept as the JSON objects of catalogue.json; stock and reviews change. */
final class Catalogue {
    private static final String DISCOUNT_COLOR = "#c62828";
    private static final String OLD_PRICE_COLOR = "#757575";
    private static final String PRICE_COLOR = "#212121";

    private final JsonObject mData;
    private final String mUrl;
    private final Map<Integer, JsonObject> mProducts = new LinkedHashMap<>();
    /** Product code -> (product code bought with it -> times). */
    private final Map<Integer, Map<Integer, Integer>> mBoughtTogether = new HashMap<>();
    private final List<JsonObject> mWarnMe = new ArrayList<>();

    Catalogue(JsonObject data, String url) {
        mData = data;
        mUrl = url;
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.has("reviews")) p.add("reviews", new JsonArray());
            mProducts.put(p.get("code").getAsInt(), p);
        }
        for (JsonObject p : mProducts.values()) {
            for (JsonElement with : Json.array(p.get("boughtWith"))) {
                countTogether(code(p), with.getAsInt());
                countTogether(with.getAsInt(), code(p));
            }
        }
    }

    // region Products

    JsonObject product(int code) {
        return mProducts.get(code);
    }

    JsonObject productOrFail(String code) throws ApiError {
        JsonObject p = null;
        try {
            p = code == null ? null : product(Integer.parseInt(code.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (p == null) throw ApiError.notFound("PosthausProductNotFoundWSException", "Produto não encontrado.");
        return p;
    }

    static int code(JsonObject p) {
        return p.get("code").getAsInt();
    }

    static double price(JsonObject p) {
        return p.get("price").getAsDouble();
    }

    static double oldPrice(JsonObject p) {
        return Json.num(p, 0, "oldPrice");
    }

    static boolean promotion(JsonObject p) {
        return oldPrice(p) > price(p);
    }

    static List<String> sizes(JsonObject p) {
        return new ArrayList<>(p.getAsJsonObject("stock").keySet());
    }

    static int stock(JsonObject p, String size) {
        return Json.integer(p.getAsJsonObject("stock"), 0, size);
    }

    static void addStock(JsonObject p, String size, int delta) {
        p.getAsJsonObject("stock").addProperty(size, stock(p, size) + delta);
    }

    static boolean available(JsonObject p) {
        for (String size : sizes(p)) if (stock(p, size) > 0) return true;
        return false;
    }

    /** The size as the catalogue writes it, or null when the product has no such size. */
    static String size(JsonObject p, String size) {
        if (size == null) return null;
        for (String s : sizes(p)) if (s.equalsIgnoreCase(size.trim())) return s;
        return null;
    }

    String brandName(JsonObject p) {
        JsonObject brand = brand(p.get("store").getAsInt());
        return brand == null ? "" : brand.get("name").getAsString();
    }

    private JsonObject brand(int store) {
        for (JsonElement b : mData.getAsJsonArray("brands")) {
            if (b.getAsJsonObject().get("store").getAsInt() == store) return b.getAsJsonObject();
        }
        return null;
    }

    /** An image URL with the "XXX" size placeholder the app's ImageHelper fills in. */
    String image(String name) {
        return name == null ? null : mUrl + "/img/XXX/" + name;
    }

    String productImage(JsonObject p) {
        return image(imageNames(p).get(0));
    }

    private static List<String> imageNames(JsonObject p) {
        List<String> names = new ArrayList<>();
        String hex = p.get("hex").getAsString().substring(1);
        for (int i = 1; i <= Json.integer(p, 1, "images"); i++) names.add("p" + code(p) + "-" + i + "-" + hex + ".png");
        return names;
    }

    String link(JsonObject p) {
        String slug = Json.fold(p.get("name").getAsString()).replaceAll("[^a-z0-9]+", "-");
        return mData.get("siteUrl").getAsString() + "/" + slug + "_art" + code(p) + ".html";
    }

    int installments(double value) {
        int max = mData.get("maxInstallments").getAsInt();
        return (int) Math.max(1, Math.min(max, Math.floor(value / mData.get("minInstallmentValue").getAsDouble())));
    }

    String installmentsText(double value) {
        int n = installments(value);
        return n == 1 ? "à vista " + Json.money(value) : "ou " + n + "x de " + Json.money(Json.round(value / n)) + " sem juros";
    }

    private static JsonObject priceText(String text, String hex) {
        return Json.obj("hex", hex, "text", text);
    }

    private static JsonArray plates(JsonObject p) {
        JsonArray plates = new JsonArray();
        if (Json.bool(p, "newRelease")) plates.add(Json.obj("type", 18, "plate", "Novo"));
        if (promotion(p)) {
            long off = Math.round(100 * (1 - price(p) / oldPrice(p)));
            plates.add(Json.obj("type", 19, "plate", "-" + off + "%"));
        }
        return plates;
    }

    private JsonArray colorProducts(JsonObject p) {
        JsonArray colors = new JsonArray();
        for (JsonObject other : mProducts.values()) {
            boolean sameGroup = p.has("group") && p.get("group").equals(other.get("group"));
            if (other == p || sameGroup) {
                colors.add(Json.obj("productCode", code(other), "color", other.get("color"), "hex", other.get("hex")));
            }
        }
        return colors;
    }

    /** A bag or order line (the app's models.commons.CommonProductItem). */
    JsonObject commonItem(JsonObject p, String size, int qty, double price) {
        double from = oldPrice(p) > price ? oldPrice(p) : 0;
        int left = stock(p, size);
        String note = left < qty ? "Restam só " + left + " unidade(s) neste tamanho" : left - qty < 2 ? "Últimas unidades" : "";
        return Json.obj("code", code(p), "name", p.get("name"), "img", productImage(p), "size", size,
                "qty", qty, "price", price, "priceText", Json.money(price), "priceFrom", from,
                "priceFromText", from > 0 ? Json.money(from) : "", "txt", note);
    }

    /** The app's models.commons.ProductIdentification, in exchange items. */
    JsonObject identification(JsonObject p, String size) {
        return Json.obj("code", code(p), "name", p.get("name"), "size", size, "img", productImage(p));
    }

    JsonObject details(String code) throws ApiError {
        JsonObject p = productOrFail(code);
        JsonArray sizesPrice = new JsonArray();
        for (String size : sizes(p)) {
            sizesPrice.add(Json.obj("size", size, "price", price(p), "available", stock(p, size) > 0,
                    "currentPriceText", priceText(Json.money(price(p)), promotion(p) ? DISCOUNT_COLOR : PRICE_COLOR),
                    "oldPriceText", promotion(p) ? priceText(Json.money(oldPrice(p)), OLD_PRICE_COLOR) : null,
                    "installmentsPriceText", priceText(installmentsText(price(p)), PRICE_COLOR)));
        }
        JsonArray reviews = p.getAsJsonArray("reviews");
        JsonArray summary = new JsonArray();
        double total = 0;
        for (int star = 5; star >= 1; star--) {
            int amount = 0;
            for (JsonElement r : reviews) if (r.getAsJsonObject().get("stars").getAsInt() == star) amount++;
            total += star * amount;
            summary.add(Json.obj("star", star, "amount", amount));
        }
        JsonObject measures = Json.object(Json.get(mData.getAsJsonObject("measures"), Json.str(p, "measures")));
        JsonArray history = new JsonArray();
        for (JsonElement h : Json.array(p.get("priceHistory"))) {
            history.add(Json.obj("dateText", h.getAsJsonArray().get(0), "priceText", h.getAsJsonArray().get(1)));
        }
        JsonObject brand = brand(p.get("store").getAsInt());
        String path = image("x");
        return Json.obj("code", code(p), "link", link(p), "name", p.get("name"), "description", p.get("description"),
                "detailedDescription", p.get("detailedDescription"), "warnMe", !available(p), "sizesPrice", sizesPrice,
                "store", p.get("store"), "anchor", brand == null ? 0 : brand.get("anchor"), "brandName", brandName(p),
                "imgBrand", brand == null ? null : image(brand.get("logo").getAsString()),
                "category", p.get("category"), "subCategory", p.get("subCategory"), "subClass", p.get("subClass"),
                "imgPath", path.substring(0, path.length() - 2), "imgName", imageNames(p),
                "reviewsGrade", reviews.size() == 0 ? 0 : Json.round(total / reviews.size()),
                "reviewsAmount", reviews.size(), "reviewsSummary", summary,
                "bodyMeasures", Json.array(measures.get("body")), "productMeasures", Json.array(measures.get("product")),
                "catalog", 0, "colorProducts", colorProducts(p), "banner", offerBanner(), "priceHistory", history);
    }

    JsonElement availableSizes(JsonObject user, String code) throws ApiError {
        JsonObject p = productOrFail(code);
        JsonArray sizes = new JsonArray();
        for (String size : sizes(p)) if (stock(p, size) > 0) sizes.add(size);
        return sizes;
    }

    JsonElement warnMe(JsonObject body) throws ApiError {
        JsonObject p = productOrFail(Json.str(body, "code"));
        String mail = Json.str(body, "mail");
        if (mail == null || !mail.contains("@")) {
            throw ApiError.badRequest("PosthausInvalidEmailWSException", "Informe um e-mail válido.");
        }
        mWarnMe.add(Json.obj("code", code(p), "size", size(p, Json.str(body, "size")), "mail", mail));
        return null;
    }

    // endregion

    // region Reviews

    JsonElement reviews(String code, int page, String size) throws ApiError {
        JsonObject p = productOrFail(code);
        List<JsonElement> matching = new ArrayList<>();
        for (JsonElement r : p.getAsJsonArray("reviews")) {
            // a grade with no comment counts in the stars but is not listed: the app lists texts
            if ("".equals(Json.str(r.getAsJsonObject(), "text"))) continue;
            if (size == null || size.equalsIgnoreCase(Json.str(r.getAsJsonObject(), "productSize"))) matching.add(r);
        }
        int pageSize = mData.get("reviewPageSize").getAsInt();
        int pages = Math.max(1, (matching.size() + pageSize - 1) / pageSize);
        int current = Math.max(1, page);
        List<JsonElement> shown = matching.subList(Math.min(matching.size(), (current - 1) * pageSize),
                Math.min(matching.size(), current * pageSize));
        return Json.obj("reviews", shown, "pagination",
                Json.obj("currentPage", current, "totalPages", pages, "totalReviews", matching.size()));
    }

    JsonElement addReview(JsonObject user, JsonObject body) throws ApiError {
        JsonObject p = productOrFail(Json.str(body, "productCode", "code"));
        int stars = Json.integer(body, 0, "review");
        if (stars < 1 || stars > 5) throw ApiError.badRequest("PosthausInvalidReviewWSException", "Dê uma nota de 1 a 5 estrelas.");
        addReview(p, user, stars, Json.str(body, "txt"), "", "", "");
        return null;
    }

    /** Newest first. */
    void addReview(JsonObject p, JsonObject user, int stars, String text, String size, String length, String width) {
        String name = user.get("name").getAsString().split(" ")[0];
        JsonObject address = Accounts.principalAddress(user);
        String place = address == null ? "" : Json.str(address, "city") + "/" + Json.str(address, "state");
        JsonArray reviews = new JsonArray();
        reviews.add(Json.obj("stars", stars, "customerName", name, "customerCityState", place, "text", text == null ? "" : text,
                "productSize", size, "reviewLength", length, "reviewWidth", width));
        reviews.addAll(p.getAsJsonArray("reviews"));
        p.add("reviews", reviews);
    }

    static double grade(JsonObject p) {
        double total = 0;
        JsonArray reviews = p.getAsJsonArray("reviews");
        for (JsonElement r : reviews) total += r.getAsJsonObject().get("stars").getAsInt();
        return reviews.size() == 0 ? 0 : total / reviews.size();
    }

    // endregion

    // region Lists and search

    JsonElement categories() {
        JsonArray out = new JsonArray();
        for (JsonElement d : mData.getAsJsonArray("departments")) {
            JsonObject dep = d.getAsJsonObject();
            int category = dep.get("category").getAsInt();
            JsonArray subs = new JsonArray();
            for (JsonElement s : dep.getAsJsonArray("subCategories")) {
                JsonObject sub = s.getAsJsonObject();
                int subCategory = sub.get("subCategory").getAsInt();
                JsonArray classes = new JsonArray();
                for (JsonElement c : sub.getAsJsonArray("subClasses")) {
                    JsonObject cls = c.getAsJsonObject();
                    classes.add(Json.obj("name", cls.get("name"), "filter",
                            Json.obj("category", category, "subCategory", subCategory, "subClass", cls.get("subClass"))));
                }
                subs.add(Json.obj("name", sub.get("name"), "filter", Json.obj("category", category, "subCategory", subCategory),
                        "subClasses", classes));
            }
            out.add(Json.obj("name", dep.get("name"), "imageCategory", image(dep.get("image").getAsString()),
                    "filter", Json.obj("category", category), "subCategories", subs));
        }
        return out;
    }

    /**
     * A page of products for the app's ListProductRequest (and SearchProductRequest's
     * "searchWords"); "flag" forces the promotions or news list.
     */
    JsonElement list(JsonObject request, String flag) {
        long category = (long) Json.num(request, 0, "category");
        long subCategory = (long) Json.num(request, 0, "subCategory");
        long subClass = (long) Json.num(request, 0, "subClass");
        long link = (long) Json.num(request, 0, "link");
        int store = Json.integer(request, 0, "store");
        boolean newReleases = Json.bool(request, "newReleases") || "newRelease".equals(flag);
        boolean promotionOnly = Json.bool(request, "promotion") || "promotion".equals(flag);
        String words = Json.str(request, "searchWords");
        Set<Integer> stores = new HashSet<>();
        for (JsonElement b : Json.array(request.get("brands"))) stores.add(Json.integer(Json.object(b), 0, "store"));
        stores.remove(0); // a brand entry of store 0 (as a push link sends) names no brand, as a store of 0 does
        Set<String> sizes = strings(request.get("sizes"));
        Set<String> colors = strings(request.get("colors"));
        Set<String> prices = strings(request.get("prices"));
        JsonObject linked = link == 0 ? null : Json.object(mData.getAsJsonObject("links").get(String.valueOf(link)));
        Set<Integer> linkedCodes = new HashSet<>();
        if (linked != null) for (JsonElement c : Json.array(linked.get("products"))) linkedCodes.add(c.getAsInt());

        List<Predicate<JsonObject>> tests = new ArrayList<>();
        if (category > 0) tests.add(p -> p.get("category").getAsLong() == category);
        if (subCategory > 0) tests.add(p -> p.get("subCategory").getAsLong() == subCategory);
        if (subClass > 0) tests.add(p -> p.get("subClass").getAsLong() == subClass);
        if (link > 0) tests.add(p -> linkedCodes.contains(code(p)));
        if (store > 0) tests.add(p -> p.get("store").getAsInt() == store);
        if (!stores.isEmpty()) tests.add(p -> stores.contains(p.get("store").getAsInt()));
        if (newReleases) tests.add(p -> Json.bool(p, "newRelease"));
        if (promotionOnly) tests.add(Catalogue::promotion);
        if (!sizes.isEmpty()) tests.add(p -> sizes(p).stream().anyMatch(s -> sizes.contains(s) && stock(p, s) > 0));
        if (!colors.isEmpty()) tests.add(p -> colors.contains(p.get("color").getAsString()));
        if (!prices.isEmpty()) tests.add(p -> priceRanges().stream().anyMatch(r -> prices.contains(r.get("id").getAsString())
                && price(p) >= r.get("min").getAsDouble() && price(p) < r.get("max").getAsDouble()));
        if (words != null && !words.trim().isEmpty()) {
            for (String word : Json.fold(words).trim().split("\\s+")) tests.add(p -> searchText(p).contains(word));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : mProducts.values()) if (tests.stream().allMatch(t -> t.test(p))) found.add(p);

        int orderBy = Json.integer(request, 0, "orderBy");
        found.sort(order(orderBy));
        int pageSize = mData.get("pageSize").getAsInt();
        int page = Math.max(1, Json.integer(request, 1, "page"));
        int pages = Math.max(1, (found.size() + pageSize - 1) / pageSize);
        JsonArray products = new JsonArray();
        for (JsonObject p : found.subList(Math.min(found.size(), (page - 1) * pageSize), Math.min(found.size(), page * pageSize))) {
            products.add(listItem(p));
        }
        String title = linked != null ? Json.str(linked, "title")
                : subClass > 0 ? categoryName("subClass", subClass)
                : subCategory > 0 ? categoryName("subCategory", subCategory)
                : category > 0 ? categoryName("category", category)
                : words != null && !words.trim().isEmpty() ? "Busca: " + words.trim()
                : promotionOnly ? "Ofertas" : newReleases ? "Lançamentos" : "Produtos";
        return Json.obj("filter", request, "title", title,
                "infoText", found.size() == 1 ? "1 produto" : found.size() + " produtos", "orderBy", orderBy,
                "categories", categoryFacet(found), "sizes", sizeFacet(found), "colors", colorFacet(found),
                "prices", priceFacet(found), "brands", brandFacet(found), "products", products,
                "pagination", Json.obj("currentPage", page, "totalPages", pages, "totalProducts", found.size()),
                "banner", offerBanner());
    }

    private JsonObject listItem(JsonObject p) {
        String path = image("");
        return Json.obj("code", code(p), "description", p.get("name"), "brandName", brandName(p), "brand", p.get("store"),
                "store", p.get("store"), "anchor", Json.integer(brand(p.get("store").getAsInt()), 0, "anchor"),
                "category", p.get("category"), "subCategory", p.get("subCategory"), "subClass", p.get("subClass"),
                "categoryDescription", categoryName("subCategory", p.get("subCategory").getAsLong()),
                "imgPath", path, "imgName", imageNames(p), "salePrice", price(p),
                "currentPriceText", priceText(Json.money(price(p)), promotion(p) ? DISCOUNT_COLOR : PRICE_COLOR),
                "oldPriceText", promotion(p) ? priceText(Json.money(oldPrice(p)), OLD_PRICE_COLOR) : null,
                "installmentsPriceText", priceText(installmentsText(price(p)), PRICE_COLOR),
                "colorProducts", colorProducts(p), "plates", plates(p));
    }

    private static Comparator<JsonObject> order(int orderBy) {
        Comparator<JsonObject> bestSellers = Comparator.comparingInt(p -> -Json.integer(p, 0, "sold"));
        switch (orderBy) {
            case 1: return Comparator.<JsonObject, Boolean>comparing(p -> !Json.bool(p, "newRelease")).thenComparing(p -> -code(p));
            case 2: return Comparator.comparingDouble(Catalogue::price);
            case 3: return Comparator.comparingDouble(p -> -price(p));
            case 7: return Comparator.<JsonObject>comparingDouble(p -> promotion(p) ? price(p) / oldPrice(p) : 1).thenComparing(bestSellers);
            case 8: return Comparator.<JsonObject>comparingDouble(p -> -grade(p)).thenComparing(bestSellers);
            default: return bestSellers;
        }
    }

    private String searchText(JsonObject p) {
        return Json.fold(String.join(" ", p.get("name").getAsString(), p.get("description").getAsString(),
                brandName(p), p.get("color").getAsString(), categoryName("category", p.get("category").getAsLong()),
                categoryName("subCategory", p.get("subCategory").getAsLong()),
                categoryName("subClass", p.get("subClass").getAsLong())));
    }

    private static Set<String> strings(JsonElement list) {
        Set<String> set = new LinkedHashSet<>();
        for (JsonElement e : Json.array(list)) if (e.isJsonPrimitive()) set.add(e.getAsString());
        return set;
    }

    private List<JsonObject> priceRanges() {
        List<JsonObject> ranges = new ArrayList<>();
        for (JsonElement r : mData.getAsJsonArray("priceRanges")) ranges.add(r.getAsJsonObject());
        return ranges;
    }

    /** The name of a department ("category"), subcategory or subclass. */
    String categoryName(String level, long id) {
        for (JsonElement d : mData.getAsJsonArray("departments")) {
            JsonObject dep = d.getAsJsonObject();
            if (level.equals("category") && dep.get("category").getAsLong() == id) return dep.get("name").getAsString();
            for (JsonElement s : dep.getAsJsonArray("subCategories")) {
                JsonObject sub = s.getAsJsonObject();
                if (level.equals("subCategory") && sub.get("subCategory").getAsLong() == id) return sub.get("name").getAsString();
                for (JsonElement c : sub.getAsJsonArray("subClasses")) {
                    if (level.equals("subClass") && c.getAsJsonObject().get("subClass").getAsLong() == id) {
                        return c.getAsJsonObject().get("name").getAsString();
                    }
                }
            }
        }
        return "";
    }

    private JsonArray categoryFacet(List<JsonObject> found) {
        JsonArray out = new JsonArray();
        for (JsonElement d : mData.getAsJsonArray("departments")) {
            JsonObject dep = d.getAsJsonObject();
            JsonArray subs = new JsonArray();
            for (JsonElement s : dep.getAsJsonArray("subCategories")) {
                JsonObject sub = s.getAsJsonObject();
                JsonArray classes = new JsonArray();
                for (JsonElement c : sub.getAsJsonArray("subClasses")) {
                    long n = count(found, "subClass", c.getAsJsonObject().get("subClass").getAsLong());
                    if (n > 0) classes.add(Json.obj("subClass", c.getAsJsonObject().get("subClass"), "name", c.getAsJsonObject().get("name"), "qty", n));
                }
                long n = count(found, "subCategory", sub.get("subCategory").getAsLong());
                if (n > 0) subs.add(Json.obj("subCategory", sub.get("subCategory"), "name", sub.get("name"), "qty", n, "subClasses", classes));
            }
            long n = count(found, "category", dep.get("category").getAsLong());
            if (n > 0) out.add(Json.obj("category", dep.get("category"), "name", dep.get("name"), "qty", n, "subCategories", subs));
        }
        return out;
    }

    private static long count(Collection<JsonObject> products, String level, long id) {
        return products.stream().filter(p -> p.get(level).getAsLong() == id).count();
    }

    private static JsonArray sizeFacet(List<JsonObject> found) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject p : found) for (String s : sizes(p)) if (stock(p, s) > 0) counts.merge(s, 1, Integer::sum);
        JsonArray out = new JsonArray();
        counts.forEach((size, qty) -> out.add(Json.obj("size", size, "qty", qty)));
        return out;
    }

    private static JsonArray colorFacet(List<JsonObject> found) {
        Map<String, JsonObject> colors = new LinkedHashMap<>();
        for (JsonObject p : found) {
            JsonObject c = colors.computeIfAbsent(p.get("color").getAsString(),
                    name -> Json.obj("color", name, "hex", p.get("hex"), "qty", 0));
            c.addProperty("qty", c.get("qty").getAsInt() + 1);
        }
        JsonArray out = new JsonArray();
        colors.values().forEach(out::add);
        return out;
    }

    private JsonArray priceFacet(List<JsonObject> found) {
        JsonArray out = new JsonArray();
        for (JsonObject r : priceRanges()) {
            long n = found.stream().filter(p -> price(p) >= r.get("min").getAsDouble() && price(p) < r.get("max").getAsDouble()).count();
            if (n > 0) out.add(Json.obj("id", r.get("id"), "text", r.get("text"), "qty", n));
        }
        return out;
    }

    private JsonArray brandFacet(List<JsonObject> found) {
        JsonArray out = new JsonArray();
        for (JsonElement b : mData.getAsJsonArray("brands")) {
            JsonObject brand = b.getAsJsonObject();
            long n = count(found, "store", brand.get("store").getAsLong());
            if (n > 0) out.add(Json.obj("store", brand.get("store"), "anchor", brand.get("anchor"), "name", brand.get("name"), "qty", n));
        }
        return out;
    }

    JsonElement suggestions(String words) {
        JsonArray out = new JsonArray();
        String typed = Json.fold(words).trim();
        if (typed.isEmpty()) return out;
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject p : mProducts.values()) names.add(p.get("name").getAsString());
        for (JsonElement d : mData.getAsJsonArray("departments")) {
            for (JsonElement s : d.getAsJsonObject().getAsJsonArray("subCategories")) {
                names.add(s.getAsJsonObject().get("name").getAsString());
            }
        }
        names.stream().filter(n -> Json.fold(n).contains(typed)).limit(10).forEach(out::add);
        return out;
    }

    // endregion

    // region Recommendations (the ChaordicService calls)

    void countTogether(int code, int with) {
        if (code != with) mBoughtTogether.computeIfAbsent(code, k -> new HashMap<>()).merge(with, 1, Integer::sum);
    }

    /** "q" is the JSON of the app's Home/ProductChaordicRequest (size, referenceProduct.id). */
    JsonElement recommend(String kind, String q) throws ApiError {
        JsonObject request;
        try {
            request = q == null ? new JsonObject() : Json.object(new JsonParser().parse(q));
        } catch (RuntimeException e) {
            throw ApiError.badRequest("PosthausInvalidRequestWSException", "Requisição inválida.");
        }
        int size = Json.integer(request, 10, "size");
        JsonObject reference = null;
        String referenceId = Json.str(Json.object(request.get("referenceProduct")), "id");
        if (!kind.equals("mostPopular") && !kind.equals("offers")) reference = productOrFail(referenceId);
        JsonObject ref = reference;

        List<JsonObject> recs = new ArrayList<>();
        for (JsonObject p : mProducts.values()) if (available(p) && p != ref) recs.add(p);
        if (kind.equals("offers")) {
            recs.removeIf(p -> !promotion(p));
            recs.sort(order(7));
        } else if (kind.equals("similarItems")) {
            recs.removeIf(p -> p.get("category").getAsInt() != ref.get("category").getAsInt());
            recs.sort(Comparator.<JsonObject>comparingInt(p -> p.get("subCategory").equals(ref.get("subCategory")) ? 0 : 1)
                    .thenComparing(order(0)));
        } else if (kind.equals("frequentlyBoughtTogether")) {
            Map<Integer, Integer> with = mBoughtTogether.getOrDefault(code(ref), new HashMap<>());
            recs.removeIf(p -> !with.containsKey(code(p)));
            recs.sort(Comparator.comparingInt(p -> -with.get(code(p))));
        } else {
            recs.sort(order(0));
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : recs.subList(0, Math.min(size, recs.size()))) out.add(recommendation(p, ref));
        JsonArray refs = new JsonArray();
        if (ref != null) refs.add(recommendation(ref, null));
        JsonArray displays = new JsonArray();
        displays.add(Json.obj("refs", refs, "recs", out));
        return Json.obj("ok", true, "displays", displays);
    }

    private JsonObject recommendation(JsonObject p, JsonObject ref) {
        String img = productImage(p).substring("http:".length());
        JsonArray categories = new JsonArray();
        categories.add(Json.obj("id", p.get("category").getAsString(), "name", categoryName("category", p.get("category").getAsLong()),
                "parents", new JsonArray()));
        return Json.obj("id", String.valueOf(code(p)), "name", p.get("name"), "url", link(p),
                "status", available(p) ? "available" : "unavailable", "price", Json.money(price(p)),
                "oldPrice", promotion(p) ? Json.money(oldPrice(p)) : null, "published", "",
                "description", p.get("description"), "categories", categories,
                "referenceProductIds", ref == null ? null : java.util.Collections.singletonList(String.valueOf(code(ref))),
                "images", Json.obj("default", img.replace("XXX", "130"), "130x179", img.replace("XXX", "130"),
                        "301x416", img.replace("XXX", "301")),
                "details", Json.obj("brand", brandName(p), "color", p.get("color")));
    }

    // endregion

    // region Home, news, promotions, company pages

    JsonElement home() {
        JsonArray out = new JsonArray();
        for (JsonElement e : mData.getAsJsonArray("home")) out.add(withImage(e.getAsJsonObject()));
        return out;
    }

    JsonElement banner() {
        JsonObject banner = mData.getAsJsonObject("banner");
        JsonArray top = new JsonArray();
        JsonArray offers = new JsonArray();
        for (JsonElement e : banner.getAsJsonArray("top")) top.add(withImage(e.getAsJsonObject()));
        for (JsonElement e : banner.getAsJsonArray("offers")) offers.add(withImage(e.getAsJsonObject()));
        return Json.obj("top", top, "offers", offers);
    }

    JsonElement featured(String which) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mData.getAsJsonArray(which)) out.add(withImage(e.getAsJsonObject()));
        return out;
    }

    JsonObject offerBanner() {
        return withImage(mData.getAsJsonObject("offerBanner"));
    }

    private JsonObject withImage(JsonObject item) {
        JsonObject copy = item.deepCopy();
        if (copy.has("image")) copy.addProperty("image", image(copy.get("image").getAsString()));
        return copy;
    }

    JsonElement companyPage(String page) {
        return paragraphs(mData.getAsJsonObject("company").getAsJsonArray(page));
    }

    /**
     * The app's CompanyInformationDetailedResponse list. Each paragraph in the data file is
     * [type, word...] (type 1 header, 2 subtitle, 3 text); a word is a string or a WordsResponse.
     */
    static JsonArray paragraphs(JsonArray source) {
        JsonArray out = new JsonArray();
        for (JsonElement e : source) {
            JsonArray paragraph = e.getAsJsonArray();
            JsonArray words = new JsonArray();
            for (int i = 1; i < paragraph.size(); i++) {
                JsonElement w = paragraph.get(i);
                words.add(w.isJsonObject() ? w : Json.obj("text", w.getAsString(), "bold", false, "underline", false, "italic", false));
            }
            out.add(Json.obj("type", paragraph.get(0), "words", words));
        }
        return out;
    }

    JsonElement contacts() {
        return mData.getAsJsonArray("contacts").deepCopy();
    }

    // endregion
}
