package nornedex.android.sdk.analytics;

import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * All access to the list is synchronized on this instance, so recording and draining can run from
 * different threads.
 */
public class SAGeoEventQueue {
    //! The array of current events.
    private ArrayList<SAGeoEvent> events_;

    public SAGeoEventQueue() {
        this.events_ = new ArrayList<SAGeoEvent>();
    }

    //! The number of events we have so far.
    public int size() {
        synchronized(this) {
            return this.events_.size();
        }
    }

    //! The events we have so far as a URL-encoded JSON string; the queue is cleared afterwards.
    public String events() {
        // Only the copy is built under the lock; JSON conversion and encoding run after the lock
        // is released.
        ArrayList<HashMap> resultList = new ArrayList<HashMap>();
        synchronized (this) {
            for (int i = 0; i < this.events_.size(); i++) {
                SAGeoEvent saEvent = this.events_.get(i);
                HashMap resultMap = new HashMap();

                resultMap.put("campaign" , saEvent.campaign);
                if (saEvent.trigger != null) {
                    HashMap triggerMap = new HashMap();
                    // The trigger map is copied into a fresh HashMap, so later changes to the
                    // caller's map do not alter the output.
                    String[] keys = saEvent.trigger.keySet().toArray(new String[0]);

                    for (int j = 0; j < keys.length; j++) {
                        String key = keys[j];
                        String value = saEvent.trigger.get(key);

                        triggerMap.put(key, value);
                    }

                    resultMap.put("trigger", triggerMap);
                }
                resultMap.put("count", saEvent.count);
                resultMap.put("type", saEvent.type.ordinal());
                // The fractional part is dropped, e.g. 1700000000.9 becomes 1700000000.
                resultMap.put("timestamp", (long)saEvent.timestamp);

                resultList.add(resultMap);
            }

            // Draining and clearing happen under one lock, so an event recorded concurrently is
            // either in this result or left for the next call, never lost or sent twice.
            this.events_.clear();
        }

        // An empty queue yields the encoding of "[]".
        JSONArray array = new JSONArray(resultList);
        String result = JSONArrayInstrumentation.toString(array);

        try {
            // UTF-8 is always supported, so the empty catch keeps the unencoded JSON only in
            // theory.
            result = URLEncoder.encode(result, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        return result;
    }

    //! Record how many times we see a geo event for this campaign and trigger. NOTE: for a given campaign and trigger we record a single instance of the GeoEvent, keep the average timestamp
    //! and sum the number of times the event was seen.
    public void recordGeoSwipeThroughEvent(String campaign, Map<String, String> trigger, int count) {
        synchronized(this) {
            for(int i = 0; i < this.events_.size(); i++) {
                SAGeoEvent saEvent = this.events_.get(i);
                // Matching also requires the same event type, so taps and swipes for the same
                // campaign and trigger are kept as separate entries.
                if(saEvent.type == GeoEventType.GeoEventTypeSwipeThrough && saEvent.campaign.equals(campaign)) {
                    // An event with a null trigger never matches, so each call with a null trigger
                    // appends a new entry.
                    if(saEvent.trigger != null) {
                        if(saEvent.trigger.equals(trigger)) {
                            saEvent.count += count;
                            // This is a running pair average, not a true mean: timestamps 100 then
                            // 200 then 300 give 150 then 225, weighting recent calls more.
                            saEvent.timestamp = (saEvent.timestamp + (System.currentTimeMillis() / 1000.0)) / 2.0;
                            return;
                        }
                    }
                }
            }

            // No match found, so a new entry starts with the current time in seconds.
            SAGeoEvent saEvent = new SAGeoEvent();
            saEvent.campaign = campaign;
            saEvent.type =  GeoEventType.GeoEventTypeSwipeThrough;
            saEvent.trigger = trigger;
            saEvent.count = count;
            saEvent.timestamp = System.currentTimeMillis() / 1000.0;
            this.events_.add(saEvent);
        }
    }

    //! Same as above but for tap through events.
    public void recordGeoTapThroughEvent(String campaign, Map<String, String> trigger, int count) {
        synchronized(this) {
            for(int i = 0; i < this.events_.size(); i++) {
                SAGeoEvent saEvent = this.events_.get(i);
                if(saEvent.type == GeoEventType.GeoEventTypeTapThrough && saEvent.campaign.equals(campaign)) {
                    if(saEvent.trigger != null) {
                        if(saEvent.trigger.equals(trigger)) {
                            saEvent.count += count;
                            saEvent.timestamp = (saEvent.timestamp + (System.currentTimeMillis() / 1000.0)) / 2.0;
                            return;
                        }
                    }
                }
            }

            SAGeoEvent saEvent = new SAGeoEvent();
            saEvent.campaign = campaign;
            saEvent.type =  GeoEventType.GeoEventTypeTapThrough;
            saEvent.trigger = trigger;
            saEvent.count = count;
            saEvent.timestamp = System.currentTimeMillis() / 1000.0;
            this.events_.add(saEvent);
        }
    }
}
