/*
 * Fills the billing stub's catalogue with the two skus named in the app's strings and resolves
 * which activity to start. It runs that activity through setup and drains the main looper. Then it
 * prints the title and an indented tree of the visible views.
 */
package com.galbevex.instagramdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.h_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import saver.instagramphotodownloader.instagramvideodownloader.R;

/**
 * Starts the app in its host here, Robolectric: the manifest's launcher activity (or the one named by
 * -Dactivity=...) is started as Android starts it, and what its screen shows is printed.
 * Not a test; run it with: mvn -q test -Dtest=StartApp [-Dactivity=com.galbevex.instagramdownloader.BuyActivity]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what the store offers, for the billing stand-in's catalogue
        b_2.catalogue.add(new h_2(app.getString(R.string.skuweekly), "$1.99", "P1W", "P3D"));
        b_2.catalogue.add(new h_2(app.getString(R.string.skumonthly), "$5.99", "P1M", "P7D"));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A -Dactivity property overrides the launcher; it must be a fully qualified class name.
        if (System.getProperty("activity") != null) {
            intent = new Intent().setClassName(app, System.getProperty("activity"));
        }
        // Class.forName throws for an unknown name, and the cast is unchecked, hence the
        // suppression.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs work posted during startup, so the printed screen reflects it.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(type.getSimpleName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        // Views without an id report -1, so only positive ids get a name.
        if (view.getId() > 0) {
            try {
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException unnamed) {
            }
        }
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof WebView) {
            line += " " + ((WebView) view).getUrl();
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
