/*
 * A carousel entry with an image URL and a name that Android can pass between components as a
 * Parcelable. writeToParcel writes the two strings, and the Parcel constructor reads them back in
 * the same order. CREATOR calls that constructor to rebuild instances.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.dalvevo.posthaus.site.models.view.CustomCarouselItemModel;

public class SampleCustomCarouselItemModel implements CustomCarouselItemModel {

  /**
   * Android looks up this static CREATOR field by name when unparcelling, so it must stay public,
   * static and named exactly CREATOR.
   */
  public static final Parcelable.Creator<SampleCustomCarouselItemModel> CREATOR
      = new Parcelable.Creator<SampleCustomCarouselItemModel>() {
    public SampleCustomCarouselItemModel createFromParcel(Parcel in) {
      return new SampleCustomCarouselItemModel(in);
    }

    public SampleCustomCarouselItemModel[] newArray(int size) {
      return new SampleCustomCarouselItemModel[size];
    }
  };
  private String mImageUrl;
  private String mName;

  public SampleCustomCarouselItemModel(String imageUrl, String name) {
    this.mImageUrl = imageUrl;
    this.mName = name;
  }

  @Override
  public String getImageUrl() {
    return mImageUrl;
  }

  @Override
  public String getName() {
    return mName;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Must read fields in exactly the order writeToParcel writes them, image URL then name; swapping
   * the reads would exchange the two values.
   */
  protected SampleCustomCarouselItemModel(Parcel in) {
    mImageUrl = in.readString();
    mName = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mImageUrl);
    dest.writeString(mName);
  }
}
