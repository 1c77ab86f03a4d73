/*
 * Starts the manifest's launcher activity, waits until its banners have an adapter and their
 * images are drawn, prints every shown non-empty text, and writes the decor view to a PNG. NATIVE
 * graphics mode makes drawing onto the Canvas produce real pixels.
 */
package com.caltevik.rscharge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start: opens the manifest's launcher activity against the backend's stand-in as the
 * host does, prints the texts on the screen and writes target/start.png. Not a test; run it with
 * mvn test -Dtest=Start.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppHost {
    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the launch intent's component; asSubclass throws if it is not an
        // Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        View root = activity.getWindow().getDecorView();
        ViewPager banners = activity.findViewById(R.id.viewPagerHomeSlides);
        // A launcher screen without the pager passes at once.
        waitFor(() -> banners == null || banners.getAdapter() != null);
        // Glide decodes the banner images on its own threads.
        Thread.sleep(1000);
        // One more looper run applies image results the Glide threads have posted back to the main
        // thread.
        waitFor(() -> true);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(root);
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Picture: target/start.png");
    }

    /**
     * Walks the view tree depth first, printing each shown text with newlines flattened so each
     * view stays on one line.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace("\n", " "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
