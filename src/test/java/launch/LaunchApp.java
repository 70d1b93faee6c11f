package launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command: boots the app under Robolectric as a device would (App.onCreate, the
 * launcher's intent, the main looper run while the app routes itself), then prints the screen's
 * activity and visible texts and writes target/screen.png. -Dclicks=id1,id2 clicks those views in
 * turn (a pager's id swipes it on); -Dreturning=true starts as a returning user; -Dmedia=a.mp3,b.mp4 puts
 * those files in the device's media store. Surefire skips this class unless asked for by name (mvn -q test -Dtest=LaunchApp).
 */
public class LaunchApp {
    static final String APP = "com.torvozo.videovoicechanger.valsavia.ui.App";
    static final String LAUNCHER = "com.torvozo.videovoicechanger.valsavia.ui.launch.LaunchActivity";

    @Test
    public void start() {
        for (String name : new String[] {APP, LAUNCHER}) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                System.out.println("The program can't start yet: " + name + " is not built (see build/left-out.txt).");
                return;
            }
        }
        Result result = JUnitCore.runClasses(Boot.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        assertTrue(result.wasSuccessful());
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Boot {
        @Test
        public void boot() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // -Dreturning=true: a user past the first run's language, onboarding and permission screens
            if (Boolean.getBoolean("returning")) {
                app.getSharedPreferences("shared_preferences_app", 0).edit().putBoolean("is_first_time_open_app", false).putBoolean("show_permission_screen", false).commit();
            }
            // -Dmedia=a.mp3,b.mp4: the device's shared media, indexed in its media store, readable by the app
            String media = System.getProperty("media", "");
            if (!media.isEmpty()) {
                MediaStoreProvider store = MediaStoreProvider.register();
                for (String path : media.split(",")) {
                    store.addFile(new java.io.File(path.trim()));
                }
                shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_EXTERNAL_STORAGE");
            }
            // The device's back camera (Robolectric's device has none)
            CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
            ((ShadowCameraCharacteristics) Shadow.extract(back)).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
            ((ShadowCameraManager) Shadow.extract(app.getSystemService(CameraManager.class))).addCamera("0", back);
            // -Dgrant=true: the user allows each permission the app asks for (the manifest's)
            if (Boolean.getBoolean("grant")) {
                shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
            }
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = follow(start(intent));
            String clicks = System.getProperty("clicks", "");
            for (String id : clicks.isEmpty() ? new String[0] : clicks.split(",")) {
                View view = activity.findViewById(app.getResources().getIdentifier(id.trim(), "id", app.getPackageName()));
                System.out.println("click " + id + (view == null ? ": not on this screen" : ""));
                if (view instanceof androidx.viewpager2.widget.ViewPager2) {
                    // A pager's id stands for a swipe to its next page.
                    androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) view;
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                    activity = follow(activity);
                } else if (view != null) {
                    view.performClick();
                    activity = follow(activity);
                }
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("screen: " + activity.getClass().getName());
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("texts: " + texts);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        static Activity start(Intent intent) throws Exception {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            shadowOf(getMainLooper()).idle();
            return controller.get();
        }

        /** Follows each activity the current one starts, until the app settles on a screen. */
        static Activity follow(Activity activity) throws Exception {
            for (int i = 0; i < 20; i++) {
                // The looper's clock is Robolectric's, but app code reads System.currentTimeMillis
                // (the splash waits 5 s of it), so real time passes too, up to 7 s a screen.
                Intent next = null;
                for (long end = System.currentTimeMillis() + 7000; next == null && System.currentTimeMillis() < end; ) {
                    shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                    next = shadowOf(activity).getNextStartedActivity();
                    if (next == null) {
                        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    }
                    if (next == null) {
                        Thread.sleep(100);
                    }
                }
                if (next == null || next.getComponent() == null) {
                    return activity;
                }
                System.out.println(activity.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
                activity = start(next);
            }
            return activity;
        }

        static void collectTexts(View view, List<String> texts) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collectTexts(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
