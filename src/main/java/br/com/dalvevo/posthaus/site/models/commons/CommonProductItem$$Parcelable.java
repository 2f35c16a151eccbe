/*
 * Wraps a CommonProductItem as a Parcelable for passing in a Bundle or Intent. writeToParcel and
 * CREATOR.createFromParcel each begin with an empty IdentityCollection and call the static write
 * and read with it. write emits an identity number and then nine fields: code, name, img, size,
 * qty, priceText, priceFrom, priceFromText and txt. read takes them back in exactly that sequence,
 * so adding or moving a field means changing both methods the same way. Every field is a primitive
 * or a String, so no presence flags are written.
 */
package br.com.dalvevo.posthaus.site.models.commons;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonProductItem$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<br.com.dalvevo.posthaus.site.models.commons.CommonProductItem>
{
    /**
     * The item that writeToParcel sends and getParcel returns, set only by the constructor.
     */
    private br.com.dalvevo.posthaus.site.models.commons.CommonProductItem commonProductItem;

    public CommonProductItem$$Parcelable(br.com.dalvevo.posthaus.site.models.commons.CommonProductItem commonProductItem) {
        this.commonProductItem = commonProductItem;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A fresh collection per call keeps identity numbers local to this parcel, and CREATOR
        // reads with a fresh one to match.
        write(commonProductItem, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Private fields are read by name string, in declaration order, which read() must follow.
     */
    public static void write(br.com.dalvevo.posthaus.site.models.commons.CommonProductItem commonProductItem, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection) {
        // A result of -1 means the item has not been written yet in this parcel.
        int identity = identityCollection.getKey(commonProductItem);
        if (identity != -1) {
            // Already written in this parcel, so only its number is sent and read returns the
            // object it built before.
            parcel.writeInt(identity);
        } else {
            // Registers the item and writes its new number ahead of the fields, so read can store
            // the object under the same number.
            parcel.writeInt(identityCollection.put(commonProductItem));
            parcel.writeInt(org.parceler.InjectionUtil.getField(java.lang.Integer.TYPE, br.com.dalvevo.posthaus.site.models.commons.CommonProductItem.class, commonProductItem, "code"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.commons.CommonProductItem.class, commonProductItem, "name"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.commons.CommonProductItem.class, commonProductItem, "img"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.commons.CommonProductItem.class, commonProductItem, "size"));
            // qty, like code, is a primitive int with no null case, so it is a single int in the
            // parcel.
            parcel.writeInt(org.parceler.InjectionUtil.getField(java.lang.Integer.TYPE, br.com.dalvevo.posthaus.site.models.commons.CommonProductItem.class, commonProductItem, "qty"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.commons.CommonProductItem.class, commonProductItem, "priceText"));
            // priceFrom is a float and must be read with readFloat at the same position. Reading
            // it as an int would shift every later field.
            parcel.writeFloat(org.parceler.InjectionUtil.getField(java.lang.Float.TYPE, br.com.dalvevo.posthaus.site.models.commons.CommonProductItem.class, commonProductItem, "priceFrom"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.commons.CommonProductItem.class, commonProductItem, "priceFromText"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.commons.CommonProductItem.class, commonProductItem, "txt"));
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public br.com.dalvevo.posthaus.site.models.commons.CommonProductItem getParcel() {
        // Returns the wrapped instance itself, not a copy.
        return commonProductItem;
    }

    public static final Parcelable.Creator<CommonProductItem$$Parcelable> CREATOR = new Parcelable.Creator<CommonProductItem$$Parcelable>() {
        @Override
        public CommonProductItem$$Parcelable createFromParcel(Parcel parcel) {
            // An empty collection, so the first identity read is new and the nine fields follow
            // it.
            return new CommonProductItem$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public CommonProductItem$$Parcelable[] newArray(int size) {
            // Part of the Parcelable contract for arrays. The slots start as null.
            return new CommonProductItem$$Parcelable[size];
        }
    };

    /**
     * Mirror of write(): a known identity returns the instance already built (null is identity 0),
     * otherwise the fields are set by name in write() order.
     */
    public static br.com.dalvevo.posthaus.site.models.commons.CommonProductItem read(android.os.Parcel parcel, org.parceler.IdentityCollection identityCollection) {
        br.com.dalvevo.posthaus.site.models.commons.CommonProductItem commonProductItem;
        // This is the number that write() put first.
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // Known but still only reserved means the item has not finished reading, so it cannot
            // be handed out and reading stops with an exception.
            if (identityCollection.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A number seen before in this parcel maps to the object already built, so shared
            // references stay shared.
            commonProductItem = (br.com.dalvevo.posthaus.site.models.commons.CommonProductItem) identityCollection.get(identity);
        } else {
            // The empty item is registered under a reserved key before its fields are read.
            int key = identityCollection.reserve();
            commonProductItem = new br.com.dalvevo.posthaus.site.models.commons.CommonProductItem();
            identityCollection.put(key, commonProductItem);
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.CommonProductItem.class, commonProductItem, "code", parcel.readInt());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.CommonProductItem.class, commonProductItem, "name", parcel.readString());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.CommonProductItem.class, commonProductItem, "img", parcel.readString());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.CommonProductItem.class, commonProductItem, "size", parcel.readString());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.CommonProductItem.class, commonProductItem, "qty", parcel.readInt());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.CommonProductItem.class, commonProductItem, "priceText", parcel.readString());
            // Reads priceFrom as a float in the slot where write put writeFloat.
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.CommonProductItem.class, commonProductItem, "priceFrom", parcel.readFloat());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.CommonProductItem.class, commonProductItem, "priceFromText", parcel.readString());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.CommonProductItem.class, commonProductItem, "txt", parcel.readString());
            // Also maps the number from the parcel to this item, so a later reference written with
            // that number finds it.
            identityCollection.put(identity, commonProductItem);
        }
        // Either the reused item or the newly filled one.
        return commonProductItem;
    }
}
