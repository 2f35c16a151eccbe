/*
 * Mutable data for one filter option: an id, display value, anchor, URL suffix, filter key, a
 * result count and a selection flag.
 */
package br.com.dalvevo.posthaus.site.models.view;

public class FilterOptionsModel {

    private String _id, prettyValue, anchor, urlSufix, filterkey;
    /**
     * The count and the selection flag are boxed, so either can be null.
     */
    private Integer count;
    private Boolean isSelected;

    /**
     * Leaves isSelected null, not false, and leaves every other field null too.
     */
    public FilterOptionsModel() {
    }

    /**
     * Sets id, display value, key and count, and starts isSelected as false; anchor and urlSufix
     * stay null until their setters are called.
     */
    public FilterOptionsModel(String _id, String prettyValue, String filterkey, Integer count) {
        this._id = _id;
        this.prettyValue = prettyValue;
        this.filterkey = filterkey;
        this.count = count;
        isSelected = false;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPrettyValue() {
        return prettyValue;
    }

    public void setPrettyValue(String prettyValue) {
        this.prettyValue = prettyValue;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Returns null for an option made with the no-arg constructor and never selected; check for
     * null before unboxing.
     */
    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getUrlSufix() {
        return urlSufix;
    }

    public void setUrlSufix(String urlSufix) {
        this.urlSufix = urlSufix;
    }

    public String getFilterkey() {
        return filterkey;
    }

    public void setFilterkey(String filterkey) {
        this.filterkey = filterkey;
    }
}
