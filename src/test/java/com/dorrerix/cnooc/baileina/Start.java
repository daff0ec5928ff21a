/*
 * Runs the app from its launcher entry and prints the first real screen, asserting nothing.
 * ApiServer listens on a free port, and the two static URLs in ServiceInterface are rewritten to
 * that port before any activity starts. After three seconds of looper time, the activity that the
 * splash started is built and its visible texts are printed depth first.
 */
package com.dorrerix.cnooc.baileina;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;
import com.dorrerix.cnooc.baileina.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the host's part. Starts the stand-in API server, points the app at it, starts the
 * manifest's launcher activity under Robolectric, lets the splash time pass and prints the screen that opened.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, which getListeningPort then reports.
        ApiServer server = ApiServer.start(0);
        // BASE_URL is a static field, so every later request in this JVM goes to this server.
        ServiceInterface.BASE_URL = "http://127.0.0.1:" + server.getListeningPort() + "/";
        ServiceInterface.PAGE_URL = ServiceInterface.BASE_URL;

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Setting the package limits resolution to this app's launcher activity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // asSubclass throws ClassCastException if the manifest names a class that is not an
        // Activity.
        Activity splash = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // Three seconds is longer than the splash delay, which StartTest measures as just under
        // two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // If the splash started nothing, next is null and the following line throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
        // Reached only when nothing above threw.
        server.stop();
    }

    /**
     * Visits the views depth first and prints only views that are VISIBLE. Any GONE or INVISIBLE
     * view is skipped together with all of its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field falls back to its hint. For example, an empty EditText with the hint
            // "Phone" prints "Phone".
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
