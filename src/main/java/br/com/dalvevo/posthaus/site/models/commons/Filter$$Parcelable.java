/*
 * Moves a Filter in and out of an Android Parcel field by field, in one fixed order that write and
 * read share. Each list is framed by its size, with -1 standing for null. Brands are delegated to
 * Brand$$Parcelable with the same IdentityCollection, so a Brand object referenced twice is
 * written in full once and as a back-reference afterwards. writeToParcel and CREATOR start a fresh
 * collection for each top-level call.
 */
package br.com.dalvevo.posthaus.site.models.commons;

import android.os.Parcel;
import android.os.Parcelable;

public class Filter$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<br.com.dalvevo.posthaus.site.models.commons.Filter>
{
    private br.com.dalvevo.posthaus.site.models.commons.Filter filter;

    public Filter$$Parcelable(br.com.dalvevo.posthaus.site.models.commons.Filter filter) {
        this.filter = filter;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(filter, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes identity, newReleases, subCategory, brands, subClass, link, searchWords, orderBy,
     * store, colors, sizes, anchor, page, category, prices and promotion. read follows this same
     * sequence, so adding or moving a field needs the same change in both methods.
     */
    public static void write(br.com.dalvevo.posthaus.site.models.commons.Filter filter, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(filter);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(filter));
            // Booleans go out as 1 or 0 and are read back by comparing with 1.
            parcel.writeInt(filter.newReleases ? 1 : 0);
            parcel.writeInt(filter.subCategory);
            // A null list writes only -1, while an empty list writes 0 with no elements. read
            // therefore returns null in the first case and an empty list in the second.
            if (filter.brands == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(filter.brands.size());
                // If brands holds the same Brand object twice, the second write finds it in the
                // shared collection and emits only its identity int.
                for (Brand brand : filter.brands) {
                    Brand$$Parcelable.write(brand, parcel, flags, identityCollection);
                }
            }
            parcel.writeInt(filter.subClass);
            parcel.writeLong(filter.link);
            parcel.writeString(filter.searchWords);
            parcel.writeInt(filter.orderBy);
            parcel.writeInt(filter.store);
            if (filter.colors == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(filter.colors.size());
                for (java.lang.String colors : filter.colors) {
                    parcel.writeString(colors);
                }
            }
            if (filter.sizes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(filter.sizes.size());
                for (java.lang.String sizes : filter.sizes) {
                    parcel.writeString(sizes);
                }
            }
            parcel.writeInt(filter.anchor);
            parcel.writeInt(filter.page);
            parcel.writeInt(filter.category);
            if (filter.prices == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(filter.prices.size());
                for (java.lang.String prices : filter.prices) {
                    parcel.writeString(prices);
                }
            }
            parcel.writeInt(filter.promotion ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public br.com.dalvevo.posthaus.site.models.commons.Filter getParcel() {
        return filter;
    }

    public static final Parcelable.Creator<Filter$$Parcelable> CREATOR = new Parcelable.Creator<Filter$$Parcelable>() {
        @Override
        public Filter$$Parcelable createFromParcel(Parcel parcel) {
            return new Filter$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public Filter$$Parcelable[] newArray(int size) {
            return new Filter$$Parcelable[size];
        }
    };

    /**
     * Rebuilds a Filter from the parcel. An identity seen before returns the existing instance,
     * and one still reserved means that Filter is still being built, so the read throws.
     */
    public static br.com.dalvevo.posthaus.site.models.commons.Filter read(android.os.Parcel parcel, org.parceler.IdentityCollection identityCollection) {
        br.com.dalvevo.posthaus.site.models.commons.Filter filter;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            filter = (br.com.dalvevo.posthaus.site.models.commons.Filter) identityCollection.get(identity);
        } else {
            // The Filter is registered under a reserved key before its fields are read, then
            // stored under the parcel's identity after the last field.
            int key = identityCollection.reserve();
            filter = new br.com.dalvevo.posthaus.site.models.commons.Filter();
            identityCollection.put(key, filter);
            filter.newReleases = parcel.readInt() == 1;
            filter.subCategory = parcel.readInt();
            // The count comes first, and a negative count leaves brands null. For example, a
            // stream holding 2 and then two Brand entries yields a list of two. If the second
            // entry is only a back-reference, it resolves to the same Brand instance as the first.
            int size = parcel.readInt();
            java.util.List<Brand> brands = size < 0 ? null : new java.util.ArrayList<Brand>(size);
            if (size >= 0) {
                for (int i = 0; i < size; i++) {
                    Brand brand = Brand$$Parcelable.read(parcel, identityCollection);
                    brands.add(brand);
                }
            }
            filter.brands = brands;
            filter.subClass = parcel.readInt();
            filter.link = parcel.readLong();
            filter.searchWords = parcel.readString();
            filter.orderBy = parcel.readInt();
            filter.store = parcel.readInt();
            // size is reused for each list, so each count must be read right before its own
            // elements.
            size = parcel.readInt();
            java.util.List<String> colors = size < 0 ? null : new java.util.ArrayList<String>(size);
            if (size >= 0) {
                for (int i = 0; i < size; i++) {
                    String colors$item = parcel.readString();
                    colors.add(colors$item);
                }
            }
            filter.colors = colors;
            size = parcel.readInt();
            java.util.List<String> sizes = size < 0 ? null : new java.util.ArrayList<String>(size);
            if (size >= 0) {
                for (int i = 0; i < size; i++) {
                    String sizes$item = parcel.readString();
                    sizes.add(sizes$item);
                }
            }
            filter.sizes = sizes;
            filter.anchor = parcel.readInt();
            filter.page = parcel.readInt();
            filter.category = parcel.readInt();
            size = parcel.readInt();
            java.util.List<String> prices = size < 0 ? null : new java.util.ArrayList<String>(size);
            if (size >= 0) {
                for (int i = 0; i < size; i++) {
                    String prices$item = parcel.readString();
                    prices.add(prices$item);
                }
            }
            filter.prices = prices;
            // promotion is the last field, and the identity is stored only after it, once the
            // whole Filter is filled.
            filter.promotion = parcel.readInt() == 1;
            identityCollection.put(identity, filter);
        }
        return filter;
    }
}
