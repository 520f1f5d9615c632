/*
 * Drives MainActivity's method channel under Robolectric with no Dart side: each test sets shadow
 * state (Wi-Fi, secure settings, a file), sends one MethodCall through the activity's FlutterView
 * via call, and checks the reply, the started Intent or the permission request.
 */
package io.welvora.meuroteador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Marks a notImplemented reply; unlike null, no success value can equal it, so an unknown
     * method is told apart from an empty result.
     */
    private static final Object NOT_IMPLEMENTED = new Object();

    /**
     * JUnit builds a fresh test instance per test, so each test gets its own activity, already
     * taken through setupActivity's lifecycle.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private Object call(String method, Map<String, Object> arguments) {
        // A one-slot array lets the anonymous Result write to a local; FlutterView.send runs the
        // handler on this thread, so the slot is set before return, or stays null if the handler
        // never replies.
        Object[] answer = new Object[1];
        activity.getFlutterView().send("welvora.flutter.io/android_info", new MethodCall(method, arguments),
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        answer[0] = result;
                    }

                    @Override
                    public void notImplemented() {
                        answer[0] = NOT_IMPLEMENTED;
                    }
                });
        return answer[0];
    }

    private WifiManager wifi() {
        return (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Test
    public void wifiAddressesReadLowestByteFirst() {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0101A8C0;
        dhcp.ipAddress = 0xC801A8C0;
        shadowOf(wifi()).setDhcpInfo(dhcp);
        assertEquals("192.168.1.1", call("getGatewayIp", Map.of()));
        assertEquals("192.168.1.200", call("getWifiInterfaceIP", Map.of()));
    }

    @Test
    public void wifiSignalAndName() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(-61);
        shadowOf(info).setSSID("casa");
        shadowOf(wifi()).setConnectionInfo(info);
        assertEquals(-61, call("getWifiRSSI", Map.of()));
        // The expected SSID keeps its double quotes, as WifiInfo reports it.
        assertEquals("\"casa\"", call("getWifiSSID", Map.of()));
    }

    @Test
    public void androidId() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", call("getAndroidUUID", Map.of()));
    }

    @Test
    public void sharesFileThroughProvider() throws Exception {
        File log = new File(activity.getFilesDir(), "app.log");
        assertTrue(log.createNewFile());
        assertEquals("ok", call("sendIntentFile", Map.of("filename", log.getPath())));
        // The share Intent comes wrapped in a chooser, so it is unwrapped from EXTRA_INTENT before
        // checking.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("io.welvora.meuroteador.provider", uri.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        File outside = new File(activity.getCacheDir(), "app.log");
        // A file in the cache directory must be refused; the exception reaches here because
        // neither call nor send catches it.
        assertThrows(IllegalArgumentException.class,
                () -> call("sendIntentFile", Map.of("filename", outside.getPath())));
    }

    @Test
    public void asksForFineLocation() {
        assertEquals("ok", call("getAndroidPermission", Map.of()));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        // An unknown method gets notImplemented rather than success.
        assertEquals(NOT_IMPLEMENTED, call("getBattery", Map.of()));
    }
}
