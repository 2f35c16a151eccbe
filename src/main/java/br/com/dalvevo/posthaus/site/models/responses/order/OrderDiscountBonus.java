/*
 * Discount or bonus entry with an int type, a float value, display text and a description. It is
 * marked @Parcel so it can travel in Android parcels, and the read path builds it through this
 * no-arg constructor.
 */
package br.com.dalvevo.posthaus.site.models.responses.order;

import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

import org.parceler.Parcel;

@Parcel
public class OrderDiscountBonus extends BaseResponse {
    /**
     * Type codes 1, 2 and 5; getType returns the raw int, which is not limited to these values.
     */
    public static int ORDER_DISCOUNT_TYPE_ALLOWANCE = 1;
    public static int ORDER_DISCOUNT_TYPE_BONUS = 2;
    public static int ORDER_DISCOUNT_TYPE_DISCOUNT = 5;

    private int type;
    private float value;
    private String discountBonusValueText;
    private String description;

    public OrderDiscountBonus() {

    }

    public int getType() {
        return type;
    }

    public float getValue() {
        return value;
    }

    public String getDiscountBonusValueText() {
        return discountBonusValueText;
    }

    public String getDescription() {
        return description;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setDiscountBonusValueText(String discountBonusValueText) {
        this.discountBonusValueText = discountBonusValueText;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
