/*
 * Compound list row that inflates its own layout, shows one product of an order and collects the
 * user's review of it. Each constructor runs initialSetup, which inflates the layout into this
 * view and binds the annotated fields before any of them is touched. setData must come before
 * getReview, since it stores the OrderReviewResponse whose code and size getReview copies into the
 * request, alongside the typed opinion and the three radio group choices.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.requests.ProductReviewRequest;
import br.com.dalvevo.posthaus.site.models.responses.user.OrderReviewResponse;
import br.com.dalvevo.posthaus.site.utils.Helpers.ImageHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.PicassoHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

public class ReviewListItem extends RelativeLayout {

    @Bind(R.id.component_review_list_item_image)
    ImageView mImage;

    @Bind(R.id.component_review_list_item_info_container)
    LinearLayout mInfoContainer;

    @Bind(R.id.component_review_list_item_name)
    CustomTextView mName;

    @Bind(R.id.component_review_list_item_size)
    CustomTextView mSize;

    @Bind(R.id.component_review_list_item_cod)
    CustomTextView mCod;

    /**
     * Overall grade; the position of its checked button becomes the review grade.
     */
    @Bind(R.id.component_review_list_item_product_review)
    MultilineRadioGroup mProductReview;

    @Bind(R.id.component_review_list_item_opinion)
    CustomLabelEditTextCaption mOpinion;

    /**
     * Width and length groups feed the width grade and the height grade of the request.
     */
    @Bind(R.id.component_review_list_item_width)
    MultilineRadioGroup mWidth;

    @Bind(R.id.component_review_list_item_length)
    MultilineRadioGroup mLength;

    private Context mContext;
    /**
     * Set only by setData; while it is null, getReview fails on its first line.
     */
    private OrderReviewResponse product;

    public ReviewListItem(Context context) {
        super(context);
        initialSetup(context);
    }

    public ReviewListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialSetup(context);
    }

    public ReviewListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialSetup(context);
    }

    private void initialSetup(Context context) {

        mContext = context;

        LayoutInflater inf = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the layout's children children of the row, which is the
        // tree ButterKnife.bind(this) searches.
        inf.inflate(R.layout.component_review_list_item, this, true);
        ButterKnife.bind(this);

        // Sets all four paddings, so the left, top and right become zero and only a bottom gap
        // separates stacked rows.
        setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.margin_medium));

        // Gives the opinion field's keyboard a Done action instead of moving on to another field.
        mOpinion.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    public void setData(OrderReviewResponse product) {
        this.product = product;
        setImage(product.getImgPath());
        setSize(product.getSize());

        mName.setText(product.getDescription());
        mCod.setText("Cod: " + product.getCode());
    }

    private void setImage(String data) {
        String img = ImageHelper.getInstance().getImageRightSize(data, 7);

        PicassoHelper.loadImageFitCenter(mImage, img, mContext);
    }

    private void setSize(String size) {
        // A null or empty size hides the label, so no bare "Tam: " prefix shows, and GONE also
        // removes the space it would take.
        if (size == null || size.isEmpty()) {
            mSize.setVisibility(GONE);
        } else {
            mSize.setVisibility(VISIBLE);
            mSize.setText("Tam: " + size);
        }
    }

    /**
     * Builds a new request on each call from the current state of the controls, so it reflects
     * whatever the user has changed since setData.
     */
    public ProductReviewRequest getReview() {
        ProductReviewRequest prr = new ProductReviewRequest();

        prr.setProductCode(product.getCode());
        prr.setSize(product.getSize());
        prr.setReviewProductComment(mOpinion.getText());
        // Each grade is null when its group has no checked button.
        prr.setReviewProductGrade(getSelectedRadioButtonIndex(mProductReview));
        prr.setReviewProductWidthGrade(getSelectedRadioButtonIndex(mWidth));
        prr.setReviewProductHeightGrade(getSelectedRadioButtonIndex(mLength));

        return prr;
    }

    // 1-based position of the checked button in the group, or null when nothing is checked
    private Integer getSelectedRadioButtonIndex(RadioGroup radioGroup) {
        // With nothing checked the id is -1, findViewById finds no view for it, and the method
        // returns null.
        int radioButtonID = radioGroup.getCheckedRadioButtonId();
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(radioButtonID);

        if (radioButton != null) {
            // indexOfChild counts the group's direct children, so a checked third child gives
            // index 2 and a grade of 3.
            return radioGroup.indexOfChild(radioButton) + 1;
        } else {
            return null;
        }
    }
}
