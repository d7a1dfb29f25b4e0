/*
 * Base for the screen tests: one stub server process per test class, started before any test and
 * stopped after all, and a fresh MainActivity for each start() call. await drives the main looper
 * in a polling loop, which the subclasses rely on to let server answers reach the screen. show,
 * touch, dialogMessage and current act on the current activity, and catalog reads the stub data
 * file.
 */
package com.obvofen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;

import com.obvofen.core.base.manager.SimiManager;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Starts stubs/server.py for each test class and MainActivity for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestCase {
    /**
     * Shared by every test of a class.
     */
    private static Process server;
    /**
     * Null until start() runs.
     */
    protected MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // stderr is merged so an early error becomes the line shown in the assertion message; both
        // paths are relative to the working directory.
        server = new ProcessBuilder("python3", "stubs/server.py").redirectErrorStream(true).start();
        // Blocks until the server prints its first line, or gives null if it exits without output.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        assertTrue("server did not start: " + line, line != null && line.startsWith("listening"));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Waiting for exit keeps one class's server from overlapping the next class's.
        server.destroy();
        server.waitFor();
    }

    protected MainActivity start() {
        // setup() takes the activity through create, start, resume and visible.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    /** Runs the main looper until condition holds, for 10 s at most. */
    protected void await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms give the 10 s limit. The condition is checked right after each idle,
        // so one already met costs no sleep, and the sleep gives server answers on other threads
        // time to post back.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    protected void show(Fragment fragment) {
        // Idling runs the fragment transaction so its views exist when the test reads them.
        SimiManager.getIntance().replaceFragment(fragment);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lifts a finger from the view, as the touch listeners of the app's buttons expect. */
    protected void touch(int id) {
        // Only an ACTION_UP at 0,0 is sent, with no ACTION_DOWN before it.
        activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** The message of the latest dialog, "null" when it has none. */
    protected String dialogMessage() {
        // String.valueOf makes a null message read "null".
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    protected Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static JSONObject catalog() throws Exception {
        // Re-read on each call and decoded as UTF-8.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/catalog.json")), "UTF-8"));
    }
}
