package nornedex.android.sdk.push;

import android.content.Context;
import android.content.Intent;

public class TQPush {

	private static final String TAG = TQPush.class.getSimpleName();
	
	private Context context;
	/**
	 * Created lazily and never replaced; later calls ignore their context argument, and creation
	 * is not synchronized.
	 */
	private static TQPush sharedInstance = null;

	/*
	 * Constructor of the class.
	 * @param context
	 */
	private TQPush(Context context) {
		this.context = context;
	}

	/*
	 * Returns the shared instance of <code>TQPush</code>, creating it on first use
	 * 
	 * @param context
	 */
	public static TQPush shared(Context context) {
		// The first caller's context is kept for the process lifetime, so an application context
		// avoids holding an activity.
		if (sharedInstance == null) {
			sharedInstance = new TQPush(context);
		}
		return sharedInstance;
	}
	
	/*
	 * Starts the registration service
	 */
	public void start() {
		Intent intent = new Intent(context, TQRegistrationIntentService.class);
		context.startService(intent);
	}
}
