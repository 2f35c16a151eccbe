/*
 * Shows exchange instruction paragraphs, passed in through newInstance, as header, subtitle or
 * body text once the user token is confirmed. The paragraph list lives in a static field, so
 * newInstance must run before the view is created, and the most recent call decides what every
 * instance shows. While drawn, the screen also places ExchangeFragment in the drawer, and its
 * return action restarts MainActivity as a new task.
 */
package br.com.dalvevo.posthaus.site.fragments.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.models.presenters.CompanyInformationParagraphPresenter;
import br.com.dalvevo.posthaus.site.models.responses.company.CompanyInformationDetailedResponse;
import br.com.dalvevo.posthaus.site.models.view.CompanyInformation;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import java.util.List;

import java8.util.stream.StreamSupport;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ExchangeInstructionFragment extends BaseExchangeInstructionFragment {

    /**
     * Paragraph type codes compared against the presenter's getType. Any other value is rendered
     * as body text.
     */
    private final int HEADER_TYPE = 1;
    private final int SUBTITLE_TYPE = 2;
    /**
     * Static, so it is shared by all instances and stays set after the fragment is destroyed.
     */
    static List<CompanyInformationDetailedResponse> instructionText;

    public static ExchangeInstructionFragment newInstance(List<CompanyInformationDetailedResponse> instructionTextReturn) {
        instructionText = instructionTextReturn;
        ExchangeInstructionFragment frag = new ExchangeInstructionFragment();
        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // After auth, the stored paragraphs are drawn if present. Otherwise getData only shows
        // view state 3, since it fetches nothing.
        mAuthCallback = new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                setVisibleView(3);

                if (instructionText != null) {
                    handleExchangeResponse(instructionText);
                } else {
                    getData();
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                goToLogin();
            }
        };

        UserHelper.getInstance(getActivity()).executeAuthRequest(mAuthCallback);

        if (drawerListener != null) {
            // Only with a drawer listener present: ExchangeFragment fills the drawer content, and
            // the action bar click is set to do nothing.
            replaceDrawerContentTransaction(ExchangeFragment.newInstance());
            drawerListener.setDrawerActionBar();
            drawerListener.setOnActionBarClick(view1 -> {});
        }

        setHasOptionsMenu(true);
    }

    public void getData() {
        setVisibleView(3);
    }

    /**
     * A null list shows placeholder 7. An empty list shows view state 1 with no text added.
     * Otherwise each item is converted by the presenter and appended in list order.
     */
    private void handleExchangeResponse(List<CompanyInformationDetailedResponse> instructionText) {

        if (instructionText == null) {
            setVisibleView(2);
            getPlaceholder().set(7, this);
        } else {
            setVisibleView(1);
            StreamSupport.stream(instructionText)
                    .forEach(companyInformation -> {
                        CompanyInformation contractBuyAndSellPresenter = new CompanyInformationParagraphPresenter(companyInformation, getContext());
                        setTexts(contractBuyAndSellPresenter);
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        UtilsGTM.pushOpenScreenEvent(getActivity(), "Trocas e Devolu\u00e7\u00f5es");
    }

    @Override
    protected void loginCancelled() {
        if (isAdded()) {
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }

    private void setTexts(CompanyInformation contractBuyAndSellPresenter) {

        // Text is skipped once the fragment is no longer added, so nothing is written into a
        // detached view.
        if (isAdded()) {
            if (contractBuyAndSellPresenter.getType() == HEADER_TYPE) {
                addHeaderText(contractBuyAndSellPresenter.getParagraph());
            } else if (contractBuyAndSellPresenter.getType() == SUBTITLE_TYPE) {
                addSubtitleText(contractBuyAndSellPresenter.getParagraph());
            } else {
                addBodyText(contractBuyAndSellPresenter.getParagraph());
            }
        }
    }

    @Override
    protected void onReturnClick() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Clearing the task means back does not return here after MainActivity starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
