/*
 * Three checks on the product list. Binding adapter rows directly shows when the grid asks for the
 * next page. A filter screen built from chosen and offered options shows which offered options
 * come out selected, and two price options show which price ids they map to. A full run on the
 * main activity applies one filter of each kind through the filter screen's listener and waits
 * until the grid narrows to one product.
 */
package br.com.dalvevo.posthaus.site.fragments.productList;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.ShopTest;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.adapters.ProductGrid.ProductGridAdapter;
import br.com.dalvevo.posthaus.site.components.ProductGrid;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.models.presenters.ProductCarouselGridItemPresenter;
import br.com.dalvevo.posthaus.site.models.requests.ListProductRequest;
import br.com.dalvevo.posthaus.site.models.view.FilterModel;
import br.com.dalvevo.posthaus.site.models.view.FilterOptionsModel;
import br.com.dalvevo.posthaus.site.models.view.FilterPrice;
import br.com.dalvevo.posthaus.site.models.view.ProductGridItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the product list rests on: when the grid asks for the next page, and how the chosen
 * filters become the request.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListRulesTest {

    /**
     * The application context is enough for the adapter and the filter models; no activity is
     * needed for the first two tests.
     */
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void theGridAsksForMoreOnlyPastHalfAndWhileProductsAreMissing() {
        ArrayList<ProductGridItemModel> loaded = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // Eight products with only an id, a name and a price filled in.
            loaded.add(new ProductCarouselGridItemPresenter("" + i, "", "", "", "Produto " + i, "", "R$ 10,00", new ArrayList<String>()));
        }
        ProductGridAdapter adapter = new ProductGridAdapter(mContext, loaded);
        // A one-element array lets the anonymous listener count the calls.
        final int[] asked = {0};
        adapter.setListener(new ProductGridAdapter.ProductGridAdapterListener() {
            @Override
            public void onProductCellClick(int index, ProductGridItemModel gridItem) {
            }

            @Override
            public void onProductsReachHalfListSize() {
                asked[0]++;
            }
        });
        // One holder, reused for every bind below.
        RecyclerView.ViewHolder cell = adapter.onCreateViewHolder(new RecyclerView(mContext), 1);

        // rows: header, 8 products, footer; one product of 9 is still missing
        adapter.setTotalProducts(9);
        // Of the ten rows, row 5 does not trigger a request, even though one of the 9 products is
        // missing.
        adapter.onBindViewHolder(cell, 5);
        assertEquals(0, asked[0]);
        // Row 8 is past half and only 8 of 9 products are loaded, so the listener is called once.
        adapter.onBindViewHolder(cell, 8);
        assertEquals(1, asked[0]);

        // all loaded: no more asking
        adapter.setTotalProducts(8);
        // With the total equal to the 8 loaded products, even row 8 no longer calls the listener.
        adapter.onBindViewHolder(cell, 8);
        assertEquals(1, asked[0]);
    }

    @Test
    public void theFilterScreenMarksWhatWasChosenAndPricesMapToTheirIds() {
        String size = mContext.getString(R.string.filter_size);
        String color = mContext.getString(R.string.filter_color);
        // The previously chosen size "M"; its last argument differs from the offered "M" below.
        FilterOptionsModel chosen = new FilterOptionsModel("M", "M", size, 0);
        chosen.setIsSelected(true);
        FilterModel sizes = new FilterModel();
        sizes.setFilterOptions(Arrays.asList(new FilterOptionsModel("P", "P", size, 1), new FilterOptionsModel("M", "M", size, 2)));
        FilterModel colors = new FilterModel();
        colors.setFilterOptions(Arrays.asList(new FilterOptionsModel("M", "#FF0000", color, 1)));

        FiltersFragment filters = (FiltersFragment) FiltersFragment.newInstance(Arrays.asList(chosen), Arrays.asList(sizes, colors), null);

        // the same key and id are needed
        List<FilterModel> shown = filters.getFilterList();
        // Size "P" stays unselected and size "M" is selected; the color option whose first value
        // is also "M" stays unselected because its filter kind is color.
        assertFalse(shown.get(0).getFilterOptions().get(0).getIsSelected());
        assertTrue(shown.get(0).getFilterOptions().get(1).getIsSelected());
        assertFalse(shown.get(1).getFilterOptions().get(0).getIsSelected());

        String price = mContext.getString(R.string.filter_price);
        // A price option keeps the id "50-100" from its first value; with an empty first value,
        // the label "Até R$ 50,00" maps to "0-50".
        assertEquals("50-100", new FilterPrice(new FilterOptionsModel("50-100", "De R$ 50,00 a R$ 100,00", price, 1), mContext).getPriceId());
        assertEquals("0-50", new FilterPrice(new FilterOptionsModel("", "Até R$ 50,00", price, 1), mContext).getPriceId());
    }

    @Test
    public void everyKindOfFilterGoesIntoTheListRequest() {
        // Runs before the activity is built.
        ShopTest.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopTest.settle();
        ((BaseFragment) screen(activity)).replaceDrawerContentTransaction(ProductListFragment.newInstance(new ListProductRequest()));
        // The unfiltered list shows eight products before the filter screen is opened.
        ShopTest.idleUntil(() -> shown(activity) == 8);
        activity.findViewById(R.id.component_product_grid_header_item_filter_clickable).performClick();
        ShopTest.settle();

        FilterOptionsModel brand = new FilterOptionsModel("30", "Passo Leve", mContext.getString(R.string.filter_brand), 2);
        // Only the brand option gets an anchor, here "3".
        brand.setAnchor("3");
        List<FilterOptionsModel> chosen = new ArrayList<>(Arrays.asList(brand,
                new FilterOptionsModel("36", "36", mContext.getString(R.string.filter_size), 2),
                new FilterOptionsModel("Preto", "#000000", mContext.getString(R.string.filter_color), 1),
                new FilterOptionsModel("", "De R$ 100,00 a R$ 200,00", mContext.getString(R.string.filter_price), 2)));
        ((FiltersFragment) screen(activity)).listener.onFiltersApplied(chosen);
        // The applied filters narrow the grid to a single product.
        ShopTest.idleUntil(() -> shown(activity) == 1);

        // Passo Leve, size 36 in stock, black, from R$ 100 to R$ 200
        ProductGrid grid = activity.findViewById(R.id.fragment_product_list_product_grid);
        assertEquals(1, grid.getData().size());
        assertEquals("Tênis Casual Preto", ((ProductGridItemModel) grid.getData().get(0)).getName());
    }

    private static int shown(MainActivity activity) {
        ProductGrid grid = activity.findViewById(R.id.fragment_product_list_product_grid);
        // Gives -1 while the grid is missing or another fragment holds the container, so the waits
        // cannot match a grid left from an earlier screen.
        return grid != null && screen(activity) instanceof ProductListFragment ? grid.getData().size() : -1;
    }

    private static Fragment screen(MainActivity activity) {
        // Answers whichever fragment currently fills the main activity's container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_menu_fragment_container);
    }
}
