// Stand-in for the Dito SDK's Identify (br.com.dito:ditosdk, not served here): the user's id and
// profile sent when identifying.
package br.com.dito.ditosdk;

public class Identify {

    private final String mId;
    private String mName;
    private String mEmail;
    private String mLocation;
    private String mBirthday;
    private CustomData mData;

    public Identify(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    public String getBirthday() {
        return mBirthday;
    }

    public void setBirthday(String birthday) {
        mBirthday = birthday;
    }

    public CustomData getData() {
        return mData;
    }

    public void setData(CustomData data) {
        mData = data;
    }
}
