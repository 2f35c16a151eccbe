/*
 * Base for a review form with a star rating and a comment field. onCreate reads the login flag
 * from the arguments, onCreateView inflates and binds the views, and onViewCreated wires the send
 * button to this fragment and gives the rating bar focus. A click runs validate, which checks the
 * comment first and then the rating, reports the first failure through onValidationFail and stops
 * there. Only when both checks pass does it hand the rating and the comment text to
 * onSendButtonClick. Subclasses supply those two callbacks.
 */
package br.com.dalvevo.posthaus.site.fragments.productdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.techery.properratingbar.ProperRatingBar;

public abstract class BaseReviewCreateFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Field codes passed to onValidationFail so the subclass can tell which check failed.
     */
    protected static final int VALIDATION_FAIL_SIZE = 1;
    protected static final int VALIDATION_FAIL_COMMENT = 4;
    protected static final int VALIDATION_FAIL_RATING = 5;

    /**
     * Argument key read in onCreate. When the fragment has no arguments, mIsLoggedIn keeps its
     * default of false.
     */
    protected static final String ARG_IS_LOGGED_IN = "isLoggedIn";

    //================================================================================
    // Components
    //================================================================================


    @Bind(R.id.fragment_review_create_stars_view)
    ProperRatingBar mStarsView;
    @Bind(R.id.fragment_review_create_comments_edit_text)
    CustomLabelEditTextCaption mCommentsEditText;
    @Bind(R.id.fragment_review_create_send_button)
    CustomButton mSendButton;

    //================================================================================
    // Private members
    //================================================================================
    private boolean mIsLoggedIn;

    //================================================================================
    // Override methods
    //================================================================================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIsLoggedIn = getArguments().getBoolean(ARG_IS_LOGGED_IN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflateFragment(R.layout.fragment_review_create,inflater, container);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has bound the views, so mSendButton and mStarsView are
        // already set here.
        setupButton();
        setupStarsView();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    private void setupStarsView() {
        mStarsView.requestFocus();
    }
    private void setupButton() {
        mSendButton.setOnClickListener(this);
    }

    public CustomButton getSendButton() {
        return mSendButton;
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent when validation fails, because validate has already reported the failing
        // field.
        if (validate()) {
            onSendButtonClick(mStarsView.getRating(), mCommentsEditText.getText());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        group.requestFocus();
    }

    //================================================================================
    // Methods
    //================================================================================

    private String getSelectedRadioStringFromRadioGroup(RadioGroup radioGroup) {
        // Looks up the checked id across the whole activity. When no view matches, the method
        // returns an empty string.
        RadioButton selectedRadio = (RadioButton) getActivity().findViewById(radioGroup.getCheckedRadioButtonId());
        String text = "";
        if (selectedRadio != null) {
            text = selectedRadio.getText().toString();
        }
        return text;
    }

    /**
     * Returns a boolean indicating if the fields in the view are all filled and valid.
     *
     * @return true if everything is correct, false otherwise.
     */
    private boolean validate() {
        boolean isFieldValid;

        // The comment is checked first, so an invalid comment is reported even when the rating is
        // also zero. For example, a rejected comment with 0 stars produces only
        // VALIDATION_FAIL_COMMENT.
        isFieldValid = mCommentsEditText.validate();
        if (!isFieldValid) {
            onValidationFail(VALIDATION_FAIL_COMMENT);
            return isFieldValid;
        }

        // A rating of 0 counts as not rated, and any positive star count passes.
        isFieldValid = isFieldValid && (mStarsView.getRating()> 0);
        if (!isFieldValid) {
            onValidationFail(VALIDATION_FAIL_RATING);
            return isFieldValid;
        }
        return isFieldValid;
    }

    /**
     * Receives the star rating and the comment text only after both checks in validate have
     * passed.
     */
    protected abstract void onSendButtonClick(int rate, String comments);

    protected abstract void onValidationFail(int field);

}
