/*
 * Read-only pair of a type code and a plate string. getType can be compared with PLATE_TYPE_NEW
 * (18) or PLATE_TYPE_DISCOUNT (19).
 */
package br.com.dalvevo.posthaus.site.models.commons;

public class Plate {
    public static final int PLATE_TYPE_NEW = 18;
    public static final int PLATE_TYPE_DISCOUNT = 19;

    private int type;
    private String plate;

    public int getType() {
        return type;
    }

    public String getPlate() {
        return plate;
    }
}
