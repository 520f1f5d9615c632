// Stand-in for the Flutter engine's BinaryMessenger, which FlutterPlugin names; nothing calls its members.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
