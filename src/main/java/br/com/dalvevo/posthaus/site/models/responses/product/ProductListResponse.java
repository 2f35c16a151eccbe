/*
 * Holds a product listing result: the products, pagination, an offer banner and the facet data
 * (categories with nested subcategories and subclasses, sizes, colors, prices and brands). It also
 * turns those facets into FilterModel entries for a filter screen. getFilterModelList is the main
 * entry point: it asks getCategoryFilterModel for one category-level model, chosen by which of
 * categorySet and subCategorySet are non-null. It then builds one model each for size, color,
 * price and brand, tags each with a mode number and appends them in a fixed order. The constructor
 * starts every facet and product list empty.
 */
package br.com.dalvevo.posthaus.site.models.responses.product;

import android.content.Context;
import android.text.TextUtils;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.commons.Brand;
import br.com.dalvevo.posthaus.site.models.commons.ColorProduct;
import br.com.dalvevo.posthaus.site.models.commons.OfferBannerResponse;
import br.com.dalvevo.posthaus.site.models.commons.Plate;
import br.com.dalvevo.posthaus.site.models.commons.Size;
import br.com.dalvevo.posthaus.site.models.requests.ListProductRequest;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.view.FilterDescriptionModel;
import br.com.dalvevo.posthaus.site.models.view.FilterModel;
import br.com.dalvevo.posthaus.site.models.view.FilterOptionsModel;

import java.util.ArrayList;
import java.util.List;

public class ProductListResponse extends DeepLinkModel{

    /**
     * The ListProductRequest paired with this response; it is public and also reachable through
     * getFilter and setFilter.
     */
    public ListProductRequest filter;

    private String title;
    private String infoText;
    private List<Category> categories;
    public int orderBy;
    private List<Size> sizes;
    private List<Color> colors;
    private List<Price> prices;
    private List<Brand> brands;
    private List<Product> products;
    /**
     * Separator used by concatCategoryAndSubcategory when joining category names.
     */
    private final String SYMBOL_CONCAT_CATEGORIES = "_";

    private Pagination pagination;
    private OfferBannerResponse banner;

    /**
     * Starts every list empty so the facet loops and getters here begin with empty lists rather
     * than null.
     */
    public ProductListResponse(){
        categories = new ArrayList<>();
        sizes = new ArrayList<>();
        colors = new ArrayList<>();
        prices = new ArrayList<>();
        brands = new ArrayList<>();
        products = new ArrayList<>();
    }

    public int getOrderBy() {
        return orderBy;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<Size> getSizes() {
        return sizes;
    }

    public List<Color> getColors() {
        return colors;
    }

    public List<Price> getPrices() {
        return prices;
    }

    public List<Brand> getBrands() {
        return brands;
    }

    public List<Product> getProducts() {
        return products;
    }

    public OfferBannerResponse getOfferBannerResponse() {
        return banner;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public ListProductRequest getFilter() {
        return filter;
    }

    public void setFilter(ListProductRequest filter) {
        this.filter = filter;
    }

    /**
     * Chooses one of three views by the arguments. With both set, it lists the subclasses of the
     * matching subcategory inside the matching category. With only categorySet, it lists the
     * subcategories of that category. Otherwise it lists every top-level category under the fixed
     * title "Categoria". A subCategorySet given without a categorySet therefore falls into the
     * last case. For example, categorySet=5 with subCategorySet=null gives the subcategories of
     * the category whose id is 5, titled with that category's name.
     */
    public FilterModel getCategoryFilterModel(Context context, Long categorySet, Long subCategorySet) {
        FilterModel filterModel;
        // Each comparison below unboxes the Long against an int id; the null checks here keep that
        // unboxing from throwing.
        if (categorySet != null && subCategorySet != null) { // mostra apenas as SubClasses
            filterModel = new FilterModel();
            List<FilterOptionsModel> filterOptionsModelList = new ArrayList<>();

            for (Category itemCategory : getCategories()) {
                if (itemCategory.category == categorySet)
                    for (SubCategory itemSubCategory : itemCategory.getSubCategories()) {
                        if (itemSubCategory.getSubCategory() == subCategorySet) {
                            FilterDescriptionModel filterDescriptionModel = new FilterDescriptionModel(
                                    context.getString(R.string.filter_sub_class),
                                    "",
                                    itemSubCategory.getName(), true);
                            // The description is only set when a match is found. With no match,
                            // the option list stays empty, and getFilterModelList then leaves this
                            // model out.
                            filterModel.setFilterDescription(filterDescriptionModel);

                            // Every matching subcategory adds its subclasses to the same list, so
                            // a duplicate subcategory id within one category would add its options
                            // twice.
                            for (SubClass subClass : itemSubCategory.getSubClasses()) {
                                filterOptionsModelList.add(subClass.toFilterOptionsModel(context));
                            }
                        }
                    }
            }
            filterModel.setFilterOptions(filterOptionsModelList);

        } else if (categorySet != null) { // mostra apenas as SubCategory
            filterModel = new FilterModel();
            List<FilterOptionsModel> filterOptionsModelList = new ArrayList<>();

            for (Category itemCategory : getCategories()) {
                // Every category with the given id adds its subcategories to the list, and the
                // last match's name becomes the description.
                if (itemCategory.category == categorySet) {
                    FilterDescriptionModel filterDescriptionModel = new FilterDescriptionModel(
                            context.getString(R.string.filter_sub_category),
                            "",
                            itemCategory.getName(), true);
                    filterModel.setFilterDescription(filterDescriptionModel);
                    for (SubCategory subCategory : itemCategory.getSubCategories()) {
                        filterOptionsModelList.add(subCategory.toFilterOptionsModel(context));
                    }
                }
            }
            filterModel.setFilterOptions(filterOptionsModelList);


        } else // mostra categorias
        {
            filterModel = new FilterModel();
            FilterDescriptionModel filterDescriptionModel = new FilterDescriptionModel(
                    context.getString(R.string.filter_category),
                    "",
                    "Categoria", true);
            filterModel.setFilterDescription(filterDescriptionModel);

            List<FilterOptionsModel> filterOptionsModelList = new ArrayList<>();
            for (Category category : getCategories()) {
                filterOptionsModelList.add(category.toFilterOptionsModel(context));
            }
            filterModel.setFilterOptions(filterOptionsModelList);
        }

        return filterModel;
    }

    public List<FilterModel> getFilterModelList(Context context, Long categorySet, Long subCategorySet) {
        List<FilterModel> filterModelList = new ArrayList<>();

        // The category model is built first but only added later, after the other four, so that
        // its empty-options check decides whether it appears.
        FilterModel filterTypeModelCategory = this.getCategoryFilterModel(context,categorySet,subCategorySet);

        FilterModel filterTypeModelSize = new FilterModel();
        FilterDescriptionModel filterDescriptionModelSize = new FilterDescriptionModel(context.getString(R.string.filter_size), "", "Tamanho",true);
        filterTypeModelSize.setFilterDescription(filterDescriptionModelSize);

        List<FilterOptionsModel> filterOptionsModelListSize = new ArrayList<>();
        for(Size size: sizes) {
            // The size string is passed as both the first and the second argument.
            filterOptionsModelListSize.add(new FilterOptionsModel(size.getSize(), size.getSize(), context.getString(R.string.filter_size), size.getQty()));
        }
        filterTypeModelSize.setFilterOptions(filterOptionsModelListSize);


        FilterModel filterTypeModelColor = new FilterModel();
        FilterDescriptionModel filterDescriptionModelColor = new FilterDescriptionModel(context.getString(R.string.filter_color),"", "Cores",true);
        filterTypeModelColor.setFilterDescription(filterDescriptionModelColor);

        List<FilterOptionsModel> filterOptionsModelListColor = new ArrayList<>();
        for(Color color: colors) {
            // Passes the color name first and its hex value second; the private field of the
            // nested Color is readable here because it sits in the same outer class.
            filterOptionsModelListColor.add(new FilterOptionsModel(color.color, color.getHex(), context.getString(R.string.filter_color), color.getQty()));
        }
        filterTypeModelColor.setFilterOptions(filterOptionsModelListColor);


        FilterModel filterTypeModelPrice = new FilterModel();
        FilterDescriptionModel filterDescriptionModelPrice = new FilterDescriptionModel(context.getString(R.string.filter_price),"", "Preço",true);
        filterTypeModelPrice.setFilterDescription(filterDescriptionModelPrice);

        List<FilterOptionsModel> filterOptionsModelListPrice = new ArrayList<>();
        for(Price price: prices) {
            filterOptionsModelListPrice.add(new FilterOptionsModel(price.getId(), price.getText(), context.getString(R.string.filter_price), price.getQty()));
        }
        filterTypeModelPrice.setFilterOptions(filterOptionsModelListPrice);


        FilterModel filterTypeModelBrand = new FilterModel();
        FilterDescriptionModel filterDescriptionModelBrand = new FilterDescriptionModel(context.getString(R.string.filter_brand), "", "Marcas",true);
        filterTypeModelBrand.setFilterDescription(filterDescriptionModelBrand);

        List<FilterOptionsModel> filterOptionsModelListBrand = new ArrayList<>();
        for(Brand brand: brands) {
            // Passes the brand's store number, turned into text, as the first argument and its
            // name as the second. The anchor is set on the option separately.
            FilterOptionsModel filter = new FilterOptionsModel(String.valueOf(brand.getStore()), brand.getName(), context.getString(R.string.filter_brand), brand.getQty());
            filter.setAnchor(String.valueOf(brand.getAnchor()));
            filterOptionsModelListBrand.add(filter);
        }
        filterTypeModelBrand.setFilterOptions(filterOptionsModelListBrand);


        // Only the category model is skipped when it has no options. Size, color, price and brand
        // are appended even with empty option lists, as long as addToModelListSafe's checks pass.
        // For example, a response with no sizes still yields a size model with zero options.
        if(!filterTypeModelCategory.getFilterOptions().isEmpty()) {
            // Category gets mode 2, color gets mode 3, and size, price and brand each get mode 1.
            filterTypeModelCategory.setMode(2);
            addToModelListSafe(filterModelList,filterTypeModelCategory);
        }

        filterTypeModelSize.setMode(1);
        addToModelListSafe(filterModelList,filterTypeModelSize);

        filterTypeModelColor.setMode(3);
        addToModelListSafe(filterModelList,filterTypeModelColor);

        filterTypeModelPrice.setMode(1);
        addToModelListSafe(filterModelList,filterTypeModelPrice);

        filterTypeModelBrand.setMode(1);
        addToModelListSafe(filterModelList,filterTypeModelBrand);
        // The resulting order is category (when present), size, color, price, brand.
        return filterModelList;
    }

    /**
     * Appends the model only when both its description and its options are non-null; otherwise it
     * silently drops the model.
     */
    private void addToModelListSafe(List<FilterModel> list, FilterModel filterModel){
        if(filterModel.getFilterDescription() != null && filterModel.getFilterOptions() != null){
            list.add(filterModel);
        }
    }

    /**
     * Paging figures for the product list, exposed read-only through getters.
     */
    public class Pagination {

        private int currentPage;

        private int totalPages;

        private int totalProducts;

        public int getCurrentPage() {
            return this.currentPage;
        }

        public int getTotalPages() {
            return this.totalPages;
        }

        public int getTotalProducts() {
            return this.totalProducts;
        }
    }

    /**
     * One listed product as carried in the response, with read-only getters.
     */
    public class Product {

        private String brandName;

        private int category;

        private List<String> imgName = new ArrayList<>();

        private String size;

        private float salePrice;

        private int anchor;

        private int store;

        /**
         * Fully qualified because the nested Price class of this file would otherwise shadow the
         * commons Price type.
         */
        private br.com.dalvevo.posthaus.site.models.commons.Price currentPriceText;

        private br.com.dalvevo.posthaus.site.models.commons.Price oldPriceText;

        private String description;

        private String imgPath;

        private br.com.dalvevo.posthaus.site.models.commons.Price installmentsPriceText;

        private int brand;

        private int code;

        private String categoryDescription;

        private int subClass;

        private List<ColorProduct> colorProducts = new ArrayList<>();

        private List<Plate> plates = new ArrayList<>();

        private int subCategory;

        public int getCode() {
            return code;
        }

        public String getSize() {
            return size;
        }

        public int getStore() {
            return store;
        }

        /**
         *
         * @return
         * The anchor
         */
        public int getAnchor() {
            return anchor;
        }

        public int getBrand() {
            return brand;
        }

        /**
         *
         * @return
         * The brandName
         */
        public String getBrandName() {
            return brandName;
        }

        /**
         *
         * @return
         * The category
         */
        public int getCategory() {
            return category;
        }

        /**
         *
         * @return
         * The subCategory
         */
        public int getSubCategory() {
            return subCategory;
        }

        public int getSubClass() {
            return subClass;
        }

        public String getCategoryDescription() {
            return categoryDescription;
        }

        /**
         *
         * @return
         * The description
         */
        public String getDescription() {
            return description;
        }

        /**
         * Replaces a null list with a new empty one and keeps it, so this getter never returns
         * null, unlike the other list getters here.
         */
        public List<ColorProduct> getColorProducts() {
            if(colorProducts == null){
                colorProducts = new ArrayList<>();
            }
            return colorProducts;
        }

        /**
         *
         * @return
         * The salePrice
         */
        public float getSalePrice() {
            return salePrice;
        }

        /**
         *
         * @return
         * The imgpath
         */
        public String getImgPath() {
            return imgPath;
        }

        /**
         *
         * @return
         * The imgName
         */
        public List<String> getImgName() {
            return imgName;
        }

        /**
         *
         * @return
         * The currentPriceText
         */
        public br.com.dalvevo.posthaus.site.models.commons.Price getCurrentPriceText() {
            return currentPriceText;
        }

        /**
         *
         * @return
         * The oldPriceText
         */
        public br.com.dalvevo.posthaus.site.models.commons.Price getOldPriceText() {
            return oldPriceText;
        }

        /**
         *
         * @return
         * The installmentsPriceText
         */
        public br.com.dalvevo.posthaus.site.models.commons.Price getInstallmentsPriceText() {
            return installmentsPriceText;
        }

        public List<Plate> getPlates() {
            return plates;
        }
    }

    /**
     * One color facet entry; getFilterModelList reads its name, hex value and count.
     */
    public class Color {

        private String color;

        private int qty;

        private String hex;

        public String getColor() {
            return this.color;
        }

        public int getQty() {
            return this.qty;
        }

        public String getHex() {
            return hex;
        }
    }

    /**
     * One price facet entry with an id, display text and count. It is distinct from the commons
     * Price used by Product.
     */
    private class Price {

        private String text;

        private String id;

        private int qty;

        public String getId() {
            return this.id;
        }

        public String getText() {
            return this.text;
        }

        public int getQty() {
            return this.qty;
        }
    }

    /**
     * Top of the three-level facet tree: category, then SubCategory, then SubClass. Each level has
     * a name, a count, a numeric id and a toFilterOptionsModel method of the same shape.
     */
    private class Category {
        private List<SubCategory> subCategories;

        private String name;

        private int qty;

        private int category;

        public Category() {
            subCategories = new ArrayList<>();
        }

        public String getName() {
            return this.name;
        }

        public int getCategory() {
            return this.category;
        }

        public int getQty() {
            return this.qty;
        }

        public List<SubCategory> getSubCategories() {
            return subCategories;
        }

        /**
         * Turns the int id into text by string concatenation, so 12 becomes "12". It is tagged
         * with the filter_category string resource.
         */
        public FilterOptionsModel toFilterOptionsModel(Context context) {
            return new FilterOptionsModel(category + "", name, context.getString(R.string.filter_category), getQty());
        }
    }


    private class SubCategory {
        private List<SubClass> subClasses;
        private String name;
        private int qty;
        private int subCategory;

        public SubCategory() {
            subClasses = new ArrayList<>();
        }

        public String getName() {
            return this.name;
        }

        public int getQty() {
            return this.qty;
        }

        /**
         * Same shape as Category's conversion, but uses the subcategory id and the
         * filter_sub_category resource.
         */
        public FilterOptionsModel toFilterOptionsModel(Context context) {
            return new FilterOptionsModel(subCategory + "", name, context.getString(R.string.filter_sub_category), getQty());
        }

        public int getSubCategory() {
            return subCategory;
        }

        public List<SubClass> getSubClasses() {
            return subClasses;
        }
    }

    private class SubClass {
        private String name;
        private int qty;
        private int subClass;

        public String getName() {
            return this.name;
        }

        public int getSubClass() {
            return subClass;
        }

        public int getQty() {
            return this.qty;
        }

        /**
         * Same shape again, using the subclass id and the filter_sub_class resource.
         */
        public FilterOptionsModel toFilterOptionsModel(Context context) {
            return new FilterOptionsModel(subClass + "", name, context.getString(R.string.filter_sub_class), getQty());
        }
    }

    /**
     * Joins only the names of the top-level categories, in list order, with the underscore
     * separator. For example, names "Moda" and "Casa" give "Moda_Casa", and an empty category list
     * gives an empty string.
     */
    public String concatCategoryAndSubcategory(){
        ArrayList<String> arrayListNames = new ArrayList<>();
        for(Category category: categories) {
            arrayListNames.add(category.getName());
        }

        return TextUtils.join(SYMBOL_CONCAT_CATEGORIES, arrayListNames);
    }

    public String getTitle() {
        return title;
    }

    public String getInfoText() {
        return infoText;
    }
}
