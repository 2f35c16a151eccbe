// Stand-in for the Dito SDK's CustomData (br.com.dito:ditosdk, not served here): named values sent
// with a user or an event.
package br.com.dito.ditosdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomData {

    private final Map<String, Object> mParams = new LinkedHashMap<>();

    public void add(String key, Object value) {
        mParams.put(key, value);
    }

    public Map<String, Object> getParams() {
        return mParams;
    }
}
