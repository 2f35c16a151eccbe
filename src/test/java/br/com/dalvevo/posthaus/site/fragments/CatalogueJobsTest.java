package br.com.dalvevo.posthaus.site.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.ShopTest;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.components.ProductGrid;
import br.com.dalvevo.posthaus.site.fragments.productList.FiltersFragment;
import br.com.dalvevo.posthaus.site.fragments.productList.ProductListFragment;
import br.com.dalvevo.posthaus.site.fragments.search.SearchFragment;
import br.com.dalvevo.posthaus.site.models.requests.ListProductRequest;
import br.com.dalvevo.posthaus.site.models.view.ProductGridItemModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The catalogue's jobs from the launcher against the shop server stand-in: categories, the product
 * list (paging, ordering, empty result), filters, news and search.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {

    private MainActivity mActivity;

    @Before
    public void startTheApp() {
        ShopTest.server();
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopTest.settle();
    }

    @Test
    public void categoriesOpenTheProductListOfASubclass() {
        tap(mActivity.getWindow().getDecorView(), "Categorias");
        tap(screen().getView(), "Feminino");
        tap(screen().getView(), "Vestidos");
        tap(screen().getView(), "Vestidos midi");

        assertTrue(screen() instanceof ProductListFragment);
        assertEquals("Vestidos midi", mActivity.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Vestido Midi Floral Azul", "Vestido Midi Floral Vermelho"), shownProducts());
    }

    @Test
    public void productListCountsPagesAtHalfTheListAndOrders() {
        ((BaseFragment) screen()).replaceDrawerContentTransaction(ProductListFragment.newInstance(new ListProductRequest()));
        ShopTest.settle();
        ProductGrid grid = screen().getView().findViewById(R.id.fragment_product_list_product_grid);
        assertEquals(8, shownProducts().size());
        assertNotNull(find(grid, "12 produtos"));

        // past half of the first page the next one is asked for
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        ShopTest.settle();
        assertEquals(12, shownProducts().size());

        // "Maiores descontos" is order code 7 (not its position 4): the biggest discount first
        tap(screen().getView(), "Ordenar");
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(null, 4, 4);
        ShopTest.settle();
        assertEquals("Maiores descontos", options.getAdapter().getItem(4));
        assertEquals("Camisa Polo Azul Marinho", shownProducts().get(0));
        assertEquals(8, shownProducts().size());
    }

    @Test
    public void anEmptyResultShowsTheMostPopularProducts() {
        search("zzz");

        View placeholder = screen().getView().findViewById(R.id.fragment_product_list_placeholder_list);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertNotNull(find(placeholder, "Blusa Básica Manga Curta Branca"));
    }

    @Test
    public void filtersChosenAreAppliedToTheListAfterTheLeavingQuestion() {
        tap(mActivity.getWindow().getDecorView(), "Categorias");
        tap(screen().getView(), "Feminino");
        tap(screen().getView(), "Vestidos");
        tap(screen().getView(), "Vestidos midi");
        tap(screen().getView(), "Filtrar");
        assertTrue(screen() instanceof FiltersFragment);

        tap(screen().getView(), "Tamanho");
        tap(screen().getView(), "P");
        // leaving with a new choice asks whether to apply it
        shadowOf(mActivity).clickMenuItem(android.R.id.home);
        ShopTest.settle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Aplicar");

        assertTrue(screen() instanceof ProductListFragment);
        assertEquals(Arrays.asList("Vestido Midi Floral Azul"), shownProducts());

        // "Limpar" goes back to the list the screen was opened with
        tap(screen().getView(), "Filtrar");
        tap(screen().getView(), "Limpar");
        assertEquals(2, shownProducts().size());
    }

    @Test
    public void newsCardsOpenTheirProductList() {
        tap(mActivity.getWindow().getDecorView(), "Novidades");
        assertEquals("Novidades", mActivity.getSupportActionBar().getTitle());

        tap(screen().getView(), "Ver produtos");

        assertEquals("Lançamentos", mActivity.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Vestido Midi Floral Azul", "Tênis Casual Branco", "Lenço de Seda Estampado"), shownProducts());
    }

    @Test
    public void searchSuggestsKeepsTheHistoryAndTakesSpokenWords() {
        shadowOf(mActivity).clickMenuItem(R.id.fragment_home_menu_search);
        ShopTest.settle();
        EditText field = screen().getView().findViewById(R.id.search_view_edit_text);
        field.setText("vest");
        ShopTest.settle();
        assertNotNull(find(screen().getView(), "Vestido Curto Listrado"));

        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ShopTest.settle();
        assertEquals("Busca: vest", mActivity.getSupportActionBar().getTitle());
        assertEquals(3, shownProducts().size());

        shadowOf(mActivity).clickMenuItem(R.id.menu_product_list_search);
        ShopTest.settle();
        assertNotNull(find(screen().getView(), "Buscas recentes"));
        assertNotNull(find(screen().getView(), "vest"));

        // the voice search of the home screen: the recognizer's words come back through the activity
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        mActivity.getSupportFragmentManager().popBackStackImmediate(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        shadowOf(mActivity).clickMenuItem(R.id.fragment_home_menu_voice_search);
        ShopTest.settle();
        assertTrue(screen() instanceof SearchFragment);
        ShadowActivity.IntentForResult listening = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listening.intent.getAction());
        assertEquals(5, listening.requestCode);
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("tênis")));
        shadowOf(mActivity).receiveResult(listening.intent, Activity.RESULT_OK, heard);
        ShopTest.settle();
        assertEquals("Busca: tênis", mActivity.getSupportActionBar().getTitle());
        assertEquals(2, shownProducts().size());
    }

    // ------------------------------------------------------------------------

    private void search(String words) {
        shadowOf(mActivity).clickMenuItem(R.id.fragment_home_menu_search);
        ShopTest.settle();
        EditText field = screen().getView().findViewById(R.id.search_view_edit_text);
        field.setText(words);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ShopTest.settle();
    }

    private Fragment screen() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.activity_menu_fragment_container);
    }

    private List<String> shownProducts() {
        ProductGrid grid = screen().getView().findViewById(R.id.fragment_product_list_product_grid);
        List<String> names = new ArrayList<>();
        for (Object item : grid.getData()) {
            names.add(((ProductGridItemModel) item).getName());
        }
        return names;
    }

    /** Taps the clickable view holding the text, then lets the answers arrive. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShopTest.settle();
    }

    private static View find(View view, String text) {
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
