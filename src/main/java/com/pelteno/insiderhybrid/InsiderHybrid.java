/*
 * Exposes the SDK to callers that pass only plain values (int indexes, formatted date strings,
 * maps and lists) by converting them into typed calls on the Insider singleton. Enum choices
 * arrive as int positions, dates as strings parsed by one shared formatter, and events and
 * products as maps whose values are dispatched by their runtime class. Each public method catches
 * every exception, reports it through putException and returns a fallback (the caller's default,
 * null or an empty array), so failures never reach the caller. Products are built only through
 * createProduct, which both cart and array conversion reuse.
 */
package com.pelteno.insiderhybrid;

import android.app.Activity;

import com.pelteno.insider.ContentOptimizerDataType;
import com.pelteno.insider.Insider;
import com.pelteno.insider.InsiderEvent;
import com.pelteno.insider.InsiderGender;
import com.pelteno.insider.InsiderProduct;
import com.pelteno.insider.MessageCenterData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class InsiderHybrid{
    /**
     * Shared by every date-taking method; input must match this pattern exactly, for example
     * "2021-03-05T14:07:09.120Z", or parse throws and the call is dropped.
     */
    private static DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    public static void initWithActivity(Activity activity, String insiderToken) {
        try {
            // Only the activity's Application is handed to init, so the SDK is not tied to this
            // one activity's lifetime.
            Insider.Instance.init(activity.getApplication(), insiderToken);
        }catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    public static void setGender(int genderIndex) {
        try {
            // Index 0 maps to MALE, 1 to FEMALE, and 2 or any other value, including negatives, to
            // OTHER.
            Insider.Instance.getCurrentUser().setGender(getGender(genderIndex));
        }catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    public static void setBirthday(String birthday) {
        try {
            // A malformed string throws ParseException here, so the birthday is not set and the
            // error is only reported.
            Insider.Instance.getCurrentUser().setBirthday(dateFormatter.parse(birthday));
        }catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    public static void setCustomAttributeWithDate(String key,String eventDate) {
        try {
            Insider.Instance.getCurrentUser().setCustomAttributeWithDate(key,dateFormatter.parse(eventDate));
        }catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    public static boolean getContentBoolWithName(String tagName, boolean defaultValue, int dataTypeIndex) {
        try {
            // Resolving the index first lets an out-of-range value fall back to defaultValue
            // without touching the SDK.
            ContentOptimizerDataType contentOptimizerDataType = getDataType(dataTypeIndex);
            if (contentOptimizerDataType == null) {
                return defaultValue;
            }
            return Insider.Instance.getContentBoolWithName(tagName, defaultValue, contentOptimizerDataType);
        }catch (Exception e) {
            Insider.Instance.putException(e);
        }
        return defaultValue;
    }

    public static int getContentIntWithName(String tagName, int defaultValue, int dataTypeIndex) {
        try {
            ContentOptimizerDataType contentOptimizerDataType = getDataType(dataTypeIndex);
            if (contentOptimizerDataType == null) {
                return defaultValue;
            }
            return Insider.Instance.getContentIntWithName(tagName, defaultValue, contentOptimizerDataType);
        }catch (Exception e) {
            Insider.Instance.putException(e);
        }
        return defaultValue;
    }

    public static String getContentStringWithName(String tagName, String defaultValue, int dataTypeIndex) {
        try {
            ContentOptimizerDataType contentOptimizerDataType = getDataType(dataTypeIndex);
            if (contentOptimizerDataType == null) {
                return defaultValue;
            }
            return Insider.Instance.getContentStringWithName(tagName, defaultValue, contentOptimizerDataType);
        }catch (Exception e) {
            Insider.Instance.putException(e);
        }
        return defaultValue;
    }

    public static void tagEvent(String eventName, Map<String, Object> eventParameters) {
        try {
            InsiderEvent event = Insider.Instance.tagEvent(eventName);
            Map<String,Object> validParameters = InsiderHybridUtils.validateMap(eventParameters);
            // Each non-null value is added as a typed parameter based on its simple class name;
            // values of any other class, such as Long, Float or a List, are skipped without error.
            for (Map.Entry<String, Object> entry : validParameters.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value == null) {
                    continue;
                }
                switch (value.getClass().getSimpleName()) {
                    case "String":
                        event.addParameterWithString(key, (String) value);
                        break;
                    case "Double":
                        event.addParameterWithDouble(key, (Double) value);
                        break;
                    case "Integer":
                        event.addParameterWithInt(key, (Integer) value);
                        break;
                    case "Boolean":
                        event.addParameterWithBoolean(key, (Boolean) value);
                        break;
                    case "Date":
                        event.addParameterWithDate(key, (Date) value);
                        break;
                    // Only a true String[] matches here; a list of strings has the simple name of
                    // its list class and is skipped.
                    case "String[]":
                        event.addParameterWithArray(key, (String[]) value);
                        break;
                }
            }
            // Built once, after every accepted parameter has been attached to the event.
            event.build();
        }catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    public static void visitCartPage(ArrayList<Map<String, Object>> productArray) {
       try {
           // Each element is expected to hold a "productMustMap" and an optional "productOptMap";
           // a product that fails createProduct leaves null in its slot rather than shrinking the
           // array.
           InsiderProduct[] products = new InsiderProduct[productArray.size()];

           for (int i = 0 ; i< productArray.size(); i++) {
               InsiderProduct product = createProduct((Map) productArray.get(i).get("productMustMap"),(Map) productArray.get(i).get("productOptMap"));
               products[i] = product;
           };

           // Any exception while converting, such as a null list or a non-map entry, skips this
           // call entirely, so no partial cart is sent.
           Insider.Instance.visitCartPage(products);
       }catch (Exception e) {
           Insider.Instance.putException(e);
       }
    }

    public static InsiderProduct[] convertArrayToInsiderProductArray(ArrayList<Map<String, Object>> productArray) {
        try {
            InsiderProduct[] products = new InsiderProduct[productArray.size()];

            for (int i = 0 ; i< productArray.size(); i++) {
                InsiderProduct product = createProduct((Map) productArray.get(i).get("productMustMap"),(Map) productArray.get(i).get("productOptMap"));
                products[i] = product;
            };

            return products;
        }catch (Exception e) {
            Insider.Instance.putException(e);
        }

        // On failure the caller gets an empty array, never a partly filled one.
        return new InsiderProduct[0];
    }

    public static InsiderProduct createProduct(Map<String, Object> productMustMap , Map<String, Object> productOptMap) {
        try {
            // Only key presence is checked, so a key mapped to null passes and fails later on a
            // cast or call, which sends the product back as null.
            if  (!isProductValid(productMustMap)) return null;

            Object taxonomyObj = productMustMap.get("taxonomy"); //  taxonomy bir diziye çeviriliyor.
            // Taxonomy may arrive as a String[] or as an ArrayList of strings; an array of another
            // element type such as Object[] fails the cast and the product comes back null.
            String[] taxonomyArray = taxonomyObj.getClass().isArray() ? (String[]) taxonomyObj :
                    ((ArrayList<String>) taxonomyObj).toArray(new String[0]);

            // These casts are strict: a unit_price given as Integer instead of Double throws
            // ClassCastException, so the whole product is reported and null is returned.
            InsiderProduct product = Insider.Instance.createNewProduct(
                    (String) productMustMap.get("product_id"),
                    (String) productMustMap.get("name"),
                    taxonomyArray,
                    (String) productMustMap.get("image_url"),
                    (Double) productMustMap.get("unit_price"),
                    (String) productMustMap.get("currency")
            );

            // Without optional values the product is returned as created, skipping validation.
            if (productOptMap == null || productOptMap.size() == 0) return product;


            //  gelen haritayı valide eder.
            Map<String, Object> validatedProductOptMap = InsiderHybridUtils.validateMap(productOptMap);
            for (Map.Entry<String, Object> productOpt : validatedProductOptMap.entrySet()) {
                Object productOptValue = productOpt.getValue();
                // A known key holding the wrong type, for example stock given as a Double, throws
                // from its cast and discards the whole product, not just that field.
                switch (productOpt.getKey()) {
                    case "sale_price":
                        product.setSalePrice((Double) productOptValue);
                        break;
                    case "stock":
                        product.setStock((Integer) productOptValue);
                        break;
                    case "color":
                        product.setColor((String) productOptValue);
                        break;
                    case "size":
                        product.setSize((String) productOptValue);
                        break;
                    case "quantity":
                        product.setQuantity((Integer) productOptValue);
                        break;
                    case "shipping_cost":
                        product.setShippingCost((Double) productOptValue);
                        break;
                    case "voucher_name":
                        product.setVoucherName((String) productOptValue);
                        break;
                    case "voucher_discount":
                        product.setVoucherDiscount((Double) productOptValue);
                        break;
                    case "promotion_name":
                        product.setPromotionName((String) productOptValue);
                        break;
                    case "promotion_discount":
                        product.setPromotionDiscount((Double) productOptValue);
                        break;
                    case "groupcode":
                        product.setGroupCode((String) productOptValue);
                        break;
                    default:
                        //  var olan değişkenler dışındaysa başka tam bir özel değişken atamak isterse
                        //  (key ve value) setCustomAttribute ile o da atamış olabilir.
                        setProductCustomAttribute(product, productOpt.getKey(), productOptValue);
                        break;
                }
            }
            return product;
        }catch (Exception e) {
            Insider.Instance.putException(e);
        }

        return null;
    }

    private static ContentOptimizerDataType getDataType(int dataTypeIndex) {
        try {
            // values() is indexed by declaration order; a negative or too large index throws, is
            // reported, and yields null so callers return their default.
            return ContentOptimizerDataType.values()[dataTypeIndex];
        }catch (Exception e) {
            Insider.Instance.putException(e);
        }
        return null;
    }

    private static boolean isProductValid(Map<String, Object> productMustMap) {
        // All six required fields must be present for createProduct to proceed; a null map throws
        // here and is caught by createProduct.
        return productMustMap.containsKey("product_id") && productMustMap.containsKey("name") &&
                productMustMap.containsKey("taxonomy") && productMustMap.containsKey("image_url") &&
                productMustMap.containsKey("unit_price") && productMustMap.containsKey("currency");
    }

    private static void setProductCustomAttribute(InsiderProduct product, String key, Object value) {
        try {
            // An empty or null key, or a null value, is ignored without reporting anything.
            if (key ==null|| key.length() == 0 || value == null) return;

            // Same type dispatch as tagEvent: only String, Double, Integer, Boolean, Date and
            // String[] are stored; other classes are silently ignored.
            switch (value.getClass().getSimpleName()) {
                case "String":
                    product.setCustomAttributeWithString(key,(String) value);
                    break;
                case "Double":
                    product.setCustomAttributeWithDouble(key, (Double) value);
                    break;
                case "Integer":
                    product.setCustomAttributeWithInt(key, (Integer) value);
                    break;
                case "Boolean":
                    product.setCustomAttributeWithBoolean(key, (Boolean) value);
                    break;
                case "Date":
                    product.setCustomAttributeWithDate(key, (Date) value);
                    break;
                case "String[]":
                    product.setCustomAttributeWithArray(key, (String[]) value);
                    break;
            }
        }catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    private static InsiderGender getGender(int gender) {
        // Case 2 shares the default branch, so any unlisted index also yields OTHER.
        switch (gender) {
            case 0:
                return InsiderGender.MALE;
            case 1:
                return InsiderGender.FEMALE;
            case 2:
            default:
                return InsiderGender.OTHER;
        }
    }

    public static void getMessageCenterData(int dataTypeIndex, String startDateStr, String endDateStr, MessageCenterData resultListener){
        try {
            // Both bounds are parsed before the SDK call; if either string fails to parse, no
            // request is made and this method never hands resultListener to the SDK.
            Date startDate = dateFormatter.parse(startDateStr);
            Date endDate = dateFormatter.parse(endDateStr);
            // Unlike the content getters, dataTypeIndex is passed through as a raw int without
            // resolving it against ContentOptimizerDataType.
            Insider.Instance.getMessageCenterData(dataTypeIndex, startDate, endDate, resultListener);
        }catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }
}
