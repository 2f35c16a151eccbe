/*
 * Launches MainActivity against ShopTest's server and checks that the home fragment's carousels
 * and category grid, and the drawer's category entry, fill from the server's answers. Two helpers
 * read them. productNames walks a carousel's view tree for filled name labels, and categories
 * reads the titles under the drawer adapter's second parent.
 */
package br.com.dalvevo.posthaus.site.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.ShopTest;
import br.com.dalvevo.posthaus.site.components.CustomMenu;
import br.com.dalvevo.posthaus.site.fragments.home.HomeFragment;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheHomeScreenAndTheDrawerCategoriesFromTheServer() {
        ShopTest.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.activity_menu_fragment_container);

        // both product carousels show the server's products (their placeholders have no name)
        assertTrue(ShopTest.idleUntil(() ->
                !productNames(home.getProductCarouselTop()).isEmpty()
                        && !productNames(home.getProductCarouselBottom()).isEmpty()));
        // The counts are the server's data as shown: two banner images, two offers and four
        // category tiles.
        assertEquals(2, home.getImagesCarousel().getImages().size());
        assertEquals(2, home.getOffersCarousel().getAdapter().getItemCount());
        assertEquals(4, home.getCategoryGrid().getAdapter().getItemCount());

        // the drawer's "Categorias" entry holds the server's departments
        ShopTest.idleUntil(() -> categories(activity).size() > 0);
        // The titles keep the server's order.
        assertEquals(Arrays.asList("Feminino", "Masculino", "Calçados"), categories(activity));
    }

    private static List<String> categories(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        // Index 1 is the second parent item of the drawer adapter. Its child list stays null until
        // the departments arrive, which is why the null check follows.
        List<?> children = ((ExpandableRecyclerAdapter<?, ?>) activity.mCustomMenu.getAdapter())
                .getParentItemList().get(1).getChildItemList();
        if (children != null) {
            for (Object child : children) {
                titles.add(((CustomMenu.MenuItemModel) child).getTitle());
            }
        }
        return titles;
    }

    private static List<String> productNames(View view) {
        List<String> names = new ArrayList<>();
        // A name label is taken as a leaf and counted only when filled, so the carousel's empty
        // placeholders add nothing; any other group is searched child by child.
        if (view.getId() == R.id.component_product_carousel_grid_item_name
                && ((TextView) view).getText().length() > 0) {
            names.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                names.addAll(productNames(((ViewGroup) view).getChildAt(i)));
            }
        }
        return names;
    }
}
