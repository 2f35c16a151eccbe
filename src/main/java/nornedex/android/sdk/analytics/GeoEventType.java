/*
 * Kinds of geo event, serialized by ordinal, so reordering the constants changes the values sent.
 */
package nornedex.android.sdk.analytics;

public enum GeoEventType {
    GeoEventTypeNone,
    GeoEventTypeSwipeThrough,
    GeoEventTypeTapThrough,
    GeoEventTypeSent
}
