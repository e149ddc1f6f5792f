/*
 * Checks DDOBundle, a pooled wrapper around an Android Bundle. putTyped reads a suffix on the key
 * (_int, _long, _double, _bool) to parse the string value, then stores it under the key with the
 * suffix cut off. A key with no suffix keeps its string. Recycled wrappers go back to a pool, so
 * obtain after recycle hands out the same object, emptied.
 */
package com.norletor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DDOBundleTest {

    @Test
    public void typedKeysStoreTheirTypeUnderTheNameWithoutSuffix() {
        DDOBundle data = DDOBundle.obtain();
        data.putTyped("level_int", "12");
        // 9000000000 is beyond int range, so the _long suffix must parse it as a long.
        data.putTyped("coins_long", "9000000000");
        data.putTyped("rate_double", "0.5");
        // Upper-case TRUE is accepted as true.
        data.putTyped("vip_bool", "TRUE");
        data.putTyped("name", "hero");

        Bundle bundle = data.bundle;
        assertEquals(12, bundle.getInt("level"));
        assertEquals(9000000000L, bundle.getLong("coins"));
        assertEquals(0.5, bundle.getDouble("rate"), 0);
        assertTrue(bundle.getBoolean("vip"));
        assertEquals("hero", bundle.getString("name"));
        data.recycle();
    }

    @Test
    public void badNumberFailsThePut() {
        DDOBundle data = DDOBundle.obtain();
        // A value that does not parse throws from putTyped itself rather than storing nothing.
        assertThrows(NumberFormatException.class, () -> data.putTyped("level_int", "twelve"));
        data.recycle();
    }

    @Test
    public void recycledBundleComesBackEmptyWhileACopyKeepsItsValues() {
        DDOBundle data = DDOBundle.obtainWith("place", "main");
        // The copy is taken before recycle, so its values outlive the pooled bundle being cleared.
        Bundle copy = data.copyBundle();
        data.recycle();

        DDOBundle again = DDOBundle.obtain();

        assertSame(data, again);
        assertTrue(again.bundle.isEmpty());
        assertEquals("main", copy.getString("place"));
        again.recycle();
    }
}
