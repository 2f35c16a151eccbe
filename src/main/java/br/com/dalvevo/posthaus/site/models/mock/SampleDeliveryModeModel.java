package br.com.dalvevo.posthaus.site.models.mock;

import android.content.Context;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.DeliveryModeModel;

/**
 * A delivery option as the checkout lists it: its name, its price text and the delivery time in
 * working days.
 */
public class SampleDeliveryModeModel implements DeliveryModeModel {

    private String name;
    private String valueText;
    private int timeDays;

    public SampleDeliveryModeModel(String name, String valueText, int timeDays) {
        this.name = name;
        this.valueText = valueText;
        this.timeDays = timeDays;
    }

    @Override
    public String getTime(Context context) {
        return context.getResources().getQuantityString(R.plurals.delivery_mode_time_days, timeDays, timeDays);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return valueText;
    }
}
