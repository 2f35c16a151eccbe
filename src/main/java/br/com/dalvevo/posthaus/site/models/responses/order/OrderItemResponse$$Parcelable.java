/*
 * Moves an OrderItemResponse through an Android Parcel with the Parceler runtime, in the same way
 * as the other wrappers: each instance is tagged with an int id in an IdentityCollection, so
 * repeats are written once. The nested CommonProductItem goes through its own wrapper, which
 * shares the same map, so the product's identity is tracked alongside the item's. Fields are
 * reached by name through InjectionUtil, and read must consume values in exactly the order write
 * emits them.
 */
package br.com.dalvevo.posthaus.site.models.responses.order;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.dalvevo.posthaus.site.models.commons.CommonProductItem;
import br.com.dalvevo.posthaus.site.models.commons.CommonProductItem$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderItemResponse$$Parcelable implements Parcelable, ParcelWrapper<br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse> {

    private br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse orderItemResponse$$0;

    public OrderItemResponse$$Parcelable(br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse orderItemResponse$$2) {
        orderItemResponse$$0 = orderItemResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(orderItemResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse orderItemResponse$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 means this map has not seen the instance; any other key is written alone as a
        // back-reference, and read returns the already-built object for it.
        int identity$$0 = identityMap$$0.getKey(orderItemResponse$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The new id goes out before the fields, so read can tell fresh data from a
            // back-reference.
            parcel$$1.writeInt(identityMap$$0.put(orderItemResponse$$1));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse.class, orderItemResponse$$1, "txt"));
            // The product is written inline with the same flags and identity map. A product
            // already written earlier in this parcel therefore becomes only its id. read must call
            // CommonProductItem$$Parcelable.read at this same point, between txt and quantity.
            CommonProductItem$$Parcelable.write(InjectionUtil.getField(CommonProductItem.class, br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse.class, orderItemResponse$$1, "product"), parcel$$1, flags$$0, identityMap$$0);
            parcel$$1.writeInt(InjectionUtil.getField(int.class, br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse.class, orderItemResponse$$1, "quantity"));
            parcel$$1.writeFloat(InjectionUtil.getField(float.class, br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse.class, orderItemResponse$$1, "price"));
            parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse.class, orderItemResponse$$1, "priceText"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse getParcel() {
        return orderItemResponse$$0;
    }

    public static br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A known id is either a finished instance, which is returned, or a reserved slot still
        // being filled, which means an instance loop and raises the exception.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse) identityMap$$1.get(identity$$1);
        } else {
            int reservation$$0 = identityMap$$1.reserve();
            br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse orderItemResponse$$2 = new br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse();
            // The instance is placed in a reserved slot before its fields are read, including the
            // nested product read that uses the same map. Afterwards it is stored under its parcel
            // id so later back-references find it.
            identityMap$$1.put(reservation$$0, orderItemResponse$$2);
            InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse.class, orderItemResponse$$2, "txt", parcel$$2.readString());
            InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse.class, orderItemResponse$$2, "product", CommonProductItem$$Parcelable.read(parcel$$2, identityMap$$1));
            InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse.class, orderItemResponse$$2, "quantity", parcel$$2.readInt());
            InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse.class, orderItemResponse$$2, "price", parcel$$2.readFloat());
            InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse.class, orderItemResponse$$2, "priceText", parcel$$2.readString());
            identityMap$$1.put(identity$$1, orderItemResponse$$2);
            return orderItemResponse$$2;
        }
    }

    /**
     * Android reads the wrapper through this static CREATOR field; each read starts a fresh
     * IdentityCollection.
     */
    public static final Parcelable.Creator<OrderItemResponse$$Parcelable> CREATOR = new Parcelable.Creator<OrderItemResponse$$Parcelable>() {
        @Override
        public OrderItemResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new OrderItemResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public OrderItemResponse$$Parcelable[] newArray(int size) {
            return new OrderItemResponse$$Parcelable[size];
        }
    };
}
