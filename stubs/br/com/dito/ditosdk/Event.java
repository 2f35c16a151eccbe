// Stand-in for the Dito SDK's Event (br.com.dito:ditosdk, not served here): a tracked action with
// its data.
package br.com.dito.ditosdk;

public class Event {

    private final String mAction;
    private CustomData mData;

    public Event(String action) {
        mAction = action;
    }

    public String getAction() {
        return mAction;
    }

    public CustomData getData() {
        return mData;
    }

    public void setData(CustomData data) {
        mData = data;
    }
}
