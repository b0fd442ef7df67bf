package com.garnovik.smartmonitor.tools;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnovik.smartmonitor.TestServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a user would here: the server stand-in on a free port of this machine, the app's
 * server setting pointed at it, then XHTApplication and the launcher activity (or the activity named by
 * -Dscreen.activity or the first argument) under Robolectric. Prints the texts of the screen it shows
 * and saves a picture of it as a PNG (-Dscreen.out or the second argument, default
 * target/screens/NAME.png). Not a test: its name matches no Surefire pattern.
 *
 * mvn -q test-compile exec:java [-Dscreen.activity=.ui.activities.ProtectionActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("screen.activity", args[0]);
        if (args.length > 1) System.setProperty("screen.out", args[1]);
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(AppRunner.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void show() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int port = TestServer.start();
        System.out.println("SERVER http://127.0.0.1:" + port + "/");
        String name = System.getProperty("screen.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_MAIN).setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup()) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            View decor = c.get().getWindow().getDecorView();
            System.out.println("SCREEN " + type.getName());
            printTexts(decor);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File(System.getProperty("screen.out", "target/screens/" + type.getSimpleName() + ".png"));
            out.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream s = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, s);
            }
            System.out.println("PICTURE " + out.getAbsolutePath());
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
                System.out.println("TEXT " + view.getClass().getSimpleName() + id + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
