/*
 * Flattens a UserOrderResponse into an Android Parcel and rebuilds it, and wraps one instance so
 * the platform can pass it wherever a Parcelable is expected. writeToParcel and the CREATOR each
 * start a fresh IdentityCollection and then hand off to the static write and read, which other
 * wrappers can also call with a shared collection. Both methods walk the same fixed sequence of
 * values. Nested addresses, freight, status, bonuses, items and tracking entries go to their own
 * wrappers with that same collection, so an object reached twice is stored once and comes back as
 * one instance. Private fields are reached by reflection through InjectionUtil.
 */
package br.com.dalvevo.posthaus.site.models.responses.user;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.commons.Address$$Parcelable;
import br.com.dalvevo.posthaus.site.models.commons.Freight;
import br.com.dalvevo.posthaus.site.models.commons.Freight$$Parcelable;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus$$Parcelable;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse$$Parcelable;
import br.com.dalvevo.posthaus.site.models.responses.order.Tracking;
import br.com.dalvevo.posthaus.site.models.responses.order.Tracking$$Parcelable;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse.OrderStatus;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserOrderResponse$$Parcelable
    implements Parcelable, ParcelWrapper<UserOrderResponse>
{

    /**
     * The platform uses this to rebuild the wrapper from a parcel. Each top-level read gets its
     * own identity table, so keys from one parcel are never matched against objects from another.
     */
    public static final Parcelable.Creator<UserOrderResponse$$Parcelable> CREATOR = new Parcelable.Creator<UserOrderResponse$$Parcelable>() {


        @Override
        public UserOrderResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new UserOrderResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserOrderResponse$$Parcelable[] newArray(int size) {
            return new UserOrderResponse$$Parcelable[size] ;
        }

    }
    ;
    /**
     * The order this wrapper carries, handed back unchanged by getParcel.
     */
    private UserOrderResponse userOrderResponse$$0;

    public UserOrderResponse$$Parcelable(UserOrderResponse userOrderResponse$$2) {
        userOrderResponse$$0 = userOrderResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new identity table per call means instances are deduplicated only within this one
        // write.
        write(userOrderResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes a key first. An order already in the collection emits only its existing key; a new
     * one is registered and its key is followed by every field. The sequence of values here must
     * match read exactly, because the parcel carries no field names: adding, removing or
     * reordering a field on one side alone shifts every later value.
     */
    public static void write(UserOrderResponse userOrderResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$1) {
        int identity$$1 = identityCollection$$1 .getKey(userOrderResponse$$1) ;
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            int identity$$2 = identityCollection$$1 .put(userOrderResponse$$1);
            parcel$$1 .writeInt(identity$$2);
            // Booleans travel as an int, 1 or 0, and read treats only 1 as true.
            parcel$$1 .writeInt((InjectionUtil.getField(boolean.class, UserOrderResponse.class, userOrderResponse$$1, "availableToReview")) ? 1 : 0);
            parcel$$1 .writeLong((InjectionUtil.getField(long.class, UserOrderResponse.class, userOrderResponse$$1, "installmentQuantity")));
            // Nested objects share this collection, so an Address instance also reachable
            // elsewhere in the same parcel is written once and afterwards referenced by key.
            Address$$Parcelable.write((Address) InjectionUtil.getField(Address.class, UserOrderResponse.class, userOrderResponse$$1, "deliveryClientAddress"), parcel$$1, flags, identityCollection$$1);
            parcel$$1 .writeFloat((InjectionUtil.getField(float.class, UserOrderResponse.class, userOrderResponse$$1, "orderNetValue")));
            parcel$$1 .writeInt((InjectionUtil.getField(int.class, UserOrderResponse.class, userOrderResponse$$1, "orderNumber")));
            parcel$$1 .writeInt((InjectionUtil.getField(int.class, UserOrderResponse.class, userOrderResponse$$1, "code")));
            Freight$$Parcelable.write((Freight) InjectionUtil.getField(Freight.class, UserOrderResponse.class, userOrderResponse$$1, "freight"), parcel$$1, flags, identityCollection$$1);
            // Lists use a count prefix, with -1 marking null. For example, two discount entries
            // write 2 followed by two bonus records, while an empty list writes 0 and comes back
            // empty rather than null. These public list fields are accessed directly instead of
            // through InjectionUtil.
            if (userOrderResponse$$1 .discountBonus == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(userOrderResponse$$1 .discountBonus.size());
                for (OrderDiscountBonus orderDiscountBonus$$1 : userOrderResponse$$1 .discountBonus) {
                    OrderDiscountBonus$$Parcelable.write(orderDiscountBonus$$1, parcel$$1, flags, identityCollection$$1);
                }
            }
            UserOrderResponse$OrderStatus$$Parcelable.write((OrderStatus) InjectionUtil.getField(OrderStatus.class, UserOrderResponse.class, userOrderResponse$$1, "orderStatus"), parcel$$1, flags, identityCollection$$1);
            parcel$$1 .writeInt((InjectionUtil.getField(boolean.class, UserOrderResponse.class, userOrderResponse$$1, "delivered")) ? 1 : 0);
            parcel$$1 .writeInt((InjectionUtil.getField(boolean.class, UserOrderResponse.class, userOrderResponse$$1, "permitChangePayment")) ? 1 : 0);
            if (userOrderResponse$$1 .orderItems == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(userOrderResponse$$1 .orderItems.size());
                for (OrderItemResponse orderItemResponse$$1 : userOrderResponse$$1 .orderItems) {
                    OrderItemResponse$$Parcelable.write(orderItemResponse$$1, parcel$$1, flags, identityCollection$$1);
                }
            }
            if (userOrderResponse$$1 .tracking == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(userOrderResponse$$1 .tracking.size());
                for (Tracking tracking$$1 : userOrderResponse$$1 .tracking) {
                    Tracking$$Parcelable.write(tracking$$1, parcel$$1, flags, identityCollection$$1);
                }
            }
            parcel$$1 .writeLong((InjectionUtil.getField(long.class, UserOrderResponse.class, userOrderResponse$$1, "deliveryDatePrediction")));
            parcel$$1 .writeLong((InjectionUtil.getField(long.class, UserOrderResponse.class, userOrderResponse$$1, "estimatedDeliveryDate")));
            parcel$$1 .writeInt((InjectionUtil.getField(boolean.class, UserOrderResponse.class, userOrderResponse$$1, "toOrderReview")) ? 1 : 0);
            parcel$$1 .writeString((InjectionUtil.getField(String.class, UserOrderResponse.class, userOrderResponse$$1, "orderNetValueText")));
            parcel$$1 .writeFloat((InjectionUtil.getField(float.class, UserOrderResponse.class, userOrderResponse$$1, "orderValueAnalytics")));
            parcel$$1 .writeInt((InjectionUtil.getField(int.class, UserOrderResponse.class, userOrderResponse$$1, "paymentOption")));
            parcel$$1 .writeFloat((InjectionUtil.getField(float.class, UserOrderResponse.class, userOrderResponse$$1, "orderItemsTotalValue")));
            parcel$$1 .writeLong((InjectionUtil.getField(long.class, UserOrderResponse.class, userOrderResponse$$1, "orderDate")));
            parcel$$1 .writeString((InjectionUtil.getField(String.class, UserOrderResponse.class, userOrderResponse$$1, "orderItemsTotalValueText")));
            parcel$$1 .writeInt((InjectionUtil.getField(int.class, UserOrderResponse.class, userOrderResponse$$1, "paymentStatus")));
            // The last four values belong to the DeepLinkModel superclass, so the reflective
            // lookup names that class rather than UserOrderResponse.
            parcel$$1 .writeString((InjectionUtil.getField(String.class, DeepLinkModel.class, userOrderResponse$$1, "anonymousToken")));
            // A nullable Integer is written as -1 when null, or as 1 followed by the value. This
            // spends one extra int but keeps null distinct from any real code.
            if ((InjectionUtil.getField(Integer.class, DeepLinkModel.class, userOrderResponse$$1, "deepLinkCode")) == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt((InjectionUtil.getField(Integer.class, DeepLinkModel.class, userOrderResponse$$1, "deepLinkCode")));
            }
            parcel$$1 .writeString((InjectionUtil.getField(String.class, DeepLinkModel.class, userOrderResponse$$1, "user")));
            // The Boolean uses the same marker scheme, so three states survive: null writes -1,
            // true writes 1 then 1, and false writes 1 then 0.
            if ((InjectionUtil.getField(Boolean.class, DeepLinkModel.class, userOrderResponse$$1, "needAuth")) == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt((InjectionUtil.getField(Boolean.class, DeepLinkModel.class, userOrderResponse$$1, "needAuth")) ? 1 : 0);
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents bitmask is 0.
        return 0;
    }

    @Override
    public UserOrderResponse getParcel() {
        return userOrderResponse$$0;
    }

    /**
     * Mirrors write. It reads the key and either returns the instance already built for it, or
     * builds a new order and fills it field by field in the sequence write emitted.
     */
    public static UserOrderResponse read(Parcel parcel$$2, IdentityCollection identityCollection$$2) {
        int identity$$3 = parcel$$2 .readInt();
        if (identityCollection$$2 .containsKey(identity$$3)) {
            // A key that is present but only reserved has no usable instance yet, so the read
            // stops with this exception instead of returning one.
            if (identityCollection$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserOrderResponse) identityCollection$$2 .get(identity$$3);
        } else {
            // The empty order is registered before any field is read, so a nested value that
            // refers back to this order by key gets this same instance.
            int identity$$4 = identityCollection$$2 .reserve();
            UserOrderResponse userOrderResponse$$3 = new UserOrderResponse();
            identityCollection$$2 .put(identity$$4, userOrderResponse$$3);
            // Any stored value other than 1 reads as false.
            boolean boolean$$0$$ = parcel$$2 .readInt() == 1;
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "availableToReview", boolean$$0$$);
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "installmentQuantity", parcel$$2 .readLong());
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "deliveryClientAddress", Address$$Parcelable.read(parcel$$2, identityCollection$$2));
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "orderNetValue", parcel$$2 .readFloat());
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "orderNumber", parcel$$2 .readInt());
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "code", parcel$$2 .readInt());
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "freight", Freight$$Parcelable.read(parcel$$2, identityCollection$$2));
            int int$$0$$ = parcel$$2 .readInt();
            // A negative count restores null. Otherwise the list is presized to the count and
            // filled by that many nested reads, so a count of 0 yields an empty list.
            java.util.ArrayList<OrderDiscountBonus> list$$0$$ = (int$$0$$ < 0 ? null : new ArrayList<OrderDiscountBonus>(int$$0$$));
            for (int int$$1$$ = 0; int$$1$$ < int$$0$$; int$$1$$++) {
                OrderDiscountBonus orderDiscountBonus$$2 = OrderDiscountBonus$$Parcelable.read(parcel$$2, identityCollection$$2);
                list$$0$$ .add(orderDiscountBonus$$2);
            }
            // Assigned directly because the list fields are public, matching the direct access in
            // write.
            userOrderResponse$$3 .discountBonus = list$$0$$;
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "orderStatus", UserOrderResponse$OrderStatus$$Parcelable.read(parcel$$2, identityCollection$$2));
            boolean boolean$$1$$ = parcel$$2 .readInt() == 1;
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "delivered", boolean$$1$$);
            boolean boolean$$2$$ = parcel$$2 .readInt() == 1;
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "permitChangePayment", boolean$$2$$);
            int int$$2$$ = parcel$$2 .readInt();
            java.util.ArrayList<OrderItemResponse> list$$1$$ = (int$$2$$ < 0 ? null : new ArrayList<OrderItemResponse>(int$$2$$));
            for (int int$$3$$ = 0; int$$3$$ < int$$2$$; int$$3$$++) {
                OrderItemResponse orderItemResponse$$2 = OrderItemResponse$$Parcelable.read(parcel$$2, identityCollection$$2);
                list$$1$$ .add(orderItemResponse$$2);
            }
            userOrderResponse$$3 .orderItems = list$$1$$;
            int int$$4$$ = parcel$$2 .readInt();
            java.util.ArrayList<Tracking> list$$2$$ = (int$$4$$ < 0 ? null : new ArrayList<Tracking>(int$$4$$));
            for (int int$$5$$ = 0; int$$5$$ < int$$4$$; int$$5$$++) {
                Tracking tracking$$2 = Tracking$$Parcelable.read(parcel$$2, identityCollection$$2);
                list$$2$$ .add(tracking$$2);
            }
            userOrderResponse$$3 .tracking = list$$2$$;
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "deliveryDatePrediction", parcel$$2 .readLong());
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "estimatedDeliveryDate", parcel$$2 .readLong());
            boolean boolean$$3$$ = parcel$$2 .readInt() == 1;
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "toOrderReview", boolean$$3$$);
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "orderNetValueText", parcel$$2 .readString());
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "orderValueAnalytics", parcel$$2 .readFloat());
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "paymentOption", parcel$$2 .readInt());
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "orderItemsTotalValue", parcel$$2 .readFloat());
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "orderDate", parcel$$2 .readLong());
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "orderItemsTotalValueText", parcel$$2 .readString());
            InjectionUtil.setField(UserOrderResponse.class, userOrderResponse$$3, "paymentStatus", parcel$$2 .readInt());
            InjectionUtil.setField(DeepLinkModel.class, userOrderResponse$$3, "anonymousToken", parcel$$2 .readString());
            int int$$6$$ = parcel$$2 .readInt();
            // The value is read only when the marker is non-negative. With -1 the field becomes
            // null and no second int is consumed, which keeps the following string aligned.
            java.lang.Integer integer$$0$$ = (int$$6$$ < 0 ? null : parcel$$2 .readInt());
            InjectionUtil.setField(DeepLinkModel.class, userOrderResponse$$3, "deepLinkCode", integer$$0$$);
            InjectionUtil.setField(DeepLinkModel.class, userOrderResponse$$3, "user", parcel$$2 .readString());
            int int$$7$$ = parcel$$2 .readInt();
            // Same three-state decoding: -1 gives null; otherwise the next int gives true only
            // when it is 1.
            java.lang.Boolean boolean$$4$$ = (int$$7$$ < 0 ? null : parcel$$2 .readInt() == 1);
            InjectionUtil.setField(DeepLinkModel.class, userOrderResponse$$3, "needAuth", boolean$$4$$);
            UserOrderResponse userOrderResponse$$2 = userOrderResponse$$3;
            // Records the finished order under the key read from the parcel, so later references
            // to that key return it.
            identityCollection$$2 .put(identity$$3, userOrderResponse$$2);
            return userOrderResponse$$2;
        }
    }

}
