package nornedex.android.sdk;

import android.app.Activity;

/*
 * The TQGeoTriggerManager interface is used by the SDK
 * to manage location based services.
 */
public interface TQGeoTriggerManager {
	/**
	 * Must complete before getDeviceId is meaningful; the handler signals that point.
	 */
	public void configure(Activity activity, TQGeoTriggerConfigureHandler handler);
	public void start();
	public void stop();
	public void pause();
	public void resume();
	/**
	 * May return null; a null id skips the upload.
	 */
	public String getDeviceId();
}
