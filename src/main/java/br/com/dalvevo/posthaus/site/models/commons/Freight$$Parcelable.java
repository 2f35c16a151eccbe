/*
 * Moves a Freight in and out of an Android Parcel. Because Freight's fields are private, every
 * value is read and set through InjectionUtil by field name and type rather than by direct access.
 * write and read share one fixed order. An IdentityCollection lets a Freight seen again in the
 * same parcel travel as a back-reference.
 */
package br.com.dalvevo.posthaus.site.models.commons;

import android.os.Parcel;
import android.os.Parcelable;

public class Freight$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<br.com.dalvevo.posthaus.site.models.commons.Freight>
{
    private br.com.dalvevo.posthaus.site.models.commons.Freight freight;

    public Freight$$Parcelable(br.com.dalvevo.posthaus.site.models.commons.Freight freight) {
        this.freight = freight;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(freight, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * The order is txt, valueText, hide, express, time, value. read takes the same sequence, so a
     * new field must be added at the same place in both methods.
     */
    public static void write(br.com.dalvevo.posthaus.site.models.commons.Freight freight, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(freight);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(freight));
            // The string names must match Freight's declared field names; renaming a field in
            // Freight without changing these strings breaks the lookup by name.
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.commons.Freight.class, freight, "txt"));
            parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, br.com.dalvevo.posthaus.site.models.commons.Freight.class, freight, "valueText"));
            // Boolean.TYPE and Integer.TYPE request the primitive fields, and the booleans travel
            // as 1 or 0.
            parcel.writeInt(org.parceler.InjectionUtil.getField(java.lang.Boolean.TYPE, br.com.dalvevo.posthaus.site.models.commons.Freight.class, freight, "hide") ? 1 : 0);
            parcel.writeInt(org.parceler.InjectionUtil.getField(java.lang.Boolean.TYPE, br.com.dalvevo.posthaus.site.models.commons.Freight.class, freight, "express") ? 1 : 0);
            parcel.writeInt(org.parceler.InjectionUtil.getField(java.lang.Integer.TYPE, br.com.dalvevo.posthaus.site.models.commons.Freight.class, freight, "time"));
            // value is written with writeFloat and read with readFloat, so it keeps float
            // precision end to end.
            parcel.writeFloat(org.parceler.InjectionUtil.getField(java.lang.Float.TYPE, br.com.dalvevo.posthaus.site.models.commons.Freight.class, freight, "value"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public br.com.dalvevo.posthaus.site.models.commons.Freight getParcel() {
        return freight;
    }

    public static final Parcelable.Creator<Freight$$Parcelable> CREATOR = new Parcelable.Creator<Freight$$Parcelable>() {
        @Override
        public Freight$$Parcelable createFromParcel(Parcel parcel) {
            return new Freight$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public Freight$$Parcelable[] newArray(int size) {
            return new Freight$$Parcelable[size];
        }
    };

    /**
     * A known identity returns the instance already built. One that is still reserved means
     * construction is in progress, so the read throws instead of returning a half-filled Freight.
     */
    public static br.com.dalvevo.posthaus.site.models.commons.Freight read(android.os.Parcel parcel, org.parceler.IdentityCollection identityCollection) {
        br.com.dalvevo.posthaus.site.models.commons.Freight freight;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            freight = (br.com.dalvevo.posthaus.site.models.commons.Freight) identityCollection.get(identity);
        } else {
            // The new Freight is registered under a reserved key before any field is set, then
            // under the parcel's identity once all six fields are in.
            int key = identityCollection.reserve();
            freight = new br.com.dalvevo.posthaus.site.models.commons.Freight();
            identityCollection.put(key, freight);
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Freight.class, freight, "txt", parcel.readString());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Freight.class, freight, "valueText", parcel.readString());
            // A stored 1 becomes true and anything else false, matching the 1 or 0 written for
            // hide and express.
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Freight.class, freight, "hide", parcel.readInt() == 1);
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Freight.class, freight, "express", parcel.readInt() == 1);
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Freight.class, freight, "time", parcel.readInt());
            org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.commons.Freight.class, freight, "value", parcel.readFloat());
            identityCollection.put(identity, freight);
        }
        return freight;
    }
}
