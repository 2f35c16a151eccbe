/*
 * Wraps a Brand so it can travel in an Android Parcel, writing and reading its fields in one fixed
 * order and tracking instances in an IdentityCollection. writeToParcel and CREATOR each start a
 * fresh collection. Other wrappers can call the static write and read with a shared collection, so
 * a Brand object met twice is sent once.
 */
package br.com.dalvevo.posthaus.site.models.commons;

import android.os.Parcel;
import android.os.Parcelable;

public class Brand$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<br.com.dalvevo.posthaus.site.models.commons.Brand>
{
    private br.com.dalvevo.posthaus.site.models.commons.Brand brand;

    public Brand$$Parcelable(br.com.dalvevo.posthaus.site.models.commons.Brand brand) {
        this.brand = brand;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(brand, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * An instance already in the collection is written as its identity int alone. Otherwise a new
     * identity is written, then anchor, a qty marker (-1 for null, or 1 followed by the value),
     * name and store. For example, anchor 5, qty null, name "A", store 2 goes out as identity, 5L,
     * -1, "A", 2L.
     */
    public static void write(br.com.dalvevo.posthaus.site.models.commons.Brand brand, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(brand);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(brand));
            parcel.writeLong(brand.anchor);
            if (brand.qty == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(brand.qty);
            }
            parcel.writeString(brand.name);
            parcel.writeLong(brand.store);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public br.com.dalvevo.posthaus.site.models.commons.Brand getParcel() {
        return brand;
    }

    public static final Parcelable.Creator<Brand$$Parcelable> CREATOR = new Parcelable.Creator<Brand$$Parcelable>() {
        @Override
        public Brand$$Parcelable createFromParcel(Parcel parcel) {
            return new Brand$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public Brand$$Parcelable[] newArray(int size) {
            return new Brand$$Parcelable[size];
        }
    };

    /**
     * Must mirror write's order exactly. A known identity returns the instance already built. An
     * identity that is still only reserved means that instance is mid-construction, so the read
     * throws.
     */
    public static br.com.dalvevo.posthaus.site.models.commons.Brand read(android.os.Parcel parcel, org.parceler.IdentityCollection identityCollection) {
        br.com.dalvevo.posthaus.site.models.commons.Brand brand;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            brand = (br.com.dalvevo.posthaus.site.models.commons.Brand) identityCollection.get(identity);
        } else {
            // The new Brand is registered under a reserved key before its fields are read, and
            // stored under the parcel's identity once it is complete.
            int key = identityCollection.reserve();
            brand = new br.com.dalvevo.posthaus.site.models.commons.Brand();
            identityCollection.put(key, brand);
            brand.anchor = parcel.readLong();
            // A negative marker means qty was null; otherwise the value follows
            int qtyMarker = parcel.readInt();
            brand.qty = (qtyMarker < 0) ? null : Integer.valueOf(parcel.readInt());
            brand.name = parcel.readString();
            brand.store = parcel.readLong();
            identityCollection.put(identity, brand);
        }
        return brand;
    }
}
