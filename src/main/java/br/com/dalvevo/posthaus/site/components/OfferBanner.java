/*
 * A dismissible promotional banner. setData stores the model and starts an asynchronous Picasso
 * load. When the bitmap arrives it is shown in the banner, and the container slides up only if
 * allowSlide was called and denySlide was not called since. When the load fails the container is
 * hidden. Clicks on the banner or container pass the model's filter or search words to the
 * listener, and the close button reports to the listener.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.commons.Filter;
import br.com.dalvevo.posthaus.site.models.view.OfferBannerModel;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class OfferBanner extends RelativeLayout {

    OfferBannerListener listener;
    OfferBannerModel offerBannerModel;

    @Bind(R.id.component_offer_banner_banner) ImageView banner;
    @Bind(R.id.component_offer_banner_container) RelativeLayout container;

    /**
     * Read only when the bitmap finishes loading, so allowSlide or denySlide must be called before
     * then to affect that load.
     */
    private boolean isAllowShowBanner;
    private Target target;

    public interface OfferBannerListener{
        void closeBannerClicked();
        void onSelectedOfferWithFilters(Filter filter);
        void onSelectedOfferWithSearch(String word);
    }

    public OfferBanner(@NonNull Context context) {
        super(context);
        initialSetup();
    }

    public OfferBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialSetup();
    }

    public OfferBanner(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialSetup();
    }

    private void initialSetup(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_offer_banner, this, true);
        ButterKnife.bind(this);
    }


    /**
     * A null model is ignored, so the previous model and image stay in place.
     */
    public void setData(OfferBannerModel offerBannerModel) {
        if (offerBannerModel != null) {
            this.offerBannerModel = offerBannerModel;
            setImage();
        }
    }

    public void allowSlide(){
        isAllowShowBanner = true;
    }

    public void denySlide(){
        isAllowShowBanner = false;
    }

    /**
     * Each call replaces the field with a new target, so only the latest load keeps a strong
     * reference.
     */
    private void setImage(){
        // The target is held in a field so it stays reachable while Picasso keeps only a weak
        // reference to it until the load completes.
        target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Drawable d = new BitmapDrawable(getResources(), bitmap);
                banner.setImageDrawable(d);
                // When showing is not allowed, the image is still set but the container's
                // visibility is left unchanged.
                if (isAllowShowBanner){
                    slideToTop();
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                container.setVisibility(GONE);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.with(getContext()).load(offerBannerModel.getImage()).into(target);

    }


    public void setListener(OfferBannerListener listener) {
        this.listener = listener;
    }


    /**
     * After the slide-down animation starts, the container is set INVISIBLE, so it keeps its
     * layout space. hide uses GONE instead, which removes the space.
     */
    public void slideToBottom(){
        Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        container.startAnimation(slideDown);
        container.setVisibility(INVISIBLE);
    }

    public void hide(){
        container.setVisibility(GONE);
    }

    private void slideToTop(){
        Animation slideTop = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        container.startAnimation(slideTop);
        container.setVisibility(VISIBLE);
    }

    @OnClick({R.id.component_offer_banner_container, R.id.component_offer_banner_banner})
    public void onOfferBannerClicked(){
        // Nothing happens unless a model is set, the model is a filter offer and a listener is
        // present.
        if (offerBannerModel != null && offerBannerModel.isFilter() && listener != null){
            Filter filter = offerBannerModel.getFilter();
            String searchWords = filter.getSearchWords();
            // Empty or null search words send the whole filter; otherwise only the search words
            // are sent, for example "shoes" goes to onSelectedOfferWithSearch.
            if (TextUtils.isEmpty(searchWords)){
                listener.onSelectedOfferWithFilters(filter);
            }else {
                listener.onSelectedOfferWithSearch(searchWords);
            }
        }
    }

    @OnClick({R.id.component_offer_banner_close})
    public void onCloseClicked(){
        if (listener != null){
            listener.closeBannerClicked();
        }
    }
}
