/*
 * Resolves the price id for one filter option. If the option has its own id, that id is used;
 * otherwise the option's display value is translated through a fixed table built from string
 * resources when the object is created. The table maps six response strings to request strings.
 */
package br.com.dalvevo.posthaus.site.models.view;

import android.content.Context;
import android.text.TextUtils;

import br.com.dalvevo.posthaus.site.R;

import java.util.HashMap;
import java.util.Map;

public class FilterPrice {

    private FilterOptionsModel filterOptions;
    private Map<String, String> priceMap;
    private Context context;

    /**
     * The context must be stored before setupPriceFilter runs, because the table is read from its
     * string resources.
     */
    public FilterPrice(FilterOptionsModel filter, Context context) {
        this.filterOptions = filter;
        this.context = context;
        setupPriceFilter();
    }

    /**
     * Builds a new HashMap on each call. If two response strings are equal, the later put replaces
     * the earlier request value.
     */
    private void setupPriceFilter() {

        priceMap = new HashMap<>();
        priceMap.put(context.getString(R.string.product_list_fragment_price_map_response_0),
                context.getString(R.string.product_list_fragment_price_map_request_0));
        priceMap.put(context.getString(R.string.product_list_fragment_price_map_response_1),
                context.getString(R.string.product_list_fragment_price_map_request_1));
        priceMap.put(context.getString(R.string.product_list_fragment_price_map_response_2),
                context.getString(R.string.product_list_fragment_price_map_request_2));
        priceMap.put(context.getString(R.string.product_list_fragment_price_map_response_3),
                context.getString(R.string.product_list_fragment_price_map_request_3));
        priceMap.put(context.getString(R.string.product_list_fragment_price_map_response_4),
                context.getString(R.string.product_list_fragment_price_map_request_4));
        priceMap.put(context.getString(R.string.product_list_fragment_price_map_response_5),
                context.getString(R.string.product_list_fragment_price_map_request_5));
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. For example, an option with a null id
     * whose display value equals the response_2 string gives the request_2 string; a display value
     * that is not in the table gives null.
     */
    public String getPriceId() {
        return TextUtils.isEmpty(filterOptions.get_id()) ? getValueFromKey(filterOptions.getPrettyValue())
                : filterOptions.get_id();
    }

    /**
     * A plain map lookup; any key not among the six response strings returns null.
     */
    public String getValueFromKey(String filterId) {
        return priceMap.get(filterId);
    }
}
