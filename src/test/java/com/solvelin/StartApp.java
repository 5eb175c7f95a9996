/*
 * Reuses AppTest's server setup and await, then builds whatever activity the package's launch
 * intent names, so the output follows the manifest. It asserts nothing and fails only when a step
 * throws; for example, a launcher screen without spTaluka makes the wait throw.
 */
package com.solvelin;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start: the stand-in server, then the launcher's activity; prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        AppTest.useServer();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.solvelin");
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(screen, launch).setup().get();
        Spinner talukas = main.findViewById(R.id.spTaluka);
        // Waiting for more than the fixed first entry ensures the taluka call has answered before
        // the entries are printed.
        AppTest.await(() -> talukas.getCount() > 1);
        for (int i = 0; i < talukas.getCount(); i++) {
            System.out.println("Taluka: " + talukas.getItemAtPosition(i));
        }
        AppTest.rows(main).forEach(village -> System.out.println("Village: " + village));
    }
}
