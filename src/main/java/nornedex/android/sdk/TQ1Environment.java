package nornedex.android.sdk;

/*
 * This enum sets the list of environments to be used by the SDK.
 */
public enum TQ1Environment {
	/**
	 * Environments available for the SDK to target.
	 */
	DEVELOPMENT,
	
	STAGING,
	
	QA, 
	
	PRODUCTION
}
