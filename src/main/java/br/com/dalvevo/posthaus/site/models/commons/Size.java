/*
 * Read-only pair of a size label and an int quantity, which defaults to zero.
 */
package br.com.dalvevo.posthaus.site.models.commons;

public class Size {
    private String size;
    private int qty;
    public String getSize() {
        return size;
    }
    public int getQty() {
        return qty;
    }
}
