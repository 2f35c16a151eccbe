/*
 * Moves an OrderDiscountBonus through an Android Parcel with the Parceler runtime. writeToParcel
 * and CREATOR each start a fresh IdentityCollection and hand off to the static write and read.
 * Those methods tag each instance with an int id, so an object met twice is sent once and read
 * back as one shared instance. InjectionUtil reaches the fields by name, so the four names used
 * here must match the model's private fields.
 */
package br.com.dalvevo.posthaus.site.models.responses.order;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderDiscountBonus$$Parcelable implements Parcelable, ParcelWrapper<br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus> {

    private br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus orderDiscountBonus$$0;

    public OrderDiscountBonus$$Parcelable(br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus orderDiscountBonus$$2) {
        orderDiscountBonus$$0 = orderDiscountBonus$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(orderDiscountBonus$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus orderDiscountBonus$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet seen under this map. Any other value means the
        // instance was already written, so only its id goes out, as a back-reference.
        int identity$$0 = identityMap$$0.getKey(orderDiscountBonus$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new id, which is written before the
            // fields so read can tell fresh data from a back-reference. Example: writing the same
            // bonus twice with one map emits that id plus four values, then only the id.
            parcel$$1.writeInt(identityMap$$0.put(orderDiscountBonus$$1));
            // The order is text, description, type, value, which differs from the declaration
            // order. read consumes this same sequence, so swapping two writes without swapping the
            // matching reads shifts every later value.
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus.class, orderDiscountBonus$$1, "discountBonusValueText"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus.class, orderDiscountBonus$$1, "description"));
            parcel$$1.writeInt(InjectionUtil.getField(int.class, br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus.class, orderDiscountBonus$$1, "type"));
            parcel$$1.writeFloat(InjectionUtil.getField(float.class, br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus.class, orderDiscountBonus$$1, "value"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus getParcel() {
        return orderDiscountBonus$$0;
    }

    public static br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // An id already in the map is either a finished instance, which is returned as is, or a
        // slot still being built, which signals an instance loop and ends in the exception.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus) identityMap$$1.get(identity$$1);
        } else {
            // A slot is reserved and filled with the new instance before any field is read. After
            // the fields are read, the instance is also stored under the id taken from the parcel,
            // so later back-references resolve to it.
            int reservation$$0 = identityMap$$1.reserve();
            br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus orderDiscountBonus$$2 = new br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus();
            identityMap$$1.put(reservation$$0, orderDiscountBonus$$2);
            InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus.class, orderDiscountBonus$$2, "discountBonusValueText", parcel$$2.readString());
            InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus.class, orderDiscountBonus$$2, "description", parcel$$2.readString());
            InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus.class, orderDiscountBonus$$2, "type", parcel$$2.readInt());
            InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus.class, orderDiscountBonus$$2, "value", parcel$$2.readFloat());
            identityMap$$1.put(identity$$1, orderDiscountBonus$$2);
            return orderDiscountBonus$$2;
        }
    }

    /**
     * Android finds the unmarshalling code through this static field named CREATOR; each call
     * builds a new IdentityCollection, so ids are only meaningful within one parcel read.
     */
    public static final Parcelable.Creator<OrderDiscountBonus$$Parcelable> CREATOR = new Parcelable.Creator<OrderDiscountBonus$$Parcelable>() {
        @Override
        public OrderDiscountBonus$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new OrderDiscountBonus$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public OrderDiscountBonus$$Parcelable[] newArray(int size) {
            return new OrderDiscountBonus$$Parcelable[size];
        }
    };
}
