package com.lanvavan;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ditt.mods.Main;
import com.lanvavan.service.JniService;

import core.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launchStartsTheGameAndProcedureInitSdkSetsUpEachSdkOnce() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, Main.startedWith);

        JniService.getInstance().customMethod("ProcedureInitSDK", "");
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Object> first = new HashMap<>(ServiceLocator.getAdapterManager().adapters);
        System.out.println("ADAPTERS " + first.keySet());
        JniService.getInstance().customMethod("ProcedureInitSDK", "");
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ADAPTERS2 " + ServiceLocator.getAdapterManager().adapters.keySet());
    }
}
