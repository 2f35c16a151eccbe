/*
 * Robolectric tests for the drawer's information pages: each test builds MainActivity, picks a
 * drawer item by its menu id, waits for the page to fill and checks its texts and the intents its
 * links or phone number start. The open helper drives the selection and the wait, item builds the
 * drawer item from an id alone, and text reads a child either by position or by view id. The stub
 * set up by ShopTest.server runs before the activity is built in every test.
 */
package br.com.dalvevo.posthaus.site.fragments.companyInformation;

import android.Manifest;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.ShopTest;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.components.CustomMenu;
import br.com.dalvevo.posthaus.site.components.TelephoneDescription;
import br.com.dalvevo.posthaus.site.models.view.MenuChildItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.DrawerCommonCreator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The information items of the drawer: company pages, contact and the consumer defence code.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationPagesTest {

    /**
     * A fresh activity for each test, built in startApp.
     */
    private MainActivity mActivity;

    @Before
    public void startApp() {
        // Called before buildActivity so that the stub is already in place when the activity is
        // set up.
        ShopTest.server();
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void eachInformationItemShowsItsCompanyPage() {
        Map<String, String> firstHeader = new HashMap<>();
        firstHeader.put("company", "Quem somos");
        firstHeader.put("delivery_policy", "Política de entrega");
        firstHeader.put("selling_policy", "Política de vendas");
        firstHeader.put("payment_options", "Formas de pagamento");
        firstHeader.put("security_privacy", "Segurança e privacidade");
        firstHeader.put("exchange_policy", "Política de trocas");
        firstHeader.put("sell_contract", "Contrato de compra e venda");
        // Only drawer items whose id is a key of the map are opened and checked. Any other item
        // from getInfoCompanyDrawer is skipped.
        for (CustomMenu.MenuItemModel item : new DrawerCommonCreator(mActivity).getInfoCompanyDrawer()) {
            if (firstHeader.containsKey(item.getId())) {
                LinearLayout page = open(item.getId(), R.id.fragment_company_information_main_layout);
                // The item id is the failure message, so a failing assertion names the page that
                // broke.
                assertEquals(item.getId(), firstHeader.get(item.getId()), text(page, 0));
            }
        }

        // the FAQ (its own drawer item) ends with an e-mail address that opens the mail app
        LinearLayout faq = open(mActivity.getString(R.string.menu_id_faq), R.id.fragment_company_information_main_layout);
        assertEquals("Perguntas frequentes", text(faq, 0));
        // The mail link is expected to be the last child of the FAQ page.
        TextView mail = (TextView) faq.getChildAt(faq.getChildCount() - 1);
        // The spans are collected over the whole text, and the first one found is clicked.
        ClickableSpan[] links = ((Spanned) mail.getText()).getSpans(0, mail.length(), ClickableSpan.class);
        links[0].onClick(mail);
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals("mailto:", intent.getDataString());
        assertArrayEquals(new String[]{"atendimento@posthaus.example"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void contactListsTheServicesWithDialablePhonesAndTheVersion() {
        LinearLayout contact = open(mActivity.getString(R.string.menu_id_customer_service), R.id.fragment_contact_us_main_layout);
        // Waits for all nine rows, since indices up to 8 are read below. The last row is read from
        // the same layout.
        assertTrue(ShopTest.idleUntil(() -> contact.getChildCount() == 9));
        assertEquals("Telefone", text(contact, 0));
        TelephoneDescription phone = (TelephoneDescription) contact.getChildAt(1);
        // The phone row is passed as a LinearLayout, and the id is far above its child count, so
        // text looks the view up by id.
        assertEquals("Capitais e regiões metropolitanas", text(phone, R.id.component_telephone_description));
        assertEquals("E-mail", text(contact, 3));
        assertEquals("atendimento@posthaus.example", text(contact, 4));
        assertEquals("Versão do aplicativo: 2.17.0", text(contact, 8));

        // without the phone permission a tap asks for it; once granted a tap dials the number
        ShadowActivity host = shadowOf(mActivity);
        phone.findViewById(R.id.component_telephone_number).performClick();
        // Without the permission, Robolectric records the permission request as a started activity
        // with this action, not as a dial.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", host.getNextStartedActivity().getAction());
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, host.getLastRequestedPermission().requestedPermissions);
        host.grantPermissions(Manifest.permission.CALL_PHONE);
        // The second tap runs after the grant, so this time the number is dialled.
        phone.findViewById(R.id.component_telephone_number).performClick();
        Intent dial = host.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000-0000", dial.getDataString());
    }

    @Test
    public void consumerCodeLinkOpensTheLaw() {
        mActivity.onMenuIemSelection(0, item(mActivity.getString(R.string.menu_id_consumer_code)));
        // Waits until the page shows the link. Clicking before that would find a null view.
        ShopTest.idleUntil(() -> mActivity.findViewById(R.id.fragment_consumer_defence_code_link) != null);
        mActivity.findViewById(R.id.fragment_consumer_defence_code_link).performClick();
        Intent browser = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.planalto.gov.br/ccivil_03/Leis/L8078.htm", browser.getDataString());
    }

    /**
     * Picks the drawer item and waits until the page it opens has its first text.
     */
    private LinearLayout open(String menuId, int layoutId) {
        // The first argument is passed as 0 in every call from this class.
        mActivity.onMenuIemSelection(0, item(menuId));
        // A one-element array so that the lambda, which cannot assign a local variable, can hand
        // the found layout back.
        LinearLayout[] page = new LinearLayout[1];
        assertTrue(menuId, ShopTest.idleUntil(() -> {
            View content = mActivity.getSupportFragmentManager()
                    .findFragmentById(R.id.activity_menu_fragment_container).getView();
            page[0] = content == null ? null : (LinearLayout) content.findViewById(layoutId);
            // The wait keeps going while the fragment has no view, the layout is missing or it has
            // no children yet.
            return page[0] != null && page[0].getChildCount() > 0;
        }));
        return page[0];
    }

    private static MenuChildItemModel item(String menuId) {
        // Only the menu id carries a value. The other fields are null or empty strings.
        return new MenuChildItemModel(menuId, null, "", null, "", "");
    }

    private static String text(LinearLayout layout, int indexOrId) {
        // A value below the child count is read as a position. Anything larger, such as a resource
        // id, is looked up with findViewById. For example, with three children, 0 gives the first
        // child.
        View view = indexOrId < layout.getChildCount() ? layout.getChildAt(indexOrId) : layout.findViewById(indexOrId);
        return ((TextView) view).getText().toString();
    }
}
