package nornedex.android.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import nornedex.android.sdk.analytics.SAGeoEventQueue;
import nornedex.android.sdk.analytics.TQDeviceInfo;
import nornedex.android.sdk.common.TQConnectionQueue;
import nornedex.android.sdk.push.TQInbox;
import nornedex.android.sdk.push.TQInboxMessage;

/**
 * This class allows you to make basic uses of analytics in NorneDex.
 * 
 * Singleton class has three main uses:
 * 		- Device updates, such as screen resolution and screen density.
 * 		- Device push preferences and Push inbox message status updates.
 * 		- Events recording.
 */
public class TQAnalytics {
	
	private final String TAG = TQAnalytics.class.getSimpleName();
	
	private static TQAnalytics sShared;
	
	// geo events are only queued on timer ticks while visible
	private boolean mIsVisible;
	
	private String mController;
	private SAGeoEventQueue mGeoEventQueue;

	
	private TQAnalytics() {
		// Controller name used for the GET requests (geo events, social).
		mController = "i";
		mGeoEventQueue = new SAGeoEventQueue();
		
		// The timer thread runs for the life of the process; every 30000 ms it calls onTimer,
		// which only queues geo events while visible.
		Timer mTimer = new Timer();
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				onTimer();
			}
		}, (long)30000, (long)30000);
		
		mIsVisible = false;
	}
	
	/**
	 * Lazy creation without synchronization; concurrent first calls may create two instances and
	 * two timers.
	 */
	public static TQAnalytics shared() {
		if (sShared == null) {
			sShared = new TQAnalytics();
		}
		return sShared; 
	}
	
	/**
	 * Call start in activity onResume
	 */
	public void start() {
		mIsVisible = true;
		updateDevice();
	}
	
	/**
	 * Call stop in activity onPause
	 */
	public void stop() {
		mIsVisible = false;
	}
	
	/**
	 * Called by the timer every 30 seconds while visible; queues the pending geo events
	 * to be sent to the server
	 */
	private void addGeoEventToConnectionQueue() {
		// Nothing is queued when there are no pending geo events, so idle ticks send no request.
		if (mGeoEventQueue.size() > 0) {
			String data = "data=" + mGeoEventQueue.events();
			TQConnectionQueue.shared().addToQueue(mController, "geo_events", data, TQConnectionQueue.RequestMethod.GET);
		}
	}

	/**
	 * Updates information regarding the current device.
	 * Called from start and updateSettings.
	 */
	private void updateDevice() {
		Map<String, Object> bodyMap = new HashMap<String, Object>();
		bodyMap.put("metrics", TQDeviceInfo.getMetrics(TQ.shared().getContext()));
		bodyMap.put("settings", TQDeviceInfo.getSettings(TQ.shared().getContext()));
		bodyMap.put("sdk_version", TQVersion.Version);
		bodyMap.put("device_id", TQ.shared().getUdid());
		// Seconds since the epoch, truncated; for example 1500000000999 ms becomes 1500000000.
		bodyMap.put("timestamp", (long)(System.currentTimeMillis()/1000.0));

		TQConnectionQueue.shared().addToQueue("devices", "update-device", null, TQConnectionQueue.RequestMethod.POST, new Gson().toJson(bodyMap));
	}
	
	/**
	 * Registers custom data for your users.
	 * @param customData custom data to send
	 * 
	 */
	public void addCustomData(Map<String, String> customData) {
		addCustomData(customData, new ArrayList<String>());
	}
	
	/**
	 * Registers custom data for your users, together with a list of keys
	 * sent as "ignore" in the request metadata.
	 * @param customData custom data to send
	 * @param keysToIgnore keys listed under "ignore" in the metadata
	 */
	public void addCustomData(Map<String, String> customData, final List<String> keysToIgnore) {
		if (customData == null) {
			Log.e(TAG, "CustomData not added. Missing customData parameter.");
			return;
		}
		
		Map<String, Object> bodyMap = new HashMap<String, Object>();
		Map<String, Object> meta = new HashMap<String, Object>();
		
		// A null list is sent as an empty "ignore" array, so the metadata always carries the key.
		if (keysToIgnore != null) {
			meta.put("ignore", keysToIgnore);
		} else {
			meta.put("ignore", new ArrayList());
		}
		
		bodyMap.put("custom", customData);
		bodyMap.put("meta", meta);
		bodyMap.put("device_id", TQ.shared().getUdid());
		bodyMap.put("timestamp", (long)(System.currentTimeMillis()/1000.0));
		
		TQConnectionQueue.shared().addToQueue("devices", "custom-data", null, TQConnectionQueue.RequestMethod.POST, new Gson().toJson(bodyMap));
	}
	
	/**
	 * Record event
	 * 
	 * @param event
	 * 		Event name
	 * @param segmentation
	 * 		Map with segmentation and operations to identify the event
	 * @param count
	 * 		Amount of times this event has been triggered
	 */
	public void recordEvent(String event, Map<String, String> segmentation, int count) {
		// Both event and segmentation are required; a null in either logs and drops the event,
		// while count is sent as given.
		Map<String, Object> bodyMap = new HashMap<String, Object>();
		
		if (event == null) {
			Log.e(TAG, "Event not added. Missing event parameter.");
			return;
		}
		
		if(segmentation == null) {
			Log.e(TAG, "Event not added. Missing segmentation parameter.");
			return;
		}
		
		bodyMap.put("device_id", TQ.shared().getUdid());
		bodyMap.put("event_name", event);
		bodyMap.put("count", count);
		bodyMap.put("segmentation", segmentation);
		bodyMap.put("timestamp", (long)(System.currentTimeMillis()/1000.0));
		
		TQConnectionQueue.shared().addToQueue("events", "events", null, TQConnectionQueue.RequestMethod.POST, new Gson().toJson(bodyMap));
	}
	
	public void recordSocial(String facebookId, String gender, Integer birthdayTimestamp) {
		try {
			Map<String, String> data = new HashMap<String, String>();  
			data.put("facebookId", facebookId);
			data.put("gender", gender);
			// A null birthdayTimestamp is omitted from the data.
			if (birthdayTimestamp != null) {
				data.put("birthdayTimestamp", birthdayTimestamp.toString());
			}
			
			// The JSON is URL-encoded because it travels in the query string of a GET request.
			String encodedURL = URLEncoder.encode(new Gson().toJson(data), "UTF-8");  
			String content = "data=" + encodedURL;

			TQConnectionQueue.shared().addToQueue(mController, "social", content, TQConnectionQueue.RequestMethod.GET);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the current device settings again.
	 */
	public void updateSettings() {
		updateDevice();
	}
	
	/**
	 * Allows you to manually update the push and location preferences
	 * and send them with the device settings.
	 */
	public void updateSettings(Context context, boolean locationEnabled, boolean pushEnabled) {
		TQDeviceInfo.setLocationEnabled(context, locationEnabled);
		TQDeviceInfo.setPushEnabled(context, pushEnabled);
		updateDevice();
	}
	
	/**
	 * In case you open the app by tapping on a push notification, an "open" status
	 * gets recorded.
	 * @param intent
	 * @param context
	 */
	public void openedPushStatus(Intent intent, Context context) {
		// Only intents marked fromPush record the "open" status, using the "pid" extra as push id.
		if ( intent.getBooleanExtra("fromPush", false) ) {
			updateStatus(intent.getStringExtra("pid"), "open", context);
		}
	}
	
	/**
	 * Records the status of interaction of a user with a push inbox message.
	 * @param pid
	 * @param status status to record
	 */
	public void updateStatus(String pid, String status, Context context) {
		if (pid == null) {
			Log.e(TAG, "Status not updated. Missing pid parameter.");
			return;
		}
		
		if(status == null) {
			Log.e(TAG, "Status not updated. Missing status parameter.");
			return;
		}
		
		sendStatus(pid, status, false, context);
	}
	
	/**
	 * Record dashboard buttons clicks for not-dismissive messages
	 * @param pid
	 * @param context
	 * @param buttonChosen
	 */
	public void sendActionChosen(String pid, String buttonChosen, Context context) {
		if (pid == null) {
			Log.e(TAG, "Action not sent. Missing pid parameter.");
			return;
		}
		
		if(buttonChosen == null) {
			Log.e(TAG, "Action not sent. Missing buttonChosen parameter.");
			return;
		}

		sendStatus(pid, buttonChosen, true, context);
	}
	
	/**
	 * Auxiliary method to send status or actions performed
	 * @param pid
	 * @param status
	 * @param actions
	 * @param context
	 */
	private void sendStatus(String pid, String status, Boolean actions, Context context) {
		TQInbox inbox = new TQInbox(context);
		TQInboxMessage msg = inbox.getInboxMessage(pid);
		Map<String, Object> bodyMap = new HashMap<String, Object>();
		
		// Each status is sent at most once per message; unknown pids send nothing, and the status
		// is stored only after being queued.
		if ( (msg != null) && !msg.isCustomStatusSent(status) ) {
			bodyMap.put("device_id", TQ.shared().getUdid());
			bodyMap.put("timestamp", (long)(System.currentTimeMillis()/1000.0));
			bodyMap.put("push_id", pid);
			bodyMap.put("status", status);
			// Distinguishes dashboard button choices (true) from plain status updates (false).
			bodyMap.put("action", actions ? "true" : "false");
			
			TQConnectionQueue.shared().addToQueue("push", "update-push-status", null, TQConnectionQueue.RequestMethod.POST, new Gson().toJson(bodyMap));
			inbox.addCustomStatus(pid,  status);
		}
	}
	
	/**
	 * block executed each configured timer period
	 */
	private void onTimer() {
		// The flag is set by start and cleared by stop, so background ticks do nothing.
		if (mIsVisible) {
			addGeoEventToConnectionQueue();
		}
	}
}
