package com.tc.company.beiwa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tc.company.beiwa.view.activity.MainActivity;
import com.tc.company.beiwa.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (README): the host's part only. Launches SplashActivity as the launcher does, follows it
 * to the screen it opens and prints what that screen shows once its requests to stubs/server are in.
 * Run: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        System.out.println("stubs/server: " + server.base());
        System.out.println("reached: " + main.getClass().getSimpleName());
        System.out.println(texts(main.getWindow().getDecorView()));
    }
}
