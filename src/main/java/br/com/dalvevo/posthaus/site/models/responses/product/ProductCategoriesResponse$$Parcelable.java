/*
 * Converts a ProductCategoriesResponse to and from an Android Parcel using Parceler's
 * IdentityCollection, so an instance reached twice is written once and afterwards referred to only
 * by its key. writeToParcel and CREATOR each start a fresh collection and call the static write or
 * read. Those methods pass each subcategory and the filter, with the same collection, to the
 * SubCategory and Filter wrappers, so keys stay consistent across the whole tree. read must
 * consume values in exactly the order write emits them: instance key, subcategory count or -1,
 * each subcategory, filter, name, imageCategory.
 */
package br.com.dalvevo.posthaus.site.models.responses.product;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.dalvevo.posthaus.site.models.commons.Filter;
import br.com.dalvevo.posthaus.site.models.commons.Filter$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductCategoriesResponse$$Parcelable implements Parcelable, ParcelWrapper<ProductCategoriesResponse> {

    /**
     * Wrapped instance; getParcel hands it back unchanged and writeToParcel serializes it.
     */
    private ProductCategoriesResponse productCategoriesResponse;

    public ProductCategoriesResponse$$Parcelable(ProductCategoriesResponse productCategoriesResponse) {
        this.productCategoriesResponse = productCategoriesResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write means instances are only deduplicated
        // within this one parcel.
        write(productCategoriesResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(ProductCategoriesResponse productCategoriesResponse, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey yields -1 for an instance not yet written through this collection; otherwise only
        // the earlier key is written, and read resolves it to the object it already built.
        int key = identityCollection.getKey(productCategoriesResponse);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put registers the instance and returns a fresh key, written ahead of the fields so
            // read can register the rebuilt object under that same key.
            parcel.writeInt(identityCollection.put(productCategoriesResponse));
            // A null list is written as -1 and an empty one as 0, so read can restore null and
            // empty separately; two subcategories give the count 2 followed by both entries.
            if (productCategoriesResponse.subCategories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(productCategoriesResponse.subCategories.size());
                Iterator<ProductCategoriesResponse.SubCategory> iterator = productCategoriesResponse.subCategories.iterator();

                while (iterator.hasNext()) {
                    ProductCategoriesResponse.SubCategory subCategory = iterator.next();
                    ProductCategoriesResponse$SubCategory$$Parcelable.write(subCategory, parcel, flags, identityCollection);
                }
            }

            // The filter goes through its own wrapper with the shared collection, and its place
            // after the list must match the order in read.
            Filter$$Parcelable.write(productCategoriesResponse.filter, parcel, flags, identityCollection);
            parcel.writeString(productCategoriesResponse.name);
            parcel.writeString(productCategoriesResponse.imageCategory);
        }
    }

    /**
     * No file descriptors or other special objects are flagged.
     */
    public int describeContents() {
        return 0;
    }

    public ProductCategoriesResponse getParcel() {
        return this.productCategoriesResponse;
    }

    public static ProductCategoriesResponse read(Parcel parcel, IdentityCollection identityCollection) {
        int key = parcel.readInt();
        // A known key is either a finished instance, returned as is, or one still reserved,
        // meaning the data loops back into an object under construction, so deserialization stops
        // with ParcelerRuntimeException.
        if (identityCollection.containsKey(key)) {
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ProductCategoriesResponse) identityCollection.get(key);
            }
        } else {
            // Reserving a key and storing the empty instance before reading children lets nested
            // references to it resolve while its fields are still being filled.
            int key1 = identityCollection.reserve();
            ProductCategoriesResponse productCategoriesResponse = new ProductCategoriesResponse();
            identityCollection.put(key1, productCategoriesResponse);
            int size = parcel.readInt();
            List<ProductCategoriesResponse.SubCategory> list;
            // A negative count restores a null list, matching the -1 that write emits for null.
            if (size < 0) list = null;
            else {
                list = new ArrayList<>(size);
                for (int i = 0; i < size; ++i) {
                    ProductCategoriesResponse.SubCategory subCategory =
                            ProductCategoriesResponse$SubCategory$$Parcelable.read(parcel, identityCollection);
                    list.add(subCategory);
                }
            }

            productCategoriesResponse.subCategories = list;
            Filter filter =  Filter$$Parcelable.read(parcel, identityCollection);
            productCategoriesResponse.filter = filter;
            productCategoriesResponse.name = parcel.readString();
            productCategoriesResponse.imageCategory = parcel.readString();
            ProductCategoriesResponse productCategoriesResponse1 = productCategoriesResponse;
            // Once filled, the instance is also stored under the key read from the parcel, so
            // later back-references carrying that key return this object.
            identityCollection.put(key, productCategoriesResponse1);
            return productCategoriesResponse1;
        }
    }

    /**
     * Android rebuilds the wrapper through this creator; each call reads with a fresh
     * IdentityCollection, mirroring writeToParcel.
     */
    public static final Creator<ProductCategoriesResponse$$Parcelable> CREATOR = new Creator<ProductCategoriesResponse$$Parcelable>() {
        public ProductCategoriesResponse$$Parcelable createFromParcel(Parcel in) {
            return new ProductCategoriesResponse$$Parcelable(ProductCategoriesResponse$$Parcelable.read(in, new IdentityCollection()));
        }

        public ProductCategoriesResponse$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new ProductCategoriesResponse$$Parcelable[size];
        }
    };
}
