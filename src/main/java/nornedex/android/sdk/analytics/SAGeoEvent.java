package nornedex.android.sdk.analytics;

import java.util.Map;

// The same class is used for every type of geo event so they can be kept in a single list.
public class SAGeoEvent {
    /**
     * Swipe and tap recorders call equals on this, so an event stored with a null campaign makes
     * later recording throw.
     */
    public String campaign  = null; // The campaign name for the event.
    public Map<String, String> trigger  = null; // The trigger data of the event.
    public int count = 0; // The number of times this event has occurred for this campaign.
    public GeoEventType  type = GeoEventType.GeoEventTypeNone; // The type of event this is.
    /**
     * Seconds as a double; events() truncates it to a whole number.
     */
    public double timestamp = 0; // The time that the event occurred in unix time.
}
