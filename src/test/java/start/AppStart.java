/*
 * Boots the app from its launcher intent and walks its screens as a first-run user would. Each
 * opened activity that starts another is passed through, and the started one is opened next. An
 * activity that stays and is not finishing has its visible text printed and its screenshot
 * written, and then its first clickable view is tapped. The run ends when no activity is started,
 * no view is clickable, or the tap throws.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendServer;
import standin.pos.PosServer;

/**
 * The README's start (mvn -B test -Pstart): boots the app from its manifest's launcher with the
 * stand-in servers on localhost, prints each screen's visible text, writes a screenshot per screen
 * to target/screens, and taps the first country as a user would on a first run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Numbers the screenshots; it is incremented before use, so the first file is 01.
     */
    private int screens;

    @Test
    public void start() throws IOException {
        BackendServer.start();
        PosServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry; if it is null, the loop
        // never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity activity = open(intent);
            // An activity that immediately starts another is not shown; the loop opens the started
            // one instead.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null && !activity.isFinishing()) {
                show(activity);
                View item = firstClickable(activity.getWindow().getDecorView());
                if (item == null) break;
                System.out.println("User taps: " + text(item).trim());
                try {
                    item.performClick();
                    // Idling the main looper runs what the click posted, so any activity it starts
                    // is recorded before it is read below.
                    shadowOf(Looper.getMainLooper()).idle();
                } catch (RuntimeException e) {
                    System.out.println("The app stops: " + e);
                    break;
                }
                // If the tap started nothing, this is null and the loop ends.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private Activity open(Intent intent) throws IOException {
        try {
            // The class is loaded from the intent's component name, so the intent must name its
            // component.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("== " + type.getSimpleName());
            // setup() drives the activity through create, start, resume and visible before the
            // screen is read.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }

    /** Prints the visible text of the screen and writes its screenshot. */
    private void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The xhdpi qualifier scales dp by 2, so 360dp by 640dp gives 720 by 1280 pixels.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out at full display size so that draw() has real
        // bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        System.out.print(text(root));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the third screen shown for an activity named MainActivity becomes
        // 03-MainActivity.png.
        File file = new File("target/screens", String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screenshot " + file + ")");
    }

    private static String text(View view) {
        // A view that is not shown hides its whole subtree.
        if (!view.isShown()) return "";
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Each non-empty text becomes one line indented by two spaces; empty text adds
            // nothing.
            return text.length() > 0 ? "  " + text + "\n" : "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static View firstClickable(View view) {
        // The search is depth-first in child order, so a clickable parent is returned before any
        // of its children.
        if (view.isShown() && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
