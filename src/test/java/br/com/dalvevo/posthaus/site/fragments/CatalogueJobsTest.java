/*
 * Drives MainActivity as a user would, with taps on text found in the view tree, key presses, menu
 * clicks and the toolbar's button, then idles the main looper until the server's answers show.
 * Every test starts from a fresh launcher whose launch work has settled. The helpers share one
 * pattern: find a view by its exact text under a root, climb to a clickable ancestor, click, then
 * settle. Product lists are read from the ProductGrid's data and are empty whenever the screen is
 * not a product list.
 */
package br.com.dalvevo.posthaus.site.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.ShopTest;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.components.ProductGrid;
import br.com.dalvevo.posthaus.site.fragments.category.CategoryListFragment;
import br.com.dalvevo.posthaus.site.fragments.category.ParentCategoryListFragment;
import br.com.dalvevo.posthaus.site.fragments.home.HomeFragment;
import br.com.dalvevo.posthaus.site.fragments.productList.FiltersFragment;
import br.com.dalvevo.posthaus.site.fragments.productList.ProductListFragment;
import br.com.dalvevo.posthaus.site.fragments.search.SearchFragment;
import br.com.dalvevo.posthaus.site.fragments.store.FeaturedFragment;
import br.com.dalvevo.posthaus.site.models.requests.ListProductRequest;
import br.com.dalvevo.posthaus.site.models.view.ProductGridItemModel;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The catalogue's jobs from the launcher against the shop server stand-in: categories, the product
 * list (paging, ordering, empty result), filters, news and search.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {

    /**
     * Built fresh before each test; every helper reads its screens and views from it.
     */
    private MainActivity mActivity;

    @Before
    public void startTheApp() {
        ShopTest.server();
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the launch's requests finish, so each test begins on a loaded home screen.
        ShopTest.settle();
    }

    @Test
    public void theDrawerCategoriesLeadToTheProductListOfASubclass() {
        // The drawer's departments come from the server after launch; without this wait "Feminino"
        // might not exist yet.
        ShopTest.idleUntil(() -> !drawerCategories().isEmpty());
        tapIn(R.id.activity_menu_custom_menu, "Categorias");
        tapIn(R.id.activity_menu_custom_menu, "Feminino");
        assertTrue(screen() instanceof ParentCategoryListFragment);
        // one Back leads home again
        assertEquals(1, mActivity.getSupportFragmentManager().getBackStackEntryCount());

        // CONTENT limits the search to the current screen, so a title that the drawer also shows
        // is not matched there.
        tapIn(CONTENT, "Calçados");
        assertTrue(screen() instanceof CategoryListFragment);
        tapIn(CONTENT, "Tênis");
        tapIn(CONTENT, "Casual");

        assertProducts("Tênis Casual Branco", "Tênis Casual Preto");
        // The toolbar takes the title of the last subclass tapped.
        assertEquals("Casual", mActivity.getSupportActionBar().getTitle());
    }

    @Test
    public void productListCountsPagesAtHalfTheListAndOrders() {
        ((BaseFragment) screen()).replaceDrawerContentTransaction(ProductListFragment.newInstance(new ListProductRequest()));
        // The first page brings 8 products while the header reports 12 in all.
        ShopTest.idleUntil(() -> productCount() == 8);
        assertEquals(8, productCount());
        assertNotNull(find(screen().getView(), "12 produtos"));

        // past half of the first page the next one is asked for
        ProductGrid grid = screen().getView().findViewById(R.id.fragment_product_list_product_grid);
        // The last position is past half of the 8, which asks for the next page: 8 + 4 = 12.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        ShopTest.idleUntil(() -> productCount() == 12);
        assertEquals(12, productCount());

        // "Maiores descontos" is order code 7 (not its position 4): the biggest discount first
        tapIn(CONTENT, "Ordenar");
        // The order choices are a list dialog; getLatestDialog returns the one just opened.
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Maiores descontos", options.getAdapter().getItem(4));
        // Position 4 is the fifth entry. Ordering reloads from the first page, so the count falls
        // back to 8.
        options.performItemClick(null, 4, 4);
        ShopTest.idleUntil(() -> productCount() == 8);
        assertEquals("Camisa Polo Azul Marinho", shownProducts().get(0));
    }

    @Test
    public void anEmptyResultShowsTheMostPopularProducts() {
        search("zzz");

        // The popular products fill a separate placeholder list after the empty answer, so the
        // wait looks in that view and not in the product grid.
        ShopTest.idleUntil(() -> find(mActivity.findViewById(R.id.fragment_product_list_placeholder_list), "Blusa Básica Manga Curta Branca") != null);
        View placeholder = mActivity.findViewById(R.id.fragment_product_list_placeholder_list);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertNotNull(find(placeholder, "Blusa Básica Manga Curta Branca"));
    }

    @Test
    public void filtersChosenAreAppliedToTheListAfterTheLeavingQuestion() {
        // A request narrowed down to a subclass, which the server answers with two dresses.
        ListProductRequest midiDresses = new ListProductRequest();
        midiDresses.setCategory(1);
        midiDresses.setSubCategory(11);
        midiDresses.setSubClass(112);
        ((BaseFragment) screen()).replaceDrawerContentTransaction(ProductListFragment.newInstance(midiDresses));
        assertProducts("Vestido Midi Floral Azul", "Vestido Midi Floral Vermelho");
        tapIn(CONTENT, "Filtrar");
        assertTrue(screen() instanceof FiltersFragment);

        tapIn(CONTENT, "Tamanho");
        tapIn(CONTENT, "P");
        // leaving with a new choice asks whether to apply it
        tapBackArrow();
        // Root 0 makes tapIn search the latest dialog, here the leaving question.
        tapIn(0, "Aplicar");

        // With size P applied, one of the two dresses is left.
        assertProducts("Vestido Midi Floral Azul");

        // "Limpar" goes back to the list the screen was opened with
        tapIn(CONTENT, "Filtrar");
        tapIn(CONTENT, "Limpar");
        assertProducts("Vestido Midi Floral Azul", "Vestido Midi Floral Vermelho");
    }

    @Test
    public void theToolbarBackArrowReturnsToTheScreenBefore() {
        // on the home screen it is the drawer's button
        DrawerLayout drawer = mActivity.findViewById(R.id.activity_menu_drawer_layout);
        tapBackArrow();
        // The drawer opens by animation; slide lets its time pass before the check.
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // Back closes the open drawer and stays on home.
        mActivity.onBackPressed();
        slide(drawer);
        // isDrawerVisible is true while any part of the drawer shows, so false means fully closed.
        assertFalse(drawer.isDrawerVisible(Gravity.LEFT));

        // Both drawer pages open a FeaturedFragment, and from each the arrow leads home.
        for (String page : Arrays.asList("Novidades", "Promoções")) {
            tapIn(R.id.activity_menu_custom_menu, page);
            assertTrue(screen() instanceof FeaturedFragment);
            tapBackArrow();
            assertTrue(screen() instanceof HomeFragment);
        }

        // The search entry is a toolbar menu item, clicked through the activity's shadow.
        shadowOf(mActivity).clickMenuItem(R.id.fragment_home_menu_search);
        ShopTest.settle();
        assertTrue(screen() instanceof SearchFragment);
        tapBackArrow();
        assertTrue(screen() instanceof HomeFragment);

        tapIn(R.id.activity_menu_custom_menu, "Novidades");
        tapIn(CONTENT, "Ver produtos");
        assertProducts("Vestido Midi Floral Azul", "Tênis Casual Branco", "Lenço de Seda Estampado");
        tapIn(CONTENT, "Filtrar");
        assertTrue(screen() instanceof FiltersFragment);
        // no choice changed: no question
        tapBackArrow();
        assertTrue(screen() instanceof ProductListFragment);
        // a product list shows the drawer's button
        tapBackArrow();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void newsCardsOpenTheirProductList() {
        tapIn(R.id.activity_menu_custom_menu, "Novidades");
        // The page's own title shows first; the card's list then shows its own.
        assertEquals("Novidades", mActivity.getSupportActionBar().getTitle());

        tapIn(CONTENT, "Ver produtos");

        assertProducts("Vestido Midi Floral Azul", "Tênis Casual Branco", "Lenço de Seda Estampado");
        assertEquals("Lançamentos", mActivity.getSupportActionBar().getTitle());
    }

    @Test
    public void searchSuggestsKeepsTheHistoryAndTakesSpokenWords() {
        shadowOf(mActivity).clickMenuItem(R.id.fragment_home_menu_search);
        ShopTest.settle();
        EditText field = mActivity.findViewById(R.id.search_view_edit_text);
        // Typing alone asks for suggestions, which show as text inside the content container.
        field.setText("vest");
        ShopTest.idleUntil(() -> find(mActivity.findViewById(CONTENT), "Vestido Curto Listrado") != null);
        assertNotNull(find(mActivity.findViewById(CONTENT), "Vestido Curto Listrado"));

        // Enter submits the query; three products match it.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ShopTest.idleUntil(() -> productCount() == 3);
        assertEquals(3, productCount());
        assertEquals("Busca: vest", mActivity.getSupportActionBar().getTitle());

        // The product list's own search item reopens search, now listing the query just made.
        shadowOf(mActivity).clickMenuItem(R.id.menu_product_list_search);
        ShopTest.settle();
        assertNotNull(find(mActivity.findViewById(CONTENT), "Buscas recentes"));
        assertNotNull(find(mActivity.findViewById(CONTENT), "vest"));

        // the voice search of the home screen: the recognizer's words come back through the activity
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Pops every back stack entry to return home, where the voice search item is.
        mActivity.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        shadowOf(mActivity).clickMenuItem(R.id.fragment_home_menu_voice_search);
        ShopTest.settle();
        assertTrue(screen() instanceof SearchFragment);
        // The recognizer is started for a result; the test answers it as the recognizer would.
        ShadowActivity.IntentForResult listening = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listening.intent.getAction());
        assertEquals(5, listening.requestCode);
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("tênis")));
        // The result reaches the activity, which passes the heard word on as the search, as the
        // title shows.
        shadowOf(mActivity).receiveResult(listening.intent, Activity.RESULT_OK, heard);
        assertProducts("Tênis Casual Branco", "Tênis Casual Preto");
        assertEquals("Busca: tênis", mActivity.getSupportActionBar().getTitle());
    }

    // ------------------------------------------------------------------------

    private static final int CONTENT = R.id.activity_menu_fragment_container;

    /**
     * Must start from home, where the search menu item is. It opens search, types, presses Enter
     * and lets the request finish.
     */
    private void search(String words) {
        shadowOf(mActivity).clickMenuItem(R.id.fragment_home_menu_search);
        ShopTest.settle();
        EditText field = mActivity.findViewById(R.id.search_view_edit_text);
        field.setText(words);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ShopTest.settle();
    }

    /** Taps the toolbar's navigation button (drawer icon or back arrow). */
    private void tapBackArrow() {
        Toolbar toolbar = mActivity.findViewById(R.id.activity_menu_toolbar);
        // Every ImageButton child is clicked; the navigation button is one such child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // A second of looper time lets fragment changes and animations end before settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShopTest.settle();
    }

    /** The drawer slides as it is drawn: lets its time pass and draws it. */
    private static void slide(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll moves the drawer's slide on as a draw pass would; the last idle runs what
        // that posts.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The departments the drawer lists under "Categorias" once they have come. */
    private List<?> drawerCategories() {
        RecyclerView menu = mActivity.findViewById(R.id.activity_menu_custom_menu);
        List<?> parents = ((ExpandableRecyclerAdapter) menu.getAdapter()).getParentItemList();
        List<?> children = ((ParentListItem) parents.get(1)).getChildItemList();
        // Returns an empty list while the child list is still null, so callers can test isEmpty
        // before the departments arrive.
        return children != null ? children : new ArrayList<>();
    }

    /**
     * Every launcher screen replaces the fragment in this one container.
     */
    private Fragment screen() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.activity_menu_fragment_container);
    }

    private List<String> shownProducts() {
        List<String> names = new ArrayList<>();
        // Null, and so an empty list, when the screen is not a product list or has no view yet.
        // Waits on counts then just keep polling.
        View grid = screen() instanceof ProductListFragment && screen().getView() != null
                ? screen().getView().findViewById(R.id.fragment_product_list_product_grid) : null;
        if (grid != null) {
            // Reads the grid's data, not its child views, so items not yet drawn count too.
            for (Object item : ((ProductGrid) grid).getData()) {
                names.add(((ProductGridItemModel) item).getName());
            }
        }
        return names;
    }

    private int productCount() {
        return shownProducts().size();
    }

    private void assertProducts(String... names) {
        List<String> expected = Arrays.asList(names);
        // The wait's result is ignored; assertEquals after it reports the real list on failure.
        ShopTest.idleUntil(() -> expected.equals(shownProducts()));
        assertEquals(expected, shownProducts());
    }

    /**
     * Waits until the view (0: the last dialog) shows the text, taps the clickable view holding it
     * and lets the answers arrive.
     */
    private void tapIn(int rootId, String text) {
        // The root is read again on every poll, since the dialog or screen can change while
        // waiting.
        Supplier<View> root = () -> rootId == 0 ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : mActivity.findViewById(rootId);
        ShopTest.idleUntil(() -> find(root.get(), text) != null);
        View view = find(root.get(), text);
        assertNotNull("no view shows " + text, view);
        // Climbs from the matching TextView to the nearest clickable ancestor, the view that takes
        // the tap in a row or button.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShopTest.settle();
    }

    /**
     * Searches depth-first and returns the first match in child order. The whole text must be
     * equal, so "P" does not match "Preto". A null root gives null, so tapIn can poll a root that
     * is not there yet.
     */
    private static View find(View view, String text) {
        if (view == null) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
