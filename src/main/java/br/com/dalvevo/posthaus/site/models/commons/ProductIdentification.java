package br.com.dalvevo.posthaus.site.models.commons;

/**
 * The product an exchange item refers to: name, size and image.
 */
public class ProductIdentification {
    private String name;
    private String size;
    private String img;

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getImg() {
        return img;
    }
}
