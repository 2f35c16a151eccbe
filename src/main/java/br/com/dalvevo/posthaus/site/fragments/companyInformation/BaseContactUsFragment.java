/*
 * Inflates the contact layout, binds its container and gives subclasses helpers that each append
 * one view to it: a text styled by CustomStyledTextViewFactory or a TelephoneDescription. The
 * helpers use the bound mMainLayout, so they work only between onCreateView and onDestroyView,
 * where ButterKnife unbinds it.
 */
package br.com.dalvevo.posthaus.site.fragments.companyInformation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.TelephoneDescription;
import br.com.dalvevo.posthaus.site.fragments.DeepLinkTargetFragment;
import br.com.dalvevo.posthaus.site.utils.CustomStyledTextViewFactory;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Views of the contact screen: a vertical list that subclasses fill, in arrival order, with
 * headers, body texts, dialable phones and a footer.
 */
public abstract class BaseContactUsFragment extends DeepLinkTargetFragment {

    @Bind(R.id.fragment_contact_us_main_layout)
    LinearLayout mMainLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_contact_us, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume, so the title comes back each time this screen returns to the front,
        // e.g. after another screen changed it.
        setActionBarTitle(getString(R.string.menu_customer_service));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Each helper appends at the end and nothing is cleared, so calling them again adds the views
     * a second time below the first ones.
     */
    protected void addHeaderText(String text) {
        addStyledText(CustomStyledTextViewFactory.H2_TEXT, text);
    }

    protected void addBodyText(String text) {
        addStyledText(CustomStyledTextViewFactory.BODY_TEXT, text);
    }

    protected void addFooterInfoText(String text) {
        addStyledText(CustomStyledTextViewFactory.FOOTER_INFO, text);
    }

    /**
     * A label with a number button; tapping the number dials it.
     */
    protected void addTelephoneComponent(String description, String phoneNumber) {
        TelephoneDescription telephone = new TelephoneDescription(getContext());
        telephone.setDescription(description);
        telephone.setPhoneNumber(phoneNumber);
        mMainLayout.addView(telephone);
    }

    /**
     * The style constant picks the factory's text look; the returned view is added as it is.
     */
    private void addStyledText(int style, String text) {
        mMainLayout.addView(CustomStyledTextViewFactory.getStyledTextViewForType(style, getContext(), text));
    }
}
