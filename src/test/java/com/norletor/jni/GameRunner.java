package com.norletor.jni;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvavan.AppActivity;

import core.TestApp;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the game's part: launches AppActivity, then makes the game's calls on DDOJniService, one
 * line each, from the file named by the runner.input property (the example file when unset).
 * A line is a method name and its arguments, split at spaces, the last argument taking the rest of
 * the line; a name DDOJniService has no method for goes to its customMethod. Each return value is
 * printed, or what it threw; the Unity stand-in prints every UnitySendMessage. Not a test: run it by name (README).
 */
@RunWith(RobolectricTestRunner.class)
public class GameRunner {

    @Test
    public void run() throws Exception {
        String input = System.getProperty("runner.input", "src/test/resources/run/example.txt");
        TestApp.start();
        Robolectric.buildActivity(AppActivity.class).setup();
        try (BufferedReader lines = new BufferedReader(new FileReader(input))) {
            for (String line = lines.readLine(); line != null; line = lines.readLine()) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    call(line.trim());
                    settle();
                }
            }
        }
    }

    private static void call(String line) throws Exception {
        String name = line.split(" ", 2)[0];
        String rest = line.length() > name.length() ? line.substring(name.length() + 1) : "";
        int given = rest.isEmpty() ? 0 : rest.split(" ").length;
        Method chosen = null;
        for (Method method : DDOJniService.class.getMethods()) {
            int count = method.getParameterCount();
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers()) && count <= given
                    && (chosen == null || count > chosen.getParameterCount())) {
                chosen = method;
            }
        }
        if (chosen == null) {
            DDOJniService.customMethod(name, rest);
            System.out.println(line + " -> customMethod");
            return;
        }
        String[] parts = chosen.getParameterCount() == 0 ? new String[0] : rest.split(" ", chosen.getParameterCount());
        Object[] args = new Object[parts.length];
        Class<?>[] types = chosen.getParameterTypes();
        for (int i = 0; i < parts.length; i++) {
            args[i] = types[i] == int.class ? Integer.valueOf(parts[i])
                    : types[i] == float.class ? Float.valueOf(parts[i])
                    : types[i] == boolean.class ? Boolean.valueOf(parts[i]) : parts[i];
        }
        try {
            Object result = chosen.invoke(null, args);
            System.out.println(line + " -> " + (chosen.getReturnType() == void.class ? "done" : result));
        } catch (InvocationTargetException e) {
            System.out.println(line + " -> threw " + e.getCause());
        }
    }

    /** Lets the work the call posted run: the main looper, and a moment for background threads. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
