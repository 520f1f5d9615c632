package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

import io.flutter.plugin.common.PluginRegistry;

/**
 * Gives a plugin its Activity, and takes a listener for the results of permission requests.
 */
public interface ActivityPluginBinding {
  Activity getActivity();

  void addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener);
}
