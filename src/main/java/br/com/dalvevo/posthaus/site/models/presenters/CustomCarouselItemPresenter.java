package br.com.dalvevo.posthaus.site.models.presenters;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.dalvevo.posthaus.site.models.view.CustomCarouselItemModel;

/**
 * Carousel item that is an image or, when videoUrl is set, a video. Strings are written in the
 * order name, image URL, video URL, and read back in that same order.
 */
public class CustomCarouselItemPresenter implements CustomCarouselItemModel {

    public static final Parcelable.Creator<CustomCarouselItemPresenter> CREATOR
            = new Parcelable.Creator<CustomCarouselItemPresenter>() {
        public CustomCarouselItemPresenter createFromParcel(Parcel in) {
            return new CustomCarouselItemPresenter(in.readString(), in.readString(), in.readString());
        }

        public CustomCarouselItemPresenter[] newArray(int size) {
            return new CustomCarouselItemPresenter[size];
        }
    };

    private String mName;
    private String mImageUrl;
    private String mVideoUrl;

    public CustomCarouselItemPresenter(String name, String imageUrl, String videoUrl) {
        this.mName = name;
        this.mImageUrl = imageUrl;
        this.mVideoUrl = videoUrl;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getImageUrl() {
        return mImageUrl;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mImageUrl);
        dest.writeString(mVideoUrl);
    }
}
