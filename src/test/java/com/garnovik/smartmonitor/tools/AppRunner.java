package com.garnovik.smartmonitor.tools;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.auth.TokenStore;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.TestServer;
import com.garnovik.smartmonitor.ui.activities.LoginActivity;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a user would here: the server stand-in on a free port of this machine, the app's
 * server setting pointed at it, then XHTApplication and the launcher activity (or the activity named by
 * -Dscreen.activity or the first argument) under Robolectric. Prints the texts of the screen it shows
 * and saves a picture of it as a PNG (-Dscreen.out or the second argument, default
 * target/screens/NAME.png). With -Dscreen.signin=PHONE:PASSWORD it first signs in on the app's login
 * screen as a user would, so that a screen behind the login shows the server's data. Not a test: its
 * name matches no Surefire pattern.
 *
 * mvn -q test-compile exec:java [-Dscreen.activity=.ui.activities.ProtectionActivity] [-Dscreen.signin=13800138000:123456]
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
        String signIn = System.getProperty("screen.signin", "");
        if (!signIn.isEmpty()) {
            signIn(signIn.substring(0, signIn.indexOf(':')), signIn.substring(signIn.indexOf(':') + 1));
        }
        String name = System.getProperty("screen.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_MAIN).setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup()) {
            // gives the screen's first requests to the server stand-in time to answer
            for (int i = 0; i < 75; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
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

    /** Accepts the privacy terms, types the account and taps login, then waits for the token and user info. */
    private static void signIn(String phone, String password) throws InterruptedException {
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity login = c.get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Dialog privacy = ShadowDialog.getLatestDialog();
            if (privacy != null && privacy.isShowing()) {
                privacy.findViewById(R.id.tv_enter).performClick();
            }
            ((EditText) login.findViewById(R.id.et_username)).setText(phone);
            ((EditText) login.findViewById(R.id.et_password)).setText(password);
            login.findViewById(R.id.iv_user_agreement).performClick();
            login.findViewById(R.id.tv_login).performClick();
            for (int i = 0; i < 500 && TokenStore.getInstance().getUserLoginInfo().isEmpty(); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            System.out.println(TokenStore.getInstance().getUserLoginInfo().isEmpty()
                    ? "SIGN-IN FAILED: " + ShadowToast.getTextOfLatestToast() : "SIGNED IN " + phone);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                String id = view.getId() == View.NO_ID ? "" : " #" + view.getId();
                try {
                    id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
                } catch (android.content.res.Resources.NotFoundException e) {
                    // an id set by code names no resource
                }
                System.out.println("TEXT " + view.getClass().getSimpleName() + id + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
