/*
 * Shows a placeholder image and action button above a product carousel, as one inflated
 * LinearLayout. Construction inflates the layout, binds the child views and routes button taps to
 * a CustomPlaceholder.PlaceholderListener set later through setButtonListener. Carousel work is
 * handed straight to the bound ProductCarouselGridWrapper: setData makes this whole view visible
 * and passes the items on, while the loading state and the carousel listener are forwarded
 * unchanged.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.ProductCarouselGridItemModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class CustomPlaceholderList extends LinearLayout {

    @Bind(R.id.placeholder_list_image) ImageView placeholderListImage;

    @Bind(R.id.placeholder_list_button) CustomButton placeholderListButton;

    @Bind(R.id.placeholder_list_title_product_carousel) CustomTextView placeholderListTitleProductCarousel;

    @Bind(R.id.placeholder_list_product_carousel) ProductCarouselGridWrapper placeholderListProductCarousel;

    @Bind(R.id.placeholder_list_product_carousel_container) LinearLayout placeholderListProductCarouselContainer;

    ProductGrid.ProductGridListener productListener;

    /**
     * Checked on each tap, so it may be set after construction; while it is null, taps are
     * ignored.
     */
    CustomPlaceholder.PlaceholderListener listener;

    public CustomPlaceholderList(Context context) {
        super(context);
        init();
    }

    public CustomPlaceholderList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomPlaceholderList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Binding must follow inflation, since the bound ids exist only in the inflated layout, and
     * the button's click listener can be attached only once the button field is bound.
     */
    private void init(){

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.component_placeholder_list, this, true);

        ButterKnife.bind(this);

        placeholderListButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onPlaceholderButtonClick();
            }
        });
    }

    public void setData(ArrayList<ProductCarouselGridItemModel> data){
        // Visibility is forced on here, so a caller that hid this view gets it back as soon as it
        // has data.
        this.setVisibility(VISIBLE);
        placeholderListProductCarousel.setData(data);
    }

    public void setProductCarouselLoadingState() {
        placeholderListProductCarousel.setLoadingState();
    }

    public ProductCarouselGridWrapper getProductCarousel() {
        return placeholderListProductCarousel;
    }

    public void setProductCarouselListener(ProductCarouselGrid.ProductCarouselGridListener listener) {
        placeholderListProductCarousel.setProductCarouselGridListener(listener);
    }

    public void setButtonListener(CustomPlaceholder.PlaceholderListener listener) {
        this.listener = listener;
    }


}
