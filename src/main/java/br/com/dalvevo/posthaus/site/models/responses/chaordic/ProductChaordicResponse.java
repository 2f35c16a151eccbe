/*
 * Model of a JSON response that holds an ok flag and a list of displays, each display carrying
 * lists of Ref and Rec entries. Field names serve as the JSON keys, except in Images, where
 * @SerializedName maps the keys. Callers walk getDisplays, then getRecs, then per-entry getters
 * such as getImages or getDetails. Those getters return null when the JSON lacked the value.
 */
package br.com.dalvevo.posthaus.site.models.responses.chaordic;

import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductChaordicResponse extends BaseResponse {
    private boolean ok;
    /**
     * Starts as an empty list, so a constructor-built instance whose JSON has no displays key
     * still gives an empty list from getDisplays rather than null.
     */
    private List<Display> displays = new ArrayList<>();

    public ProductChaordicResponse() {

    }

    public boolean isOk() {
        return ok;
    }

    public List<Display> getDisplays() {
        return displays;
    }

    public class Display {
        private List<Ref> refs = new ArrayList<>();
        private List<Rec> recs = new ArrayList<>();

        public List<Ref> getRefs() {
            return refs;
        }

        public List<Rec> getRecs() {
            return recs;
        }
    }

    private class Ref {
        private String id, name, url, status, description, price, published;
        private List<Category> categories = new ArrayList<>();
        private Images images;
        private Details details;
    }

    public class Rec {
        /**
         * Prices, status and published are held as strings and returned unparsed by the getters
         * below.
         */
        private String id, name, url, status, price, published;
        private String oldPrice;
        private List<Category> categories = new ArrayList<>();
        private List<String> referenceProductIds = new ArrayList<>();
        private Images images;
        private Details details;

        public Rec() {

        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getStatus() {
            return status;
        }

        public Images getImages() {
            return images;
        }

        public List<Category> getCategories() {
            return categories;
        }

        public String getPrice() {
            return price;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getPublished() {
            return published;
        }

        public Details getDetails() {
            return details;
        }

        public List<String> getReferenceProductIds() {
            return referenceProductIds;
        }
    }

    public class Images {
        @SerializedName("default")
        private String medium;
        @SerializedName("130x179")
        private String small;
        @SerializedName("301x416")
        private String large;

        public Images() {

        }

        public String getSmall() {
            return small;
        }

        public String getMedium() {
            return medium;
        }

        public String getLarge() {
            return large;
        }
    }

    private class Category {
        private String id, name;
        /**
         * Parent entries are plain strings, not nested Category objects.
         */
        private List<String> parents = new ArrayList<>();

        public Category() {

        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public List<String> getParents() {
            return parents;
        }

    }

    public class Details {
        private String brand, color;

        public Details() {

        }

        public String getBrand() {
            return brand;
        }

        public String getColor() {
            return color;
        }
    }
}
