/*
 * Checks under Robolectric that the application being run is MyApplication and that its onCreate
 * stored this same instance in AppContext.
 */
package com.orange.player;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void hostStartsMyApplication() {
        // The cast fails if the manifest names a different Application class.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.AppContext);
    }
}
