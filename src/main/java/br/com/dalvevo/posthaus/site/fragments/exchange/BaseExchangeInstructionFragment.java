/*
 * Base for the instruction screen of the exchange flow. It inflates the instruction layout and
 * appends styled text views to its main vertical container. Subclasses build the content by
 * calling addHeaderText, addSubtitleText or addBodyText in the order the text should appear. The
 * footer button is routed to the subclass's onReturnClick. Each added text view gets link-click
 * handling, so links inside the text can be tapped.
 */
package br.com.dalvevo.posthaus.site.fragments.exchange;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.ExchangeFooter;
import br.com.dalvevo.posthaus.site.components.FooterExchangeButton;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.utils.CustomStyledTextViewFactory;

import butterknife.Bind;
import butterknife.ButterKnife;

public abstract class BaseExchangeInstructionFragment extends BaseFragment {

    @Bind(R.id.fragment_exchange_information_main_layout)
    LinearLayout mMainLayout;
    @Bind(R.id.component_exchange_instruction_footer_button)
    ExchangeFooter mButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_exchange_instruction, inflater, container);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.menu_my_exchanges));

        // The listener is set on every resume, so a new one replaces the previous one rather than
        // piling up.
        mButton.setOnClickListener(new FooterExchangeButton.FooterPrimaryButtonListener() {
            @Override
            public void onFooterCallToActionButtonClick() {
                onReturnClick();
            }});
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Runs when the footer button is tapped; the subclass decides where the user goes next.
     */
    protected abstract void onReturnClick();

    // style 0: header
    protected void addHeaderText(SpannableStringBuilder fullContent){
        CustomTextView textView = createTextViewWithStyle(fullContent, 0);
        // Views are appended to the end of the container, so call order sets display order.
        mMainLayout.addView(textView);
    }

    // style 1: subtitle
    protected void addSubtitleText(SpannableStringBuilder fullContent){
        CustomTextView textView = createTextViewWithStyle(fullContent, 1);
        mMainLayout.addView(textView);
    }

    // style 2: body
    protected void addBodyText(SpannableStringBuilder fullContent){
        // Each step swaps the whole content for a plain String with one tag removed, so any spans
        // already in the builder are dropped. For example, "a</br><b>b</b>" ends up as "ab". The
        // builder passed in is changed in place.
        fullContent.replace(0, fullContent.length(), fullContent.toString().replace("</br>", ""));
        fullContent.replace(0, fullContent.length(), fullContent.toString().replace("<b>", ""));
        fullContent.replace(0, fullContent.length(), fullContent.toString().replace("</b>", ""));

        CustomTextView textView = createTextViewWithStyle(fullContent, 2);
        mMainLayout.addView(textView);
    }

    /**
     * The integer type selects the style in CustomStyledTextViewFactory: 0 for header, 1 for
     * subtitle, 2 for body, matching the three add methods.
     */
    private CustomTextView createTextViewWithStyle(SpannableStringBuilder fullContent, int type){
        CustomTextView textView = CustomStyledTextViewFactory.getStyledTextViewForType(type, this.getContext(), fullContent);
        // LinkMovementMethod makes clickable spans in the text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        return textView;
    }

}
