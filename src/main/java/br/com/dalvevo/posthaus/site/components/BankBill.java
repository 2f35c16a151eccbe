/*
 * Displays a bank bill number in one of three states and reports fetch and copy taps to a
 * listener. The states are the number with a copy button, a fetch button, or a loading spinner.
 * Each state method hides the views of the other states with GONE and fades in its own views, so
 * only one state shows after any of these calls. A fetch tap switches to the loading state by
 * itself, and only setBankBillNumber or showFetchBankBillNumber move it out of that state.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.utils.Helpers.ClipboardHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.FadeEffectHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

public class BankBill extends LinearLayout {
    @Bind(R.id.component_bank_bill_number)
    CustomTextView mNumber;
    @Bind(R.id.component_bank_bill_fetch_bill_btn)
    CustomButton mFetchBtn;
    @Bind(R.id.component_bank_bill_loading_view)
    ProgressBar mLoadingView;
    @Bind(R.id.component_bank_bill_copy_bill_btn)
    CustomButton mCopyBtn;

    private BankBillListener mListener;

    public BankBill(Context context) {
        super(context);
        initialSetup(context);
    }

    public BankBill(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialSetup(context);
    }

    public BankBill(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialSetup(context);
    }

    /**
     * Switches to the number state and fills it; the copy button later copies exactly the text set
     * here.
     */
    public void setBankBillNumber(String billNumber) {
        show(mNumber);
        show(mCopyBtn);
        hide(mFetchBtn);
        hide(mLoadingView);

        mNumber.setText(billNumber);
    }

    public void showFetchBankBillNumber() {
        hide(mNumber);
        hide(mCopyBtn);
        hide(mLoadingView);
        show(mFetchBtn);
    }

    public void showLoading() {
        hide(mNumber);
        hide(mCopyBtn);
        hide(mFetchBtn);
        show(mLoadingView);

    }

    /**
     * GONE removes the view from layout, so the views of the visible state take up the freed
     * space.
     */
    private void hide(View view) {
        view.setVisibility(GONE);
    }

    /**
     * Leaves the visibility change and its animation to the fade helper.
     */
    private void show(View view) {
        FadeEffectHelper.fadeInView(view);
    }


    /**
     * Orientation is set before inflating, and the click handlers are wired only after binding
     * because they use the bound buttons.
     */
    private void initialSetup(Context context) {
        setupLinearLayout();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_bank_bill, this, true);
        ButterKnife.bind(this);

        setupBilletButton();
    }

    private void setupLinearLayout(){
        setOrientation(VERTICAL);
    }

    private void setupBilletButton(){
        mFetchBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the fetch button before the listener runs. The text passed on is whatever
                // mNumber held before the tap, which is empty if no number was ever set.
                showLoading();

                if(mListener != null){
                    mListener.onFetchBilletButtonClick(mNumber.getText());
                }
            }
        });

        mCopyBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the displayed number as a string, shows a confirmation snackbar, and only
                // then notifies the listener.
                ClipboardHelper.copy(getContext(), mNumber.getText().toString());
                CustomSnackBar.show(getContext(), 0, getContext().getString(R.string.BankBill_copied));

                if(mListener != null){
                    mListener.onBilletCopied(mNumber.getText());
                }
            }
        });
    }

    public void setListener(BankBillListener listener) {
        this.mListener = listener;
    }

    public interface BankBillListener {
        void onFetchBilletButtonClick(CharSequence billetNumber);
        void onBilletCopied(CharSequence billetNumber);
    }
}
