/*
 * Immutable triple of size, width and length strings. isValid reports whether all three hold
 * non-whitespace text.
 */
package br.com.dalvevo.posthaus.site.models.commons;

import android.text.TextUtils;

public class SizeGroupRating {

    private String size;
    private String width;
    private String length;

    public SizeGroupRating(String size, String widht, String length){
        this.size = size;
        this.width = widht;
        this.length = length;
    }

    public String getSize() {
        return size;
    }

    public String getWidth() {
        return width;
    }

    public String getLength() {
        return length;
    }

    /**
     * All three must pass. For example, ("M", " ", "70") is invalid because the width trims to
     * empty, while ("M", "50", "70") is valid.
     */
    public boolean isValid(){
        return (isNotEmpty(size) && isNotEmpty(width) && isNotEmpty(length));
    }

    private boolean isNotEmpty(String attribute){
        // A null attribute counts as empty; otherwise trim() runs before the empty check.
        return attribute != null && !TextUtils.isEmpty(attribute.trim());
    }
}
