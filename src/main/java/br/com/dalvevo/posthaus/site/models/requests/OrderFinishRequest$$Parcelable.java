/*
 * Wraps an OrderFinishRequest so it can travel in an Android Parcel, writing and reading its six
 * fields in one fixed order. writeToParcel hands the wrapped object to the static write, and
 * CREATOR hands a parcel to the static read. Each starts a fresh IdentityCollection, so identities
 * are tracked only within one call. Every object is prefixed by an integer identity, so an
 * instance seen again is written as just that number and read back as the same object.
 */
package br.com.dalvevo.posthaus.site.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderFinishRequest$$Parcelable
        implements Parcelable, ParcelWrapper<br.com.dalvevo.posthaus.site.models.requests.OrderFinishRequest>
{

    /**
     * The wrapped request. It is set by the constructor or by CREATOR, serialized by writeToParcel
     * and returned by getParcel.
     */
    private br.com.dalvevo.posthaus.site.models.requests.OrderFinishRequest orderFinishRequest$$0;

    public static final Creator<OrderFinishRequest$$Parcelable> CREATOR = new Creator<OrderFinishRequest$$Parcelable>() {


        @Override
        public OrderFinishRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new OrderFinishRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public OrderFinishRequest$$Parcelable[] newArray(int size) {
            return new OrderFinishRequest$$Parcelable[size];
        }

    };

    public OrderFinishRequest$$Parcelable(br.com.dalvevo.posthaus.site.models.requests.OrderFinishRequest orderFinishRequest$$2) {
        orderFinishRequest$$0 = orderFinishRequest$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(orderFinishRequest$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(br.com.dalvevo.posthaus.site.models.requests.OrderFinishRequest orderFinishRequest$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$2) {
        // getKey gives -1 for an instance not yet written with this identity map; otherwise it
        // gives the identity assigned earlier.
        int identity$$2 = identityMap$$2.getKey(orderFinishRequest$$1);
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
            return;
        } else {
            // put assigns a new identity, which is written before the fields. The field order
            // below must match read exactly, because a Parcel stores no field names. The boolean
            // is written as 1 or 0.
            parcel$$1.writeInt(identityMap$$2.put(orderFinishRequest$$1));
            parcel$$1.writeInt(orderFinishRequest$$1.freightExpress ? 1 : 0);
            parcel$$1.writeString(orderFinishRequest$$1.system);
            parcel$$1.writeInt(orderFinishRequest$$1.installmentQty);
            parcel$$1.writeInt(orderFinishRequest$$1.clientAddressSelected);
            parcel$$1.writeInt(orderFinishRequest$$1.paymentType);
            parcel$$1.writeString(orderFinishRequest$$1.ownerBankAccountName);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public br.com.dalvevo.posthaus.site.models.requests.OrderFinishRequest getParcel() {
        return orderFinishRequest$$0;
    }

    public static br.com.dalvevo.posthaus.site.models.requests.OrderFinishRequest read(Parcel parcel$$3, IdentityCollection identityMap$$3) {
        int identity$$3 = parcel$$3.readInt();
        if (identityMap$$3.containsKey(identity$$3)) {
            // A slot that is still reserved means an object refers back to itself while it is
            // being built, and that cannot be resolved.
            if (identityMap$$3.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (br.com.dalvevo.posthaus.site.models.requests.OrderFinishRequest) identityMap$$3.get(identity$$3);
        } else {
            // The slot is reserved and the new object registered before its fields are read, so
            // references back to it can be detected.
            int reservation$$2 = identityMap$$3.reserve();
            br.com.dalvevo.posthaus.site.models.requests.OrderFinishRequest orderFinishRequest$$3 = new br.com.dalvevo.posthaus.site.models.requests.OrderFinishRequest();
            identityMap$$3.put(reservation$$2, orderFinishRequest$$3);
            orderFinishRequest$$3.freightExpress = parcel$$3.readInt() == 1;
            orderFinishRequest$$3.system = parcel$$3.readString();
            orderFinishRequest$$3.installmentQty = parcel$$3.readInt();
            orderFinishRequest$$3.clientAddressSelected = parcel$$3.readInt();
            orderFinishRequest$$3.paymentType = parcel$$3.readInt();
            orderFinishRequest$$3.ownerBankAccountName = parcel$$3.readString();
            // The object is also stored under the identity read from the parcel, so later
            // references written as that bare number resolve to it.
            identityMap$$3.put(identity$$3, orderFinishRequest$$3);
            return orderFinishRequest$$3;
        }
    }
}
