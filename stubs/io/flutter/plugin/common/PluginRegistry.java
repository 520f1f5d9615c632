// Stand-in for the Flutter engine's PluginRegistry, which ActivityPluginBinding names; nothing calls its members.
package io.flutter.plugin.common;

public interface PluginRegistry {
  interface RequestPermissionsResultListener {
  }
}
