/*
 * Wraps an Address as a Parcelable so it can travel in a Bundle or Intent. writeToParcel and
 * CREATOR.createFromParcel each start an empty IdentityCollection and pass it to the static write
 * and read, which take the collection as a parameter so one collection can span a whole write or
 * read. write puts an identity number first, then the thirteen fields in a fixed order. read takes
 * the same ints and strings back in that order, so the two methods must always change together.
 * getParcel hands back the wrapped Address.
 */
package br.com.dalvevo.posthaus.site.models.commons;

import android.os.Parcel;
import android.os.Parcelable;

public class Address$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<br.com.dalvevo.posthaus.site.models.commons.Address>
{
    /**
     * The Address that writeToParcel sends and getParcel returns, set only by the constructor.
     */
    private br.com.dalvevo.posthaus.site.models.commons.Address address;

    public Address$$Parcelable(br.com.dalvevo.posthaus.site.models.commons.Address address) {
        this.address = address;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new collection on every call means identity numbers hold only within this one parcel,
        // which is why CREATOR also reads with an empty one.
        write(address, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Private fields are read by name string, in declaration order. Boxed numbers are written as -1
     * when null, or as 1 followed by the value.
     */
    public static void write(br.com.dalvevo.posthaus.site.models.commons.Address address, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection) {
        // A result of -1 means this instance has not been written yet in this parcel.
        int identity = identityCollection.getKey(address);
        if (identity != -1) {
            // The instance was already written earlier in this parcel, so only its number goes out
            // and the fields are not repeated.
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new number. It goes out before the fields
            // so read can register the object under the same number.
            parcel.writeInt(identityCollection.put(address));
            // code is a primitive int, so it has no presence flag and is read back with a single
            // readInt.
            parcel.writeInt(org.parceler.InjectionUtil.getField(java.lang.Integer.TYPE, br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "code"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "recipientName"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "street"));
            // Example: for number 42 the parcel gets 1 then 42, and for null only -1. read must
            // therefore consume one int or two, depending on that first int.
            java.lang.Integer number = org.parceler.InjectionUtil.getField(java.lang.Integer.class, br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "number");
            if (number == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(number);
            }
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "complement"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "neighborhood"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "city"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "state"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "zipcode"));
            // The four phone parts use the same flag-then-value pattern, in the order home code,
            // home number, mobile code, mobile number, and read repeats that order.
            java.lang.Integer homePhoneCode = org.parceler.InjectionUtil.getField(java.lang.Integer.class, br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "homePhoneCode");
            if (homePhoneCode == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(homePhoneCode);
            }
            java.lang.Integer homePhoneNumber = org.parceler.InjectionUtil.getField(java.lang.Integer.class, br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "homePhoneNumber");
            if (homePhoneNumber == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(homePhoneNumber);
            }
            java.lang.Integer mobilePhoneCode = org.parceler.InjectionUtil.getField(java.lang.Integer.class, br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "mobilePhoneCode");
            if (mobilePhoneCode == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(mobilePhoneCode);
            }
            java.lang.Integer mobilePhoneNumber = org.parceler.InjectionUtil.getField(java.lang.Integer.class, br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "mobilePhoneNumber");
            if (mobilePhoneNumber == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(mobilePhoneNumber);
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public br.com.dalvevo.posthaus.site.models.commons.Address getParcel() {
        // Returns the wrapped instance itself, not a copy.
        return address;
    }

    public static final Parcelable.Creator<Address$$Parcelable> CREATOR = new Parcelable.Creator<Address$$Parcelable>() {
        @Override
        public Address$$Parcelable createFromParcel(Parcel parcel) {
            // Starts from an empty collection to match writeToParcel, so the first identity read
            // is new and the full field list follows it.
            return new Address$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public Address$$Parcelable[] newArray(int size) {
            // Part of the Parcelable contract for arrays. The slots start as null.
            return new Address$$Parcelable[size];
        }
    };

    /**
     * Mirror of write(): a known identity returns the instance already built (null is identity 0),
     * otherwise the fields are set by name in write() order.
     */
    public static br.com.dalvevo.posthaus.site.models.commons.Address read(android.os.Parcel parcel, org.parceler.IdentityCollection identityCollection) {
        br.com.dalvevo.posthaus.site.models.commons.Address address;
        // This is the number that write() put first: either one already seen in this parcel or a
        // new one followed by the fields.
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A number that is known but still only reserved belongs to an object whose reading
            // has not finished, so it cannot be returned yet and reading stops with an exception.
            if (identityCollection.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Seen before in this parcel, so the same object is reused and references that were
            // shared stay shared after reading.
            address = (br.com.dalvevo.posthaus.site.models.commons.Address) identityCollection.get(identity);
        } else {
            // The empty Address is registered under a reserved key before any field is read.
            int key = identityCollection.reserve();
            address = new br.com.dalvevo.posthaus.site.models.commons.Address();
            identityCollection.put(key, address);
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "code", parcel.readInt());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "recipientName", parcel.readString());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "street", parcel.readString());
            // The condition reads the flag int first, and a second int is read only when the flag
            // is not negative. So -1 gives null, and 1 followed by 42 gives 42, and the stream
            // stays aligned either way.
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "number", (parcel.readInt() < 0) ? null : parcel.readInt());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "complement", parcel.readString());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "neighborhood", parcel.readString());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "city", parcel.readString());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "state", parcel.readString());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "zipcode", parcel.readString());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "homePhoneCode", (parcel.readInt() < 0) ? null : parcel.readInt());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "homePhoneNumber", (parcel.readInt() < 0) ? null : parcel.readInt());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "mobilePhoneCode", (parcel.readInt() < 0) ? null : parcel.readInt());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Address.class, address, "mobilePhoneNumber", (parcel.readInt() < 0) ? null : parcel.readInt());
            // Also maps the number taken from the parcel to this instance, so a later reference
            // written with that number resolves to it.
            identityCollection.put(identity, address);
        }
        return address;
    }
}
