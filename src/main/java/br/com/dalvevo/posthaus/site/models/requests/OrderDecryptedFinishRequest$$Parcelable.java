/*
 * Moves an OrderDecryptedFinishRequest through an Android Parcel using the Parceler runtime. The
 * wrapper holds one instance; writeToParcel calls the static write, and CREATOR calls the static
 * read to rebuild the object. write and read handle the same thirteen values in the same order,
 * mixing the subclass's card fields with fields it inherits. Any field that is added, removed or
 * reordered must therefore change in both methods together. An IdentityCollection kept for one
 * write or read pass makes an instance that was already handled travel as just its id and come
 * back as the same object.
 */
package br.com.dalvevo.posthaus.site.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderDecryptedFinishRequest$$Parcelable
implements Parcelable, ParcelWrapper<br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest>
{

    private br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest orderDecryptedFinishRequest$$0;
    /**
     * Android looks up this static CREATOR to unparcel the type. Each createFromParcel starts a
     * new IdentityCollection, so identities are tracked only within a single read.
     */
    public final static Parcelable.Creator<OrderDecryptedFinishRequest$$Parcelable>CREATOR = new Creator<OrderDecryptedFinishRequest$$Parcelable>() {


        public OrderDecryptedFinishRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new OrderDecryptedFinishRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public OrderDecryptedFinishRequest$$Parcelable[] newArray(int size) {
            return new OrderDecryptedFinishRequest$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Stores the given reference as is, and getParcel returns that same object.
     */
    public OrderDecryptedFinishRequest$$Parcelable(br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest orderDecryptedFinishRequest$$2) {
        orderDecryptedFinishRequest$$0 = orderDecryptedFinishRequest$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(orderDecryptedFinishRequest$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The identity key always goes first. If getKey finds the instance already in this map
     * (anything but -1), only that key is written and the fields are skipped, so the reader
     * resolves it to the earlier object. Otherwise put assigns a new key, which is written before
     * the thirteen fields.
     */
    public static void write(br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest orderDecryptedFinishRequest$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int key$$0 = identityMap$$0 .getKey(orderDecryptedFinishRequest$$1);
        if (key$$0 != - 1) {
            parcel$$1 .writeInt(key$$0);
            return ;
        }
        parcel$$1 .writeInt(identityMap$$0 .put(orderDecryptedFinishRequest$$1));
        parcel$$1 .writeInt(orderDecryptedFinishRequest$$1.cardFlagCode);
        parcel$$1 .writeInt(orderDecryptedFinishRequest$$1.cardExpirationMonth);
        parcel$$1 .writeString(orderDecryptedFinishRequest$$1.samsungPayload);
        parcel$$1 .writeInt(orderDecryptedFinishRequest$$1.cardExpirationYear);
        parcel$$1 .writeString(orderDecryptedFinishRequest$$1.cardSafetyCode);
        parcel$$1 .writeLong(orderDecryptedFinishRequest$$1.cardNumber);
        parcel$$1 .writeString(orderDecryptedFinishRequest$$1.cardPersonName);
        // freightExpress is written as an int, 1 for true and 0 for false. read turns it back by
        // testing for 1, so any other value comes back as false.
        parcel$$1 .writeInt(orderDecryptedFinishRequest$$1.freightExpress ? 1 : 0);
        parcel$$1 .writeString(orderDecryptedFinishRequest$$1.system);
        parcel$$1 .writeInt(orderDecryptedFinishRequest$$1.installmentQty);
        parcel$$1 .writeInt(orderDecryptedFinishRequest$$1.clientAddressSelected);
        parcel$$1 .writeInt(orderDecryptedFinishRequest$$1.paymentType);
        parcel$$1 .writeString(orderDecryptedFinishRequest$$1.ownerBankAccountName);
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    public int describeContents() {
        return  0;
    }

    public br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest getParcel() {
        return orderDecryptedFinishRequest$$0;
    }

    /**
     * Reads the id first. An id already in the map gives back the existing object, unless its slot
     * is only reserved, which means that object is still being built. In that case it throws,
     * because returning a half-read instance would break the object graph.
     */
    public static br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int id$$1 = parcel$$3 .readInt();
        br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest orderDecryptedFinishRequest$$4;
        if (identityMap$$1 .containsKey(id$$1)) {
            if (identityMap$$1 .isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest) identityMap$$1 .get(id$$1));
        }
        // The empty object is put under a reserved key before any field is read, marking it as in
        // progress. At the end it is also put under the id read from the parcel, which is what
        // later references in the same pass look up.
        int key$$2 = identityMap$$1 .reserve();
        orderDecryptedFinishRequest$$4 = new br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest();
        identityMap$$1 .put(key$$2, orderDecryptedFinishRequest$$4);
        // These reads must mirror write's order exactly. Reading cardExpirationMonth before
        // cardFlagCode would silently swap the two, and reading a string where an int was written
        // would shift every read after it.
        orderDecryptedFinishRequest$$4.cardFlagCode = parcel$$3 .readInt();
        orderDecryptedFinishRequest$$4.cardExpirationMonth = parcel$$3 .readInt();
        orderDecryptedFinishRequest$$4.samsungPayload = parcel$$3 .readString();
        orderDecryptedFinishRequest$$4.cardExpirationYear = parcel$$3 .readInt();
        orderDecryptedFinishRequest$$4.cardSafetyCode = parcel$$3 .readString();
        orderDecryptedFinishRequest$$4.cardNumber = parcel$$3 .readLong();
        orderDecryptedFinishRequest$$4.cardPersonName = parcel$$3 .readString();
        orderDecryptedFinishRequest$$4.freightExpress = (parcel$$3 .readInt() == 1);
        orderDecryptedFinishRequest$$4.system = parcel$$3 .readString();
        orderDecryptedFinishRequest$$4.installmentQty = parcel$$3 .readInt();
        orderDecryptedFinishRequest$$4.clientAddressSelected = parcel$$3 .readInt();
        orderDecryptedFinishRequest$$4.paymentType = parcel$$3 .readInt();
        orderDecryptedFinishRequest$$4.ownerBankAccountName = parcel$$3 .readString();
        br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest orderDecryptedFinishRequest$$3 = orderDecryptedFinishRequest$$4;
        identityMap$$1 .put(id$$1, orderDecryptedFinishRequest$$3);
        return orderDecryptedFinishRequest$$3;
    }

}
