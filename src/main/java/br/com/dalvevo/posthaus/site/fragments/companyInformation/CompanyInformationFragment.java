/*
 * Shows one company policy or information page, chosen by the policySection argument. onCreate
 * injects that argument and onViewCreated calls setupTexts. setupTexts shows the placeholder,
 * matches policySection against string resources, calls the matching CompanyService endpoint with
 * a callback and pushes an analytics screen event. On success the callback switches to the main
 * view, sets the title and turns each returned item into a paragraph presenter, whose type picks
 * header, subtitle or body styling. Failures go to the shared placeholder error handling.
 */
package br.com.dalvevo.posthaus.site.fragments.companyInformation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.presenters.CompanyInformationParagraphPresenter;
import br.com.dalvevo.posthaus.site.models.responses.company.CompanyInformationDetailedResponse;
import br.com.dalvevo.posthaus.site.models.view.CompanyInformation;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.CompanyService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.List;

import java8.util.stream.StreamSupport;

import retrofit.RetrofitError;
import retrofit.client.Response;

@FragmentWithArgs
public class CompanyInformationFragment extends BaseCompanyInformationFragment {

    /**
     * Required argument; it must equal one of the section strings compared in setupTexts,
     * otherwise no request is made and the placeholder stays on screen.
     */
    @Arg
    String policySection;

    CompanyService companyService = ServiceGenerator.createService(CompanyService.class, "https://ws.store-backend.example", ServiceGenerator.AuthorizationMethod.AUTO);

    /**
     * Paragraph type codes reported by the presenter; any other value, such as 0 or 3, is rendered
     * as body text.
     */
    private final int HEADER_TYPE = 1;
    private final int SUBTITLE_TYPE = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills policySection from the arguments bundle and throws if the bundle or the key is
        // missing, so the fragment must be created through the builder.
        FragmentArgs.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTexts();
        // Only when the host supplied a drawer listener does the fragment switch the action bar to
        // a back button and take part in the options menu.
        if (drawerListener != null) {
            drawerListener.setBackButtonActionBar();
            setHasOptionsMenu(true);
        }
    }

    public void setupTexts() {
        // show the placeholder while loading
        setVisibleView(3);

        // A null section skips every request, leaving the placeholder visible.
        if (this.policySection != null) {
            if (policySection.equals(getString(R.string.company_information_fragment_institutional))) {
                companyService.showInstitutional(getCompanyInformatioWithParagraph(getString(R.string.menu_company)));
                UtilsGTM.pushOpenScreenEvent(getActivity(), "Informações - Institucional");
            } else if (policySection.equals(getString(R.string.company_information_fragment_shipping_policy))) {
                companyService.shippingPolicy(getCompanyInformatioWithParagraph(getString(R.string.menu_delivery_policy)));
                UtilsGTM.pushOpenScreenEvent(getActivity(), "Informações - Política de entrega");
            } else if (policySection.equals(getString(R.string.company_information_fragment_sales_policy))) {
                companyService.salesPolicy(getCompanyInformatioWithParagraph(getString(R.string.menu_selling_policy)));
                UtilsGTM.pushOpenScreenEvent(getActivity(), "Informações - Política de vendas");
            } else if (policySection.equals(getString(R.string.company_information_fragment_payment_policy))) {
                companyService.paymentPolicy(getCompanyInformatioWithParagraph(getString(R.string.menu_payment_options)));
                UtilsGTM.pushOpenScreenEvent(getActivity(), "Informações - Política de pagamento");
            } else if (policySection.equals(getString(R.string.company_information_fragment_privacy_security_policy))) {
                companyService.privacySecurityPolicy(getCompanyInformatioWithParagraph(getString(R.string.menu_security_privacy)));
                UtilsGTM.pushOpenScreenEvent(getActivity(), "Informações - Segurança e privacidade");
            } else if (policySection.equals(getString(R.string.company_information_fragment_faq))) {
                companyService.companyFAQ(getCompanyInformatioWithParagraph(getString(R.string.menu_faq)));
                UtilsGTM.pushOpenScreenEvent(getActivity(), "Perguntas Frequentes");
            } else if (policySection.endsWith(getString(R.string.company_information_fragment_buy_sell_contract))) {
                companyService.salesContract(getCompanyInformatioWithParagraph(getString(R.string.activity_companty_selling_term)));
                    UtilsGTM.pushOpenScreenEvent(getActivity(), "Contrato de compra e venda");
            } else if (policySection.equals(getString(R.string.company_information_fragment_exchange_policy))) {
                companyService.exchangePolicy(getCompanyInformatioWithParagraph(getString(R.string.menu_exchange_policy)));
                UtilsGTM.pushOpenScreenEvent(getActivity(), "Trocas e Devoluções");
            }
        }
    }

    /**
     * Stores the title before the request is sent, so onResume can already show it while loading;
     * the callback sets it again once data arrives. The returned callback calls back into this
     * fragment's view methods.
     */
    private CancelableCallback<List<CompanyInformationDetailedResponse>> getCompanyInformatioWithParagraph(String toolbarTitle) {

        this.toolbarTitle = toolbarTitle;

        return new CancelableCallback<List<CompanyInformationDetailedResponse>>() {

            @Override
            public void onSuccess(List<CompanyInformationDetailedResponse> companyInformationDetailedResponses, Response response) {

                // show the main view
                setVisibleView(1);
                setActionBarTitle(toolbarTitle);

                // Items are appended in list order, each below the previous one. An empty list
                // still shows the main view, just with no text.
                StreamSupport.stream(companyInformationDetailedResponses)
                        .forEach(companyInformation -> {

                            CompanyInformation contractBuyAndSellPresenter = new CompanyInformationParagraphPresenter(companyInformation, getContext());
                            setTexts(contractBuyAndSellPresenter);

                        });
            }

            @Override
            public void onFailure(RetrofitError error) {
                handleErrorWithPlaceholder(error);
            }
        };
    }

    private void setTexts(CompanyInformation companyInformation) {
        // The response can arrive after the fragment is detached or its view is destroyed; skipping
        // then avoids getContext and view access on a dead fragment or view.
        if (isAdded() && getView() != null) {
            // Type 1 maps to header and type 2 to subtitle; the base helpers then use factory
            // indices 0 and 1, so type codes and style indices differ by one.
            if (companyInformation.getType() == HEADER_TYPE) {
                addHeaderText(companyInformation.getParagraph());
            } else if (companyInformation.getType() == SUBTITLE_TYPE) {
                addSubtitleText(companyInformation.getParagraph());
            } else {
                addBodyText(companyInformation.getParagraph());
            }
        }
    }
}
