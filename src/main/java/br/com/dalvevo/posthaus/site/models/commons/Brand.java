/*
 * Holds a brand's anchor, store, name and an optional qty. Every field except qty is
 * package-private, and Brand$$Parcelable reads and writes them directly.
 */
package br.com.dalvevo.posthaus.site.models.commons;

import org.parceler.Parcel;

@Parcel
public class Brand
{
    public Integer qty;
    long anchor;
    long store;
    String name;

    public Brand() { }

    /**
     * Leaves name and qty null.
     */
    public Brand(long anchor, long store)
    {
        this.anchor = anchor;
        this.store = store;
    }

    public long getAnchor()
    {
        return anchor;
    }

    public String getName()
    {
        return name;
    }

    public long getStore()
    {
        return store;
    }

    public Integer getQty()
    {
        return qty;
    }
}
