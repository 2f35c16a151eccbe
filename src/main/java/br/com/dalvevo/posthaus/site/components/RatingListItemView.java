/*
 * Renders one product review: a title, a body capped at four lines with an optional "read more"
 * control, a star rating and an optional row of size details. The view either inflates its own
 * layout or adopts a caller-supplied view, and ButterKnife binds the fields in both cases. setData
 * fills everything, posting the title width and button visibility work so it runs once layout has
 * measured the views. Detaching from the window unbinds the fields, which is why the posted work
 * checks them for null first.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.commons.SizeGroupRating;
import br.com.dalvevo.posthaus.site.utils.Helpers.ExpandCollapseTextViewHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.FadeEffectHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.TextMeasurementHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

public class RatingListItemView extends RelativeLayout {

    /**
     * Shared by setupBody as the line limit and by setupButton as the threshold for showing the
     * button.
     */
    private static int MAX_BODY_LINES = 4;

    @Bind(R.id.component_rating_list_item_view_title)
    CustomTextView titleTextView;

    @Bind(R.id.component_rating_list_item_view_body)
    CustomTextView bodyTextView;

    @Bind(R.id.component_rating_list_item_view_rating)
    RatingView ratingView;

    @Bind(R.id.component_rating_list_item_view_button)
    CustomLinkButton readMoreButton;

    @Bind(R.id.component_rating_list_item_view_size)
    CustomTextView componentRatingSize;

    @Bind(R.id.component_rating_list_item_view_width)
    CustomTextView componentRatingWidth;

    @Bind(R.id.component_rating_list_item_view_length)
    CustomTextView componentRatingLength;

    @Bind(R.id.component_rating_list_item_view_container_sizes)
    LinearLayout componentRatingContainerSizes;

    private int initialBodyTextViewHeight;
    private Context context;

    public RatingListItemView(Context context) {
        super(context);
        init(context);
    }

    public RatingListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RatingListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Adds the given view instead of inflating the layout, and binds against that view, so it must
     * contain every bound id.
     */
    public RatingListItemView(Context context, View view) {
        super(context);
        init(context, view);
    }

    /**
     * Unbinding nulls every bound field, so any code that runs after detach has to guard against
     * null.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }

    private void init(Context context){
        this.context = context;

        // Binding has to come after the inflate, because the ids only exist once the layout has
        // been attached to this view.
        LayoutInflater.from(this.context).inflate(R.layout.component_rating_list_item_view, this, true);
        setupRootView();
        ButterKnife.bind(this);
    }

    private void init(Context context, View view) {
        this.context = context;

        setupRootView();

        addView(view);

        ButterKnife.bind(this, view);
    }

    private void setupRootView() {

    }

    private void setupRatingView(int rating) {
        ratingView.setRating(rating);
    }

    /**
     * The three texts are set even when the group is invalid and the container is hidden.
     */
    private void setupSizeGroup(SizeGroupRating sizeGroup) {
        int visibility = sizeGroup.isValid() ? VISIBLE : GONE;
        componentRatingContainerSizes.setVisibility(visibility);
        componentRatingSize.setText(sizeGroup.getSize());
        componentRatingWidth.setText(sizeGroup.getWidth());
        componentRatingLength.setText(sizeGroup.getLength());
    }

    /**
     * Posted because getWidth() is zero before layout. The title may use the row width minus the
     * stars and a medium margin; e.g. 1000 − 300 − 32 leaves a max width of 668 px.
     */
    private void setupTitle(final String text){
        post(new Runnable() {
            @Override
            public void run() {
                if (ratingView == null || titleTextView == null) {
                    return;
                }
                int totalWidthSize = getWidth();
                int ratingViewWidth = ratingView.getWidth();
                int paddingRight = getResources().getDimensionPixelSize(R.dimen.margin_medium);

                titleTextView.setMaxWidth(totalWidthSize - ratingViewWidth - paddingRight);
                titleTextView.setText(text);

            }
        });
    }

    /**
     * The view's height is first set to the height of the bounds TextMeasurementHelper computes
     * for the text at the current size. Then it is limited to MAX_BODY_LINES lines, with an
     * ellipsis at the end.
     */
    private void setupBody(String text) {
        Rect textRect = TextMeasurementHelper.getTextBounds(Paint.Align.LEFT, text , bodyTextView.getTextSize());
        int textHeight = textRect.height();
        bodyTextView.setHeight(textHeight);
        bodyTextView.setEllipsize(TextUtils.TruncateAt.END);
        bodyTextView.setMaxLines(MAX_BODY_LINES);
        bodyTextView.setText(text);
    }

    /**
     * Posted so the body has a Layout to inspect; without one the button's visibility is left
     * unchanged.
     */
    private void setupButton(final String body) {
        readMoreButton.post(new Runnable() {
            @Override
            public void run() {
                if (bodyTextView == null || readMoreButton == null) {
                    return;
                }

                if (bodyTextView.getLayout() == null) {
                    return;
                }

                int lineCount = bodyTextView.getLayout().getLineCount();

                // The button is shown when the text needs more than four lines or the last
                // laid-out line was cut; e.g. four lines whose fourth has an ellipsis shows it,
                // three whole lines hide it.
                final boolean shouldShowReadMoreButton = lineCount > MAX_BODY_LINES
                        || (lineCount > 0 && bodyTextView.getLayout().getEllipsisCount(lineCount - 1) > 0);

                readMoreButton.setVisibility(shouldShowReadMoreButton ? VISIBLE : GONE);

                initialBodyTextViewHeight = bodyTextView.getHeight();
            }
        });

        // A tap expands the body past its line limit and fades the button out, so the button is
        // used once per bind.
        readMoreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpandCollapseTextViewHelper.expandCollapsedByMaxLines(bodyTextView);
                FadeEffectHelper.fadeOutView(readMoreButton);
            }
        });
    }

    /**
     * Body runs before the posted title and button work, so its height and line limit are already
     * set when the button's runnable inspects the layout.
     */
    public void setData(String title, String body, int rating, SizeGroupRating sizeGroup) {
        setupBody(body);
        setupTitle(title);

        setupRatingView(rating);

        setupSizeGroup(sizeGroup);

        setupButton(body);
    }

    /**
     * Rebinds the fields to views inside rootView before filling them, so one item object can
     * populate a recycled row's views.
     */
    public void setDataViewHolder(String title, String body, int rating, SizeGroupRating groupSizes, View rootView) {
        ButterKnife.bind(this, rootView);
        setData(title, body, rating, groupSizes);
    }

}
