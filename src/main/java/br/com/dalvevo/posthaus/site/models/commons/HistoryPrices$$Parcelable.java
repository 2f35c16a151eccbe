/*
 * Moves a HistoryPrices, which holds two text fields, in and out of an Android Parcel. write puts
 * out an identity and then dateText and priceText, and read takes them back in that order, so the
 * two methods must change together. An IdentityCollection, fresh for each writeToParcel and
 * createFromParcel call, makes a repeated instance travel as its identity alone.
 */
package br.com.dalvevo.posthaus.site.models.commons;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryPrices$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<br.com.dalvevo.posthaus.site.models.commons.HistoryPrices>
{
    private br.com.dalvevo.posthaus.site.models.commons.HistoryPrices historyPrices;

    public HistoryPrices$$Parcelable(br.com.dalvevo.posthaus.site.models.commons.HistoryPrices historyPrices) {
        this.historyPrices = historyPrices;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(historyPrices, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * An instance already in the collection is written as its identity int only. Otherwise put
     * assigns a new identity, which is written before the two strings.
     */
    public static void write(br.com.dalvevo.posthaus.site.models.commons.HistoryPrices historyPrices, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(historyPrices);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(historyPrices));
            parcel.writeString(historyPrices.dateText);
            parcel.writeString(historyPrices.priceText);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public br.com.dalvevo.posthaus.site.models.commons.HistoryPrices getParcel() {
        return historyPrices;
    }

    public static final Parcelable.Creator<HistoryPrices$$Parcelable> CREATOR = new Parcelable.Creator<HistoryPrices$$Parcelable>() {
        @Override
        public HistoryPrices$$Parcelable createFromParcel(Parcel parcel) {
            return new HistoryPrices$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public HistoryPrices$$Parcelable[] newArray(int size) {
            return new HistoryPrices$$Parcelable[size];
        }
    };

    /**
     * A known identity returns the stored instance. If that identity is only reserved, the
     * instance is still being built and the read throws.
     */
    public static br.com.dalvevo.posthaus.site.models.commons.HistoryPrices read(android.os.Parcel parcel, org.parceler.IdentityCollection identityCollection) {
        br.com.dalvevo.posthaus.site.models.commons.HistoryPrices historyPrices;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            historyPrices = (br.com.dalvevo.posthaus.site.models.commons.HistoryPrices) identityCollection.get(identity);
        } else {
            // The object is registered under a reserved key before the strings are read, and under
            // the parcel's identity afterwards, so later references in the same read resolve to
            // it.
            int key = identityCollection.reserve();
            historyPrices = new br.com.dalvevo.posthaus.site.models.commons.HistoryPrices();
            identityCollection.put(key, historyPrices);
            historyPrices.dateText = parcel.readString();
            historyPrices.priceText = parcel.readString();
            identityCollection.put(identity, historyPrices);
        }
        return historyPrices;
    }
}
