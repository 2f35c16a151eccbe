/*
 * Writes and rebuilds an OrderStatus, whose code, hex and status travel as one int and two strings
 * behind an identity key. It uses the same scheme as the order wrapper, which delegates here with
 * its shared IdentityCollection.
 */
package br.com.dalvevo.posthaus.site.models.responses.user;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse.OrderStatus;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserOrderResponse$OrderStatus$$Parcelable
    implements Parcelable, ParcelWrapper<OrderStatus>
{

    public static final Parcelable.Creator<UserOrderResponse$OrderStatus$$Parcelable> CREATOR = new Parcelable.Creator<UserOrderResponse$OrderStatus$$Parcelable>() {


        @Override
        public UserOrderResponse$OrderStatus$$Parcelable createFromParcel(Parcel parcel) {
            return new UserOrderResponse$OrderStatus$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserOrderResponse$OrderStatus$$Parcelable[] newArray(int size) {
            return new UserOrderResponse$OrderStatus$$Parcelable[size] ;
        }

    }
    ;
    private OrderStatus orderStatus$$0;

    public UserOrderResponse$OrderStatus$$Parcelable(OrderStatus orderStatus$$2) {
        orderStatus$$0 = orderStatus$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(orderStatus$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * When this status object was already written in the collection, only its key goes out, so
     * orders sharing one status instance still share it after reading. The int-then-two-strings
     * sequence must stay identical to read.
     */
    public static void write(OrderStatus orderStatus$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$1) {
        int identity$$1 = identityCollection$$1 .getKey(orderStatus$$1) ;
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            int identity$$2 = identityCollection$$1 .put(orderStatus$$1);
            parcel$$1 .writeInt(identity$$2);
            parcel$$1 .writeInt((InjectionUtil.getField(int.class, OrderStatus.class, orderStatus$$1, "code")));
            // writeString accepts null and readString gives null back, so a missing hex or status
            // survives the round trip.
            parcel$$1 .writeString((InjectionUtil.getField(String.class, OrderStatus.class, orderStatus$$1, "hex")));
            parcel$$1 .writeString((InjectionUtil.getField(String.class, OrderStatus.class, orderStatus$$1, "status")));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OrderStatus getParcel() {
        return orderStatus$$0;
    }

    /**
     * Returns the instance already built for a known key. Otherwise it creates a blank
     * OrderStatus, registers it before filling its three fields by reflection, and finally stores
     * it under the parcel's key.
     */
    public static OrderStatus read(Parcel parcel$$2, IdentityCollection identityCollection$$2) {
        int identity$$3 = parcel$$2 .readInt();
        if (identityCollection$$2 .containsKey(identity$$3)) {
            if (identityCollection$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OrderStatus) identityCollection$$2 .get(identity$$3);
        } else {
            int identity$$4 = identityCollection$$2 .reserve();
            // Relies on the no-argument constructor that OrderStatus has by declaring none.
            OrderStatus orderStatus$$3 = new OrderStatus();
            identityCollection$$2 .put(identity$$4, orderStatus$$3);
            InjectionUtil.setField(OrderStatus.class, orderStatus$$3, "code", parcel$$2 .readInt());
            InjectionUtil.setField(OrderStatus.class, orderStatus$$3, "hex", parcel$$2 .readString());
            InjectionUtil.setField(OrderStatus.class, orderStatus$$3, "status", parcel$$2 .readString());
            OrderStatus orderStatus$$2 = orderStatus$$3;
            identityCollection$$2 .put(identity$$3, orderStatus$$2);
            return orderStatus$$2;
        }
    }

}
