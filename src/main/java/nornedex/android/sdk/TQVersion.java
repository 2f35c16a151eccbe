package nornedex.android.sdk;

/*
 * The TQVersion class provides the SDK version name.
 */
public class TQVersion {

	/*
	 * Sent as the sdk_version of device updates.
	 */
	public static final String Version = "3.4.3";
	
}
