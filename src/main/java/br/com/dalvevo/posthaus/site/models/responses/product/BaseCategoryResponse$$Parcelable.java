/*
 * Parcels a BaseCategoryResponse for Android through Parceler and nests its Filter through
 * Filter$$Parcelable. Writing and reading each pass one IdentityCollection down to the nested
 * Filter call, so identities stay consistent across both objects. For a new object the layout is
 * an identity int, the Filter's own block, then the name and imageCategory strings. read takes
 * these in the same order, so write and read must change together. Fields are accessed directly,
 * because they are package-private and this class sits in the same package.
 */
package br.com.dalvevo.posthaus.site.models.responses.product;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.dalvevo.posthaus.site.models.commons.Filter$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BaseCategoryResponse$$Parcelable implements Parcelable, ParcelWrapper<br.com.dalvevo.posthaus.site.models.responses.product.BaseCategoryResponse>
{
  private br.com.dalvevo.posthaus.site.models.responses.product.BaseCategoryResponse baseCategoryResponse;

  public BaseCategoryResponse$$Parcelable(br.com.dalvevo.posthaus.site.models.responses.product.BaseCategoryResponse baseCategoryResponse$$3)
  {
    baseCategoryResponse = baseCategoryResponse$$3;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags)
  {
    write(baseCategoryResponse, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(br.com.dalvevo.posthaus.site.models.responses.product.BaseCategoryResponse baseCategoryResponse$$3, android.os.Parcel parcel$$0, int flags, org.parceler.IdentityCollection $$collection)
  {
    int identity$$ = $$collection.getKey(baseCategoryResponse$$3);
    // -1 means this category is not yet in the collection. Otherwise only its identity is written
    // and the reader returns the instance it already rebuilt.
    if (identity$$ != -1)
    {
      parcel$$0.writeInt(identity$$);
    }
    else
    {
      parcel$$0.writeInt($$collection.put(baseCategoryResponse$$3));
      // The same collection is passed so the nested Filter write shares identity tracking with
      // this category.
      Filter$$Parcelable.write(baseCategoryResponse$$3.filter, parcel$$0, flags, $$collection);
      // name is written before imageCategory, the reverse of their declaration order. read follows
      // this written order, not the declaration order.
      parcel$$0.writeString(baseCategoryResponse$$3.name);
      parcel$$0.writeString(baseCategoryResponse$$3.imageCategory);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public BaseCategoryResponse getParcel()
  {
    return baseCategoryResponse;
  }

  public static final Parcelable.Creator<br.com.dalvevo.posthaus.site.models.responses.product.BaseCategoryResponse$$Parcelable> CREATOR = new Parcelable.Creator<br.com.dalvevo.posthaus.site.models.responses.product.BaseCategoryResponse$$Parcelable>()
  {
    @Override
    public br.com.dalvevo.posthaus.site.models.responses.product.BaseCategoryResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$0)
    {
      return new br.com.dalvevo.posthaus.site.models.responses.product.BaseCategoryResponse$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public br.com.dalvevo.posthaus.site.models.responses.product.BaseCategoryResponse$$Parcelable[] newArray(int size)
    {
      return new br.com.dalvevo.posthaus.site.models.responses.product.BaseCategoryResponse$$Parcelable[size];
    }
  };

  public static br.com.dalvevo.posthaus.site.models.responses.product.BaseCategoryResponse read(Parcel parcel$$0, IdentityCollection $$collection)
  {
    int identity$$ = parcel$$0.readInt();
    // A known identity returns the earlier instance. A slot that is still reserved means a loop,
    // and reading aborts with ParcelerRuntimeException.
    if ($$collection.containsKey(identity$$))
    {
      if ($$collection.isReserved(identity$$)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (br.com.dalvevo.posthaus.site.models.responses.product.BaseCategoryResponse) $$collection.get(identity$$);
    }
    else
    {
      // The new instance is stored under a reserved key before its fields are read, so the nested
      // Filter read, which shares the collection, sees it as present rather than missing.
      int i$$ = $$collection.reserve();
      br.com.dalvevo.posthaus.site.models.responses.product.BaseCategoryResponse baseCategoryResponse$$2 = new br.com.dalvevo.posthaus.site.models.responses.product.BaseCategoryResponse();
      $$collection.put(i$$, baseCategoryResponse$$2);
      // The Filter block must be consumed before the two strings, because write placed it first.
      baseCategoryResponse$$2.filter = Filter$$Parcelable.read(parcel$$0, $$collection);
      baseCategoryResponse$$2.name = parcel$$0.readString();
      baseCategoryResponse$$2.imageCategory = parcel$$0.readString();
      // The finished instance is also recorded under the identity read from the parcel, so later
      // references to that identity return it.
      $$collection.put(identity$$, baseCategoryResponse$$2);
      return baseCategoryResponse$$2;
    }
  }
}
