/*
 * Lets a Tracking travel through an Android Parcel by wrapping it for Parceler. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and delegate to the static write and read methods.
 * Other wrappers can call those methods with a shared collection, so an object met twice in one
 * parcel is written only once. Per object the layout is an identity int, then, only on first
 * sight, the date long and the stage string. read must consume them in exactly that order.
 */
package br.com.dalvevo.posthaus.site.models.responses.order;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Tracking$$Parcelable implements Parcelable, ParcelWrapper<br.com.dalvevo.posthaus.site.models.responses.order.Tracking>
{
  private br.com.dalvevo.posthaus.site.models.responses.order.Tracking tracking;

  public Tracking$$Parcelable(br.com.dalvevo.posthaus.site.models.responses.order.Tracking tracking$$2)
  {
    tracking = tracking$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags)
  {
    write(tracking, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(br.com.dalvevo.posthaus.site.models.responses.order.Tracking tracking$$2, android.os.Parcel parcel$$0, int flags, org.parceler.IdentityCollection $$collection)
  {
    // getKey returns -1 for an object not yet written. Any other value means it was already
    // written, so only its identity goes out and the reader resolves it from its own collection.
    int identity$$ = $$collection.getKey(tracking$$2);
    if (identity$$ != -1)
    {
      parcel$$0.writeInt(identity$$);
    }
    else
    {
      // put registers the object and returns its new identity. That identity is written ahead of
      // the fields so read can register the rebuilt object under the same key.
      parcel$$0.writeInt($$collection.put(tracking$$2));
      // Tracking keeps date and stage private, so they are read here through InjectionUtil by
      // field name. These strings must match the field names in Tracking.
      parcel$$0.writeLong(org.parceler.InjectionUtil.getField(long.class, br.com.dalvevo.posthaus.site.models.responses.order.Tracking.class, tracking$$2, "date"));
      parcel$$0.writeString(org.parceler.InjectionUtil.getField(String.class, br.com.dalvevo.posthaus.site.models.responses.order.Tracking.class, tracking$$2, "stage"));
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public Tracking getParcel()
  {
    return tracking;
  }

  public static final Parcelable.Creator<br.com.dalvevo.posthaus.site.models.responses.order.Tracking$$Parcelable> CREATOR = new Parcelable.Creator<br.com.dalvevo.posthaus.site.models.responses.order.Tracking$$Parcelable>()
  {
    @Override
    public br.com.dalvevo.posthaus.site.models.responses.order.Tracking$$Parcelable createFromParcel(android.os.Parcel parcel$$0)
    {
      return new br.com.dalvevo.posthaus.site.models.responses.order.Tracking$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public br.com.dalvevo.posthaus.site.models.responses.order.Tracking$$Parcelable[] newArray(int size)
    {
      return new br.com.dalvevo.posthaus.site.models.responses.order.Tracking$$Parcelable[size];
    }
  };

  public static br.com.dalvevo.posthaus.site.models.responses.order.Tracking read(Parcel parcel$$0, IdentityCollection $$collection)
  {
    int identity$$ = parcel$$0.readInt();
    // A known identity means the object was already rebuilt earlier in this read. If that slot is
    // still only reserved, the object is still being built, so this is treated as a loop and
    // deserialization stops.
    if ($$collection.containsKey(identity$$))
    {
      if ($$collection.isReserved(identity$$)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (Tracking) $$collection.get(identity$$);
    }
    else
    {
      // A slot is reserved and the empty instance stored there before any field is read, so nested
      // reads sharing the collection find it under that key. Once filled, it is also stored under
      // the identity taken from the parcel.
      int i$$ = $$collection.reserve();
      br.com.dalvevo.posthaus.site.models.responses.order.Tracking tracking$$1 = new br.com.dalvevo.posthaus.site.models.responses.order.Tracking();
      $$collection.put(i$$, tracking$$1);
      // Fields are set by name through InjectionUtil, in the order write produced them: date
      // first, then stage.
      org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.responses.order.Tracking.class, tracking$$1, "date", parcel$$0.readLong());
      org.parceler.InjectionUtil.setField(br.com.dalvevo.posthaus.site.models.responses.order.Tracking.class, tracking$$1, "stage", parcel$$0.readString());
      $$collection.put(identity$$, tracking$$1);
      return tracking$$1;
    }
  }
}
