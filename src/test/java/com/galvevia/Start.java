package com.galvevia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galvevia.module.chickenFeatherMessage.SelectAddressFirst;
import com.galvevia.module.main.MainActivity;
import com.galvevia.module.splash.Welcome;
import com.galvevia.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app here: the stand-in server on 127.0.0.1, then Welcome and each screen it opens up
 * to MainActivity; prints the texts shown and saves target/start.png.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        Activity screen = Robolectric.buildActivity(Welcome.class).setup().get();
        // The loop ends only on an instance of MainActivity, so a chain that never reaches it
        // keeps looping.
        while (!(screen instanceof MainActivity)) {
            settle(screen);
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
            // This screen waits for a region choice, and clicking row 0 is what makes it start the
            // next screen.
            if (screen instanceof SelectAddressFirst) {
                ListView regions = (ListView) screen.findViewById(R.id.list_view);
                shadowOf(regions).performItemClick(0);
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The class is loaded by name from the intent's component, and the intent itself is
            // passed on so its extras reach the new screen.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        settle(screen);
        View decor = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(decor));
        // The bitmap takes the size of the decor view after settle has let it lay out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png.getPath());
        server.stop();
    }

    /** Lets the splash time pass and the server's answers arrive. */
    private static void settle(Activity screen) throws InterruptedException {
        // Forty rounds advance the looper by 4 s of simulated time in total, and the 25 ms real
        // sleep in each round adds about 1 s for server answers that come from other threads.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    /**
     * Walks the tree depth-first and appends each non-empty TextView text with " | "; a view that
     * is not VISIBLE is skipped along with its whole subtree.
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : text + " | ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
