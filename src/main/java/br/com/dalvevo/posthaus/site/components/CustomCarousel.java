/*
 * Image carousel widget that inflates a slider with a page indicator, sets the slider height to
 * screen width times a ratio read from XML, and fills it with one slide per item. Every
 * constructor goes through initialSetup, which inflates and binds the views, reads the ratio, then
 * posts the height change. setImages replaces all slides: items that are
 * CustomCarouselItemPresenter with a video URL become video slides, and the rest become image
 * slides whose clicks reach the listener with the current index and its model. Moves to the right
 * jump directly, moves to the left step back one slide at a time, and unanimated moves are
 * re-synced afterwards.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.presenters.CustomCarouselItemPresenter;
import br.com.dalvevo.posthaus.site.models.view.CustomCarouselItemModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.daimajia.slider.library.Transformers.DefaultTransformer;

import java.util.ArrayList;

public class CustomCarousel extends RelativeLayout implements BaseSliderView.OnSliderClickListener {

    /**
     * Filled by ButterKnife.bind in initialSetup and set back to null on unbind, which is why the
     * posted runnables check mCarousel for null.
     */
    @Bind(R.id.component_custom_carousel_carousel) SliderLayout mCarousel;
    @Bind(R.id.component_custom_carousel_indicator) PagerIndicator mIndicator;

    /**
     * Indexed by the slider's current position in onSliderClick, so it must keep the same order as
     * the slides; video items stay in the list, which keeps the positions aligned.
     */
    private ArrayList<CustomCarouselItemModel> mData;
    private AttributeSet mAttrs;
    /**
     * Height-to-width factor; it is 1 when the XML attribute is absent, and a screen 1080 px wide
     * with ratio 0.5 gives a 540 px slider.
     */
    private float mRatio;
    private CustomCarouselListener mListener;
    private Resources mResources;

    public CustomCarousel(Context context) {
        super(context);

        initialSetup(context, null, 0);
    }

    public CustomCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialSetup(context, attrs, 0);
    }

    public CustomCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialSetup(context, attrs, defStyleAttr);
    }

    public ArrayList<CustomCarouselItemModel> getImages() {
        return mData;
    }

    public void setImages(ArrayList<CustomCarouselItemModel> images) {
        this.mData = images;

        // A null list throws here. An empty list takes the else branch and leaves the indicator
        // visible. A single item gets a transformer with no per-page effect and a hidden
        // indicator.
        if (mData.size() == 1) {
            disableScroll();
            mIndicator.setVisibility(View.GONE);
        } else {
            mCarousel.setPagerTransformer(false, new DefaultTransformer());
            mIndicator.setVisibility(View.VISIBLE);
        }

        // Existing slides are dropped first, so a repeated call replaces the content instead of
        // appending to it.
        mCarousel.removeAllSliders();

        for (final CustomCarouselItemModel image : images) {
            if (image instanceof CustomCarouselItemPresenter) {
                CustomCarouselItemPresenter imagePresenter = (CustomCarouselItemPresenter) image;
                // Video slides get no click listener here, so clicks on them never reach
                // onSliderClick through this class.
                if (imagePresenter.getVideoUrl() != null) {
                    CustomVideoSliderView customVideoSliderView = new CustomVideoSliderView(getContext(), imagePresenter.getVideoUrl());
                    mCarousel.addSlider(customVideoSliderView);
                    continue;
                }
            }
            final DefaultSliderView defaultSliderView = new DefaultSliderView(getContext());
            defaultSliderView.image(image.getImageUrl());
            defaultSliderView.setOnSliderClickListener(this);
            mCarousel.addSlider(defaultSliderView);
        }
    }

    private void disableScroll() {
        mCarousel.setPagerTransformer(false, new BaseTransformer() {
            @Override
            protected void onTransform(View view, float v) {
                // Nothing here
            }
        });
    }

    public int getCurrentPosition() {
        return mCarousel.getCurrentPosition();
    }

    public void setCurrentPosition(final int position, final boolean slideAnimation) {
        slideManuallyIfNeeded(position, slideAnimation);
        // An unanimated move is followed by a posted next/previous step so the slider shows the
        // new position.
        if (!slideAnimation)
            reloadCurrentPosition();
    }

    private void slideManuallyIfNeeded(int position, final boolean slideAnimation) {
        int currentPosition = mCarousel.getCurrentPosition();
        // The sign of current minus target picks the direction. Current 1 and target 3 gives -2,
        // so it jumps straight to 3. Current 3 and target 1 gives 2, so it calls movePrevPosition
        // twice. Equal positions do nothing.
        boolean shouldSlideToRight = (currentPosition - position) < 0;
        boolean shouldSlideToLeft = (currentPosition - position) > 0;
        if (shouldSlideToRight) {
            mCarousel.setCurrentPosition(position, slideAnimation);
        } else if (shouldSlideToLeft) {
            int distance = Math.abs(currentPosition - position);
            for (int i = 0; i < distance; i++) {
                mCarousel.movePrevPosition(slideAnimation);
            }
        }
    }

    // Once the widget is drawn, moves forward and back again without animation
    // to refresh the current position
    private void reloadCurrentPosition() {
        // Posting defers the steps until queued layout work has run; the null check covers the
        // views being unbound in the meantime.
        mCarousel.post(new Runnable() {
            @Override
            public void run() {
                if (mCarousel != null) {
                    mCarousel.moveNextPosition(false);
                    mCarousel.movePrevPosition(false);
                }
            }
        });
    }

    private void initialSetup(Context context, AttributeSet attrs, int defStyleAttr) {
        this.mAttrs = attrs;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true makes the layout's views children of this widget, and
        // that must happen before ButterKnife.bind searches this hierarchy by id.
        inflater.inflate(R.layout.component_custom_carousel, this, true);
        ButterKnife.bind(this);

        setBackgroundColor(ContextCompat.getColor(context, R.color.color_gray_lighter));

        // Needs mAttrs, assigned above, and must run before setupCarousel so mRatio is set when
        // the posted height is computed.
        getXmlResources(context);
        setupCarousel();
    }

    private void getXmlResources(Context context) {
        if (mResources == null) {
            mResources = getResources();
        }

        TypedArray attributesFromXmlLayout;
        // With the one-argument constructor mAttrs is null, and the returned array then holds only
        // defaults, so the ratio becomes 1.
        attributesFromXmlLayout = context.obtainStyledAttributes(mAttrs, R.styleable.CustomCarousel);

        if (attributesFromXmlLayout != null) {
            // Index 0 is the first attribute of the CustomCarousel styleable.
            mRatio = attributesFromXmlLayout.getFloat(0, 1f);
            attributesFromXmlLayout.recycle();
        }
    }

    private void setupCarousel() {
        mCarousel.setCustomIndicator(mIndicator);
        // The layout params are set in a posted task; their height comes from
        // getMyHeightForCurrentRatio.
        mCarousel.post(new Runnable() {
            @Override
            public void run() {
                if (mCarousel != null) {
                    mCarousel.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getMyHeightForCurrentRatio()));
                }
            }
        });
        // With auto-cycling stopped, slides change only by swiping or by setCurrentPosition.
        mCarousel.stopAutoCycle();
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // mData.get throws if the list is shorter than the slide count.
        int index = mCarousel.getCurrentPosition();

        // Before trying to call the listener, need to make sure it is not null
        if (mListener != null) {
            mListener.onImageClick(this, index, mData.get(index));
        }
    }

    public void setListener(CustomCarouselListener listener) {
        this.mListener = listener;
    }

    public interface CustomCarouselListener {
        void onImageClick(CustomCarousel carousel, int position, CustomCarouselItemModel model);
    }

    /**
     * Uses the full display width rather than this view's width, and the cast truncates, so a
     * width of 720 with ratio 0.75 gives 540.
     */
    public int getMyHeightForCurrentRatio() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        return (int) (width * mRatio);
    }
}
