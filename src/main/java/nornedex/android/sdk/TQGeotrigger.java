/*
 * Singleton that holds one TQGeoTriggerManager and forwards start, stop, pause and resume to it.
 * setManager must be called before the forwarding methods, since mManager starts null; it stores
 * the manager and configures it, and once configuration finishes the manager's device id is read
 * and a background task runs.
 */
package nornedex.android.sdk;

import android.app.Activity;
import android.os.AsyncTask;

public class TQGeotrigger {
	private static TQGeotrigger sShared;
	
	TQGeoTriggerManager mManager;
	
	TQGeotrigger() {}
	
	public static TQGeotrigger shared() {
		if (sShared == null) {
			sShared = new TQGeotrigger();
		}
		return sShared;
	}
	
	public void setManager(Activity activity, TQGeoTriggerManager manager) {
		this.mManager = manager;
		
		configure(activity);
	}
	
	private void configure(Activity activity) {
		mManager.configure(activity, new TQGeoTriggerConfigureHandler() {
			@Override
			public void onFinish() {
				uploadDeviceId(mManager.getDeviceId());
			}
		});
	}
	
	private void uploadDeviceId(String deviceId) {
		AsyncTask<Void, Void, Void> registerTask = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... urls) {
				return null;
			}
		};
		
		// A null device id skips the background task entirely.
		if (deviceId != null) {
			registerTask.execute(null, null, null);
		}
	}
	
	public void startGeotriggerService() {
		mManager.start();
	}
	
	public void stopGeotriggerService() {
		mManager.stop();
	}
	
	public void pauseGeotriggerService() {
		mManager.pause();
	}
	
	public void resumeGeotriggerService() {
		mManager.resume();
	}
}
