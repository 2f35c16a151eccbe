/*
 * Parcels a ProductCategoriesResponse.SubClass, the leaf of the category tree, which has no child
 * list. write emits the instance key followed by the filter, name and imageCategory, and read
 * consumes them in the same order. Both can be called with a collection shared by the SubCategory
 * wrapper, so a subclass appearing twice is stored once and restored as the same object.
 */
package br.com.dalvevo.posthaus.site.models.responses.product;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.dalvevo.posthaus.site.models.commons.Filter;
import br.com.dalvevo.posthaus.site.models.commons.Filter$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductCategoriesResponse$SubClass$$Parcelable implements Parcelable, ParcelWrapper<ProductCategoriesResponse.SubClass> {

    private ProductCategoriesResponse.SubClass subClass;

    public ProductCategoriesResponse$SubClass$$Parcelable(ProductCategoriesResponse.SubClass subClass) {
        this.subClass = subClass;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Standalone writes use a new collection, so deduplication covers only this parcel.
        write(subClass, parcel, flags, new IdentityCollection());
    }

    public static void write(ProductCategoriesResponse.SubClass subClass, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this subclass was already written, so only its key goes out.
        int key = identityCollection.getKey(subClass);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // The new key is written first so read can register the object before reading its
            // fields.
            parcel.writeInt(identityCollection.put(subClass));
            // The filter comes before both strings, and read relies on that order.
            Filter$$Parcelable.write(subClass.filter, parcel, flags, identityCollection);
            parcel.writeString(subClass.name);
            parcel.writeString(subClass.imageCategory);
        }
    }

    public int describeContents() {
        return 0;
    }

    public ProductCategoriesResponse.SubClass getParcel() {
        return this.subClass;
    }

    public static ProductCategoriesResponse.SubClass read(Parcel parcel, IdentityCollection identityCollection) {
        int key = parcel.readInt();
        // A known key returns the earlier object; a key still reserved shows the object is
        // referenced while being built, and a ParcelerRuntimeException is thrown.
        if (identityCollection.containsKey(key)) {
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ProductCategoriesResponse.SubClass) identityCollection.get(key);
            }
        } else {
            // The empty subclass is registered under a reserved key before the filter is read, so
            // a reference back to it can resolve.
            int key1 = identityCollection.reserve();
            ProductCategoriesResponse.SubClass subClass = new ProductCategoriesResponse.SubClass();
            identityCollection.put(key1, subClass);
            // Read order is filter, name, imageCategory, exactly as written.
            Filter filter =  Filter$$Parcelable.read(parcel, identityCollection);
            subClass.filter = filter;
            subClass.name = parcel.readString();
            subClass.imageCategory = parcel.readString();
            ProductCategoriesResponse.SubClass subClass1 = subClass;
            // The completed subclass is also stored under the parcel's key for later
            // back-references.
            identityCollection.put(key, subClass1);
            return subClass1;
        }
    }

    /**
     * Creates the wrapper from a parcel with a fresh collection and builds a new-array helper for
     * Parcelable.
     */
    public static final Creator<ProductCategoriesResponse$SubClass$$Parcelable> CREATOR = new Creator<ProductCategoriesResponse$SubClass$$Parcelable>() {
        public ProductCategoriesResponse$SubClass$$Parcelable createFromParcel(Parcel in) {
            return new ProductCategoriesResponse$SubClass$$Parcelable(ProductCategoriesResponse$SubClass$$Parcelable.read(in, new IdentityCollection()));
        }

        public ProductCategoriesResponse$SubClass$$Parcelable[] newArray(int size) {
            return new ProductCategoriesResponse$SubClass$$Parcelable[size];
        }
    };
}
