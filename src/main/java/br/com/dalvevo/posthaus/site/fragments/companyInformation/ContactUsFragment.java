/*
 * Shows the store's contact channels, fetched from CompanyService.listContacts. onViewCreated sets
 * up the back button when a drawer listener is present, then starts the request. On success the
 * callback shows the main view and appends, for each service, a header followed by either
 * telephone components or body text lines, then a footer. onAttach stores the host as
 * drawerListener when it implements MenuActivity.DrawerActionBarListener, which is what enables
 * the back button setup.
 */
package br.com.dalvevo.posthaus.site.fragments.companyInformation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.MenuActivity;
import br.com.dalvevo.posthaus.site.models.responses.company.CompanyListContactsResponse;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.CompanyService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ContactUsFragment extends BaseContactUsFragment {

    CompanyService mCompanyService = ServiceGenerator.createService(CompanyService.class, "https://ws.store-backend.example", ServiceGenerator.AuthorizationMethod.AUTO);

    public static ContactUsFragment newInstance() {
        ContactUsFragment frag = new ContactUsFragment();
        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (drawerListener != null) {
            drawerListener.setBackButtonActionBar();
            setHasOptionsMenu(true);
        }
        setupTexts();
    }

    private void addContactInformation(List<CompanyListContactsResponse> companyContactResponses) {
        for (CompanyListContactsResponse companyContactResponse : companyContactResponses) {
            addHeaderText(companyContactResponse.getServiceName());
            // The service name is compared with a localized string resource, so only an entry
            // whose name equals it exactly gets telephone handling.
            if (companyContactResponse.getServiceName().equals(getString(R.string.fragment_contact_us_phone))) {
                // each entry is "label:number"
                for (String s : companyContactResponse.getText()) {
                    // Each entry must contain a colon. For example, "Central:0800" gives label
                    // "Central" and number "0800", and any text after a second colon is dropped.
                    final String[] phone = s.split(":");
                    addTelephoneComponent(phone[0], phone[1]);
                }
            } else {
                for (String text : companyContactResponse.getText()) {
                    addBodyText(text);
                }
            }
        }

        // Appended once after all services, so the footer always comes last.
        addFooterInfoText(getString(R.string.fragment_contact_us_version_number) + "2.17.0");
    }

    public void setupTexts() {
        // show the placeholder while loading
        setVisibleView(3);

        Callback<List<CompanyListContactsResponse>> companyContactListCallback = new CancelableCallback<List<CompanyListContactsResponse>>() {

            @Override
            public void onSuccess(List<CompanyListContactsResponse> companyListContactsResponses, Response response) {
                // show the main view
                setVisibleView(1);
                addContactInformation(companyListContactsResponses);
            }

            @Override
            public void onFailure(RetrofitError error) {
                handleErrorWithPlaceholder(error);
            }
        };

        mCompanyService.listContacts(companyContactListCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pushes the screen event on every resume, not only on the first display.
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Atendimento");
    }

    /**
     * Deep link data is ignored by this screen.
     */
    @Override
    public void setResponseData(DeepLinkModel responseData) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener leaves drawerListener unchanged, so
        // onViewCreated skips the back button setup when it is null.
        if (context instanceof MenuActivity.DrawerActionBarListener) {
            drawerListener = (MenuActivity.DrawerActionBarListener) context;
        }
    }
}
