package nornedex.android.sdk;

/*
 * Callback passed to TQGeoTriggerManager.configure, invoked at the
 * completion of GeoTrigger Services configuration.
 */
public interface TQGeoTriggerConfigureHandler {
	/**
	 * Called once configuration finishes; TQGeotrigger then uploads the manager's device id.
	 */
	public void onFinish();
}
