// Stand-in for the Flutter embedding's MethodChannel (io.flutter:flutter_embedding, not served
// here): a named channel on a messenger; its handler receives the Dart side's calls, and a handler
// that throws answers with an error instead.
package io.flutter.plugin.common;

public class MethodChannel {

    private final BinaryMessenger mMessenger;
    private final String mName;

    public MethodChannel(BinaryMessenger messenger, String name) {
        mMessenger = messenger;
        mName = name;
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        if (handler == null) {
            mMessenger.setMessageHandler(mName, null);
            return;
        }
        mMessenger.setMessageHandler(mName, (call, result) -> {
            try {
                handler.onMethodCall(call, result);
            } catch (RuntimeException e) {
                result.error("error", e.getMessage(), null);
            }
        });
    }

    public interface MethodCallHandler {

        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {

        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
