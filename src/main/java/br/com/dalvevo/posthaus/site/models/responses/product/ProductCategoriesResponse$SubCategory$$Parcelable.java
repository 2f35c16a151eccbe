/*
 * Writes and reads one ProductCategoriesResponse.SubCategory in a Parcel, and is called both on
 * its own and from the top-level response wrapper with a shared IdentityCollection. write emits
 * the instance key, then the subClasses count (or -1) with each SubClass through its wrapper, then
 * the filter, name and imageCategory. read takes the same values in the same order, so a change to
 * either method needs the matching change in the other. Repeated instances become a single key in
 * the parcel.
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

public class ProductCategoriesResponse$SubCategory$$Parcelable implements Parcelable, ParcelWrapper<ProductCategoriesResponse.SubCategory> {

    /**
     * Wrapped subcategory returned by getParcel and serialized by writeToParcel.
     */
    private ProductCategoriesResponse.SubCategory subCategory;

    public ProductCategoriesResponse$SubCategory$$Parcelable(ProductCategoriesResponse.SubCategory SubCategory) {
        this.subCategory = SubCategory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Standalone parcelling starts its own collection, so keys are not shared with any other
        // parcel.
        write(subCategory, parcel, flags, new IdentityCollection());
    }

    public static void write(ProductCategoriesResponse.SubCategory subCategory, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means this subcategory has not yet been written through this collection; any other
        // key was issued earlier, so writing just that key is enough.
        int key = identityCollection.getKey(subCategory);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // The fresh key precedes the fields so read can register the rebuilt object under it.
            parcel.writeInt(identityCollection.put(subCategory));
            // null is written as -1 and an empty list as 0; three subclasses give 3 followed by
            // three SubClass records.
            if (subCategory.subClasses == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(subCategory.subClasses.size());
                Iterator<ProductCategoriesResponse.SubClass> iterator = subCategory.subClasses.iterator();

                while (iterator.hasNext()) {
                    ProductCategoriesResponse.SubClass subClass = iterator.next();
                    // Each entry reuses the caller's collection, so a SubClass also reachable
                    // elsewhere in the tree is written once.
                    ProductCategoriesResponse$SubClass$$Parcelable.write(subClass, parcel, flags, identityCollection);
                }
            }

            // Filter data sits between the subclass list and name, and read relies on that
            // position.
            Filter$$Parcelable.write(subCategory.filter, parcel, flags, identityCollection);
            parcel.writeString(subCategory.name);
            parcel.writeString(subCategory.imageCategory);
        }
    }

    public int describeContents() {
        return 0;
    }

    public ProductCategoriesResponse.SubCategory getParcel() {
        return this.subCategory;
    }

    public static ProductCategoriesResponse.SubCategory read(Parcel parcel, IdentityCollection identityCollection) {
        int key = parcel.readInt();
        // A key already present returns the object built earlier, unless it is still reserved,
        // which means the object refers back to itself during construction and reading fails.
        if (identityCollection.containsKey(key)) {
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ProductCategoriesResponse.SubCategory) identityCollection.get(key);
            }
        } else {
            // The empty subcategory is registered under a reserved key before its children are
            // read, so references back to it can resolve.
            int key1 = identityCollection.reserve();
            ProductCategoriesResponse.SubCategory subCategory = new ProductCategoriesResponse.SubCategory();
            identityCollection.put(key1, subCategory);
            int size = parcel.readInt();
            List<ProductCategoriesResponse.SubClass> list;
            // A negative count yields a null list, and zero yields an empty one.
            if (size < 0) list = null;
            else {
                list = new ArrayList<>(size);
                for (int i = 0; i < size; ++i) {
                    ProductCategoriesResponse.SubClass subClass =
                            ProductCategoriesResponse$SubClass$$Parcelable.read(parcel, identityCollection);
                    list.add(subClass);
                }
            }

            subCategory.subClasses = list;
            // The filter is read only after the list, matching the order in write.
            Filter filter = Filter$$Parcelable.read(parcel, identityCollection);
            subCategory.filter = filter;
            subCategory.name = parcel.readString();
            subCategory.imageCategory = parcel.readString();
            ProductCategoriesResponse.SubCategory subCategory1 = subCategory;
            // The finished object is stored under the key taken from the parcel so later
            // occurrences of that key return it.
            identityCollection.put(key, subCategory1);
            return subCategory1;
        }
    }

    /**
     * Each creator call starts a new collection, as writeToParcel does.
     */
    public static final Creator<ProductCategoriesResponse$SubCategory$$Parcelable> CREATOR = new Creator<ProductCategoriesResponse$SubCategory$$Parcelable>() {
        public ProductCategoriesResponse$SubCategory$$Parcelable createFromParcel(Parcel in) {
            return new ProductCategoriesResponse$SubCategory$$Parcelable(ProductCategoriesResponse$SubCategory$$Parcelable.read(in, new IdentityCollection()));
        }

        public ProductCategoriesResponse$SubCategory$$Parcelable[] newArray(int size) {
            return new ProductCategoriesResponse$SubCategory$$Parcelable[size];
        }
    };
}
