/*
 * Exposes device and Wi-Fi details to the Flutter side over a single method channel, and lets that
 * side share a file or request location permission. onCreate registers the plugins and then
 * installs a handler that compares each call's method name against a fixed list. Each name runs
 * one private helper, and the helper's return value goes straight back through result.success. Any
 * other name gets notImplemented. The Wi-Fi helpers look up the WifiManager service on every call,
 * so no state is kept between calls.
 */
package io.welvora.meuroteador;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.io.File;

public class MainActivity extends FlutterActivity {

    @SuppressLint("HardwareIds")
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    private String shareFile(String fileName) {
        File fileLogFullPath = new File(fileName);
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        // The authority is the package name plus ".provider". FileProvider.getUriForFile throws
        // IllegalArgumentException when no provider with that authority is configured for the
        // file's directory.
        Uri fileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", fileLogFullPath);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        sharingIntent.setType("text/*");
        // The read grant lets the app chosen in the chooser open the content URI, which it could
        // not read otherwise.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(sharingIntent, "Compartilhar log do aplicativo"));
        // The fixed "ok" only means the chooser was started, not that anything was shared.
        return "ok";
    }

    @SuppressLint("HardwareIds")
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    private String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint("HardwareIds")
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    private String getGatewayIp() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        DhcpInfo info = wm.getDhcpInfo();
        // Example: an int of 0x0101A8C0 gives 192.168.1.1. ip & 0xff is 0xC0 = 192, then 0xA8 =
        // 168, 0x01 and 0x01. The & 0xff after each shift also drops sign bits, so every part
        // stays in 0 to 255.
        int ip = info.gateway;
        // The address is stored with its lowest byte first
        return String.format("%d.%d.%d.%d",
                (ip & 0xff),(ip >> 8 & 0xff),(ip >> 16 & 0xff),(ip >> 24 & 0xff));
    }

    @SuppressLint("HardwareIds")
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    private String requestLocationPermission() {
        // The request code is 0, and the user's answer is not waited for here.
        ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.ACCESS_FINE_LOCATION }, 0);
        return "ok";
    }

    @SuppressLint("HardwareIds")
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    private String getWifiInterfaceIp() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        DhcpInfo info = wm.getDhcpInfo();
        // This uses the same byte order and formatting as getGatewayIp, but reads the device's own
        // address from the DHCP info.
        int ip = info.ipAddress;
        return String.format("%d.%d.%d.%d",
                (ip & 0xff),(ip >> 8 & 0xff),(ip >> 16 & 0xff),(ip >> 24 & 0xff));
    }

    @SuppressLint("HardwareIds")
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    private int getWifiRssi() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        // The value is passed through unchanged as the platform's signal strength in dBm.
        return info.getRssi();
    }

    @SuppressLint("HardwareIds")
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    private String getWifiSsid() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        // The SSID is returned exactly as the platform gives it, so any quotes around it reach the
        // Flutter side unchanged.
        return info.getSSID();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plugins are registered before the channel is created, so both are ready once the Flutter
        // view runs.
        GeneratedPluginRegistrant.registerWith(this);
        new MethodChannel(getFlutterView(), "welvora.flutter.io/android_info").setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
                if (call.method.equals("getAndroidUUID")) {
                    String androidId = getAndroidId();
                    result.success(androidId);
                } else if (call.method.equals("getGatewayIp")) {
                    String gatewayIp = getGatewayIp();
                    result.success(gatewayIp);
                } else if (call.method.equals("getWifiInterfaceIP")) {
                    String interfaceIp = getWifiInterfaceIp();
                    result.success(interfaceIp);
                } else if (call.method.equals("sendIntentFile")) {
                    // This branch expects a "filename" argument holding a file path.
                    String filename = call.argument("filename");
                    String sentIntent = shareFile(filename);
                    result.success(sentIntent);
                } else if (call.method.equals("getWifiRSSI")) {
                    int rssi = getWifiRssi();
                    // The int RSSI is boxed and sent to Flutter as a number.
                    result.success(rssi);
                } else if (call.method.equals("getWifiSSID")) {
                    String ssid = getWifiSsid();
                    result.success(ssid);
                } else if (call.method.equals("getAndroidPermission")) {
                    String rslt = requestLocationPermission();
                    result.success(rslt);
                } else {
                    // Unknown method names are rejected here instead of being left without a
                    // reply.
                    result.notImplemented();
                }
            }
        });
    }
}
