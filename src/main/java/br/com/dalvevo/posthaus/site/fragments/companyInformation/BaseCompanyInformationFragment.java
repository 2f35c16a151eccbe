/*
 * Abstract base for company information screens. It inflates a shared layout, binds its main
 * LinearLayout and gives subclasses helpers that append styled text views to that layout in call
 * order. Each add helper builds a view through CustomStyledTextViewFactory with a style index and
 * makes spans in it respond to taps. The layout field is only usable between onCreateView and
 * onDestroyView, where binding is undone. onResume sets the action bar title from toolbarTitle,
 * falling back to the company menu string.
 */
package br.com.dalvevo.posthaus.site.fragments.companyInformation;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.models.view.CompanyInformationModel;
import br.com.dalvevo.posthaus.site.utils.CustomStyledTextViewFactory;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public abstract class BaseCompanyInformationFragment extends BaseFragment {

    @Bind(R.id.fragment_company_information_main_layout)
    LinearLayout mMainLayout;

    protected Menu mMenu;

    protected CompanyInformationModel mCompanyInformationModel;

    /**
     * Set by subclasses before or while loading and read in onResume; null means the default
     * company title is shown.
     */
    protected String toolbarTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_company_information, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(toolbarTitle != null ? toolbarTitle : getString(R.string.menu_company));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mMainLayout, so no add helper may run after this point or it will dereference
        // null.
        ButterKnife.unbind(this);
    }

    /**
     * Each string becomes its own view parsed by the factory and is appended after any views
     * already present. Nothing is removed first, so calling this twice shows the texts twice.
     */
    public void setText(ArrayList<String> texts) {
        for (int i = 0; i < texts.size(); i++) {

            CustomTextView textView = CustomStyledTextViewFactory.parseTextToTextView(getContext(), texts.get(i));
            mMainLayout.addView(textView);
        }
    }

    /**
     * Convert string to spanned with header style
     *
     * @param text to be setup
     */
    protected void addHeaderText(SpannableStringBuilder text) {
        CustomTextView textView = createTextViewWithStyle(text, 0);
        mMainLayout.addView(textView);
    }

    /**
     * Convert string to spanned with subtitle style
     *
     * @param text to be setup
     */
    protected void addSubtitleText(SpannableStringBuilder text) {
        CustomTextView textView = createTextViewWithStyle(text, 1);
        mMainLayout.addView(textView);
    }

    /**
     * Convert string to spanned with body style
     *
     * @param text to be setup
     */
    protected void addBodyText(SpannableStringBuilder text) {
        CustomTextView textView = createTextViewWithStyle(text, 2);
        mMainLayout.addView(textView);
    }

    /**
     * bodyText is the factory's style index: the helpers pass 0 for header, 1 for subtitle and 2
     * for body.
     */
    private CustomTextView createTextViewWithStyle(SpannableStringBuilder text, int bodyText) {
        CustomTextView textView = CustomStyledTextViewFactory.getStyledTextViewForType(bodyText, getContext(), text);
        // Without this movement method, link spans in the text would render but not react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;
    }

    protected LinearLayout getMainLayout() {
        return mMainLayout;
    }
}
