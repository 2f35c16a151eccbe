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

        // the server's best seller leads the most popular carousel, its biggest discount the offers
        assertTrue(ShopTest.idleUntil(() ->
                texts(home.getProductCarouselBottom()).contains("Blusa Básica Manga Curta Branca")
                        && texts(home.getProductCarouselTop()).contains("Camisa Polo Azul Marinho")));
        assertEquals(2, home.getImagesCarousel().getImages().size());
        assertEquals(2, home.getOffersCarousel().getAdapter().getItemCount());
        assertEquals(4, home.getCategoryGrid().getAdapter().getItemCount());

        // the drawer's "Categorias" entry holds the server's departments
        ShopTest.idleUntil(() -> categories(activity).size() > 0);
        assertEquals(Arrays.asList("Feminino", "Masculino", "Calçados"), categories(activity));
    }

    private static List<String> categories(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        List<?> children = ((ExpandableRecyclerAdapter<?, ?>) activity.mCustomMenu.getAdapter())
                .getParentItemList().get(1).getChildItemList();
        if (children != null) {
            for (Object child : children) {
                titles.add(((CustomMenu.MenuItemModel) child).getTitle());
            }
        }
        return titles;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
