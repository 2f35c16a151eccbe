/*
 * A mutable holder for the header of one filter: a property name, a display value and name, and an
 * active flag.
 */
package br.com.dalvevo.posthaus.site.models.view;

public class FilterDescriptionModel {

    private String propertyName, prettyValue, prettyName;
    /**
     * A boxed Boolean: it is null after the no-arg constructor, so getIsActive can return null,
     * and using it directly in a condition then throws.
     */
    private Boolean isActive;

    /**
     * Leaves every field null; fill them later through the setters.
     */
    public FilterDescriptionModel() {
    }

    /**
     * Sets all four fields from the arguments as given; nulls are stored unchanged.
     */
    public FilterDescriptionModel(String propertyName, String prettyValue, String prettyName, Boolean isActive) {
        this.propertyName = propertyName;
        this.prettyValue = prettyValue;
        this.prettyName = prettyName;
        this.isActive = isActive;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPrettyValue() {
        return prettyValue;
    }

    public void setPrettyValue(String prettyValue) {
        this.prettyValue = prettyValue;
    }

    public String getPrettyName() {
        return prettyName;
    }

    public void setPrettyName(String prettyName) {
        this.prettyName = prettyName;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }
}
