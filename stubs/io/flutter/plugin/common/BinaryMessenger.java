// Stand-in for the Flutter embedding's BinaryMessenger (io.flutter:flutter_embedding, not served
// here): carries method calls between the Dart side and the handlers set for each channel.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Delivers a call from the Dart side to the channel's handler; its answer goes to reply. */
    void send(String channel, MethodCall call, MethodChannel.Result reply);
}
