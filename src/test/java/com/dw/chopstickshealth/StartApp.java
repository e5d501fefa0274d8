/*
 * Runs the launch path end to end. It reads the launcher intent from the package manager and
 * starts that activity. It clicks the first view showing the skip label, then starts whatever
 * activity the splash asked for next. show is used for both screens: it prints the text found
 * under the window's decor view, and draws that view into an ARGB bitmap saved as a PNG named
 * after the activity's simple class name.
 */
package com.dw.chopstickshealth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): Robolectric hosts the app. It launches the manifest's launcher activity
 * against the stub server, goes past the guide to the main screen, and prints what each screen
 * shows, with a PNG of each in target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class name comes from the manifest at run time, so the test follows whichever
        // launcher activity the manifest names; asSubclass throws ClassCastException if that class
        // is no Activity.
        Activity splash = launch(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        show(splash);
        ArrayList<View> skip = new ArrayList<>();
        splash.getWindow().getDecorView().findViewsWithText(skip, "跳过", View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws IndexOutOfBoundsException when no view under the decor view carries the
        // skip label, so a splash without it fails here.
        skip.get(0).performClick();
        // The next screen is launched from the intent the splash itself started, not from a fixed
        // class, and a splash that started nothing leaves next null.
        Intent next = shadowOf(splash).getNextStartedActivity();
        show(launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
    }

    private static void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + " shows:\n" + texts(root));
        // createBitmap throws IllegalArgumentException for a zero width or height, so the decor
        // view must already have a laid-out size when show runs.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        // mkdirs creates target/start on the first call and its result is ignored; a folder that
        // cannot be made shows up as the FileOutputStream's exception instead.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getAbsolutePath());
    }
}
