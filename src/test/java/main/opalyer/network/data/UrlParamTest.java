/*
 * Tests UrlParam: filling a map with shared request fields, parsing, sorting and rejoining
 * name=value strings, and taking its salt from SignSalt.
 */
package main.opalyer.network.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UrlParamTest {

    @Test
    public void baseUrlInfoFillsTheGivenMap() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network is replaced by a connected WIFI one, and its type name is set by
        // reflection so that getTypeName returns a known value.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        HashMap<String, String> params = new HashMap<>();
        // The network type comes from the shadowed ConnectivityManager, while the version, key and
        // channel entries are expected to be fixed values.
        UrlParam.getBaseUrlInfo("s", params);
        assertEquals("WIFI", params.get(UrlParam.NT_KEY));
        assertEquals("1.01.10903", params.get(UrlParam.ANDROID_CUR_VER));
        assertEquals("key", params.get(UrlParam.SKEY_KEY));
        assertEquals("chanl", params.get(UrlParam.CHANNEL_KEY));
        // A null map must be accepted without throwing.
        UrlParam.getBaseUrlInfo("s", null);
    }

    @Test
    public void parameterStringsAreSortedByName() {
        // "b=2&a=1" is split on '&' into pairs; sorthash orders them by name and getHashValues
        // joins them back with '&', giving "a=1&b=2".
        List<DParamValue> list = UrlParam.ValuseToHash("b=2&a=1");
        UrlParam.sorthash(list);
        assertEquals("a=1&b=2", UrlParam.getHashValues(list));
        // Null input yields null rather than an empty list.
        assertNull(UrlParam.ValuseToHash(null));
    }

    @Test
    public void androidSaltComesFromSignSalt() {
        // This literal has to match what SignSalt.getAndroidSalt returns.
        assertEquals("YOUR_SIGN_SALT", UrlParam.getAndroidSalt());
    }
}
