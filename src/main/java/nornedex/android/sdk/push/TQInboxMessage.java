/*
 * Holds one inbox message as read-only values set once by the constructor. Getters return the
 * fields as stored. Two helpers read mCustomSentStatus, a comma-separated string, either as a list
 * of entries or as a substring test.
 */
package nornedex.android.sdk.push;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TQInboxMessage {

	private String						mId;
	private String						mAlert;
	private String						mContent;
	private TQInbox.TQInboxMessageType	mType;
	private TQInbox.TQInboxMessageStatus	mStatus;
	/**
	 * Boxed Boolean, so it is null whenever the constructor receives null.
	 */
	private Boolean						mComplete;
	private String						mTimestamp;
	private String						mScheduled;
    private String                      mCustomSentStatus;
    private String                      mCustomAction;

	public String getId() { return mId; }
	public String getAlert() { return mAlert; }
	public String getContent() { return mContent; }
	public TQInbox.TQInboxMessageType getType() { return mType; }
	public TQInbox.TQInboxMessageStatus getStatus() { return mStatus; }
	public Boolean getComplete() { return mComplete; }
	public String getTimestamp() { return mTimestamp; }
	public String getScheduled() { return mScheduled; }
    public String getCustomSentStatus() { return mCustomSentStatus; }
    public String getCustomAction() { return mCustomAction; }

	/**
	 * These setters are private and called only from the constructor, so no field changes after
	 * construction.
	 */
	private void setId(String id) { mId = id; }
	private void setAlert(String alert) { mAlert = alert; }
	private void setContent(String content) { mContent = content; }
	private void setType(TQInbox.TQInboxMessageType type) { mType = type; }
	private void setStatus(TQInbox.TQInboxMessageStatus status) { mStatus = status; }
	private void setComplete(Boolean complete) { mComplete = complete; }
	private void setTimestamp(String timestamp) { mTimestamp = timestamp; }
	private void setScheduled(String scheduled) { mScheduled = scheduled; }
    private void setCustomSentStatus(String status) { mCustomSentStatus = status; }
    private void setCustomAction(String action) { mCustomAction = action; }

	public TQInboxMessage(String id, String alert, String content, TQInbox.TQInboxMessageType type, TQInbox.TQInboxMessageStatus status,
						  Boolean complete, String timestamp, String scheduled, String customSentStatus, String customAction) {
		setId(id);
		setAlert(alert);
		setContent(content);
		setType(type);
		setStatus(status);
		setComplete(complete);
		setTimestamp(timestamp);
		setScheduled(scheduled);
        setCustomSentStatus(customSentStatus);
        setCustomAction(customAction);
	}

    /**
     * Returns a new mutable list on each call, and an empty one when the status string is null or
     * empty.
     */
    public List<String> getCustomSentStatusList() {
        List<String> statusList = new ArrayList<String>();

        if(mCustomSentStatus != null && !mCustomSentStatus.isEmpty()){
            statusList = new ArrayList<String>(Arrays.asList(mCustomSentStatus.split(",")));
            // List.remove(Object) drops only the first empty entry: ",a" splits to ["", "a"] and
            // becomes ["a"]. Trailing empty entries are already discarded by split.
            statusList.remove("");
        }

        return statusList;
    }

    public boolean isCustomStatusSent(String status) {

        boolean wasSent = false;

        if(mCustomSentStatus != null && !mCustomSentStatus.isEmpty()){
            // Tests the raw string with contains rather than the split entries, so "read" matches
            // "read,clicked" and also any entry that holds "read" as a substring.
            wasSent = mCustomSentStatus.contains(status);
        }

        return wasSent;
    }

}
