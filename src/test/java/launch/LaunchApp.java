/*
 * Boots the app under Robolectric and drives it as a user would, then reports what the screen
 * shows and which files the app wrote. start first checks that the app and launcher classes load,
 * then runs Boot as its own JUnit run and fails only if Boot failed. Boot.boot sets up the device
 * (preferences, media store, back camera, overlay permission, update flag) and starts the launch
 * intent. It then alternates act, which performs one user action, with follow, which advances the
 * main looper in real-time steps, opens the activities the app starts, answers system requests and
 * returns to the screen below when one finishes. The static screens deque is shared by start,
 * follow, act, find and windows, and its head is always the screen the user sees. start must
 * therefore push the first screen before any of the others runs.
 */
package launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import com.google.android.play.core.appupdate.AppUpdateManager;

import device.MediaStoreProvider;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command: boots the app under Robolectric as a device would (App.onCreate, the
 * launcher's intent, the main looper run while the app routes itself), then prints the screen's
 * activity and visible texts, writes target/screen.png and lists the files the app wrote.
 * -Dclicks=a,b,... does those user actions in turn (README lists them); -Dreturning=true starts as a
 * returning user; -Dgrant=true allows what the app asks for (else a request is denied);
 * -Dmedia=a.mp3,b.mp4 puts those files in the device's media store; -Dshortcut=ID starts from that
 * launcher shortcut; -Dmic=file is what the microphone hears; -DstoreUpdate=true: the store has a
 * newer version; -DremoteConfig=file.json: the Remote Config server's values. Surefire skips this class unless asked
 * for by name (mvn -q test -Dtest=LaunchApp).
 */
public class LaunchApp {
    static final String APP = "com.torvozo.videovoicechanger.valsavia.ui.App";
    static final String LAUNCHER = "com.torvozo.videovoicechanger.valsavia.ui.launch.LaunchActivity";

    @Test
    public void start() {
        // Both classes are loaded before Boot runs; if either is missing, a message is printed and
        // the method returns, so the test passes without booting.
        for (String name : new String[] {APP, LAUNCHER}) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                System.out.println("The program can't start yet: " + name + " is not built (see build/left-out.txt).");
                return;
            }
        }
        // Boot runs under RobolectricTestRunner while this outer class runs under plain JUnit, so
        // Boot's failures reach this method only through the Result; each trace is printed before
        // the assertion fails.
        Result result = JUnitCore.runClasses(Boot.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        assertTrue(result.wasSuccessful());
    }

    /**
     * Native graphics make root.draw in boot render real pixels, so the PNG shows the screen as
     * laid out.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Boot {
        /**
         * The namespace under which getAttributeValue in shortcut looks up shortcutId, action,
         * targetPackage, targetClass, name and value.
         */
        static final String ANDROID = "http://schemas.android.com/apk/res/android";
        /** The screens as Android stacks them: each with the intent and request code that opened it. */
        static final Deque<Screen> screens = new ArrayDeque<>();
        /**
         * getLastRequestedPermission and getLastIntentSenderRequest keep returning the last
         * request, so follow adds each request here and answers it only when add returns true;
         * without the set it would answer the same request every 100 ms.
         */
        static final Set<Object> answered = new HashSet<>();
        /**
         * Set in boot before the app starts; follow reads its requestMethod and requestUris to
         * answer the system's media store confirmations.
         */
        static MediaStoreProvider store;
        /**
         * The number of toasts already printed: follow prints only when ShadowToast's count passes
         * it, and only the latest text is read, so two toasts within one 100 ms step print one
         * line.
         */
        static int toasts;

        /**
         * One entry of the screens deque; request and requestCode let follow hand a finished
         * screen's result to the one below it, and a requestCode of -1 means the screen was not
         * started for a result.
         */
        static class Screen {
            final ActivityController<? extends Activity> controller;
            final Intent request;
            final int requestCode;

            Screen(ActivityController<? extends Activity> controller, Intent request, int requestCode) {
                this.controller = controller;
                this.request = request;
                this.requestCode = requestCode;
            }
        }

        @Test
        public void boot() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // -Dreturning=true: a user past the first run's language, onboarding and permission screens
            if (Boolean.getBoolean("returning")) {
                // Written with commit, which writes synchronously, before the launch intent
                // starts, so the app's first read already sees a returning user.
                app.getSharedPreferences("shared_preferences_app", 0).edit().putBoolean("is_first_time_open_app", false).putBoolean("show_permission_screen", false).commit();
            }
            // The device's media store; -Dmedia=a.mp3,b.mp4: shared media in it, which a returning
            // user allowed the app to read on the first run (a first run asks for it)
            store = MediaStoreProvider.install();
            // The files placed in the store; listOutputs skips exactly these, so only the files
            // the app created are reported.
            Set<File> inputs = new HashSet<>();
            String media = System.getProperty("media", "");
            if (!media.isEmpty()) {
                for (String path : media.split(",")) {
                    // The File that addFile returns is what listOutputs later compares against, so
                    // it must be kept as returned.
                    inputs.add(store.addFile(new File(path.trim())));
                }
                // Only a returning user has these granted in advance; on a first run the app's
                // request is answered in follow, allowed or denied by -Dgrant.
                if (Boolean.getBoolean("returning")) shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_EXTERNAL_STORAGE");
            }
            // The device's back camera (Robolectric's device has none)
            CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
            ((ShadowCameraCharacteristics) Shadow.extract(back)).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
            ((ShadowCameraManager) Shadow.extract(app.getSystemService(CameraManager.class))).addCamera("0", back);
            // -Dgrant=true: the user allows drawing over other apps, and each request as it comes
            ShadowSettings.setCanDrawOverlays(Boolean.getBoolean("grant"));
            // Read once, before the app starts, from -DstoreUpdate.
            AppUpdateManager.setUpdateAvailableForTest(Boolean.getBoolean("storeUpdate"));
            String shortcut = System.getProperty("shortcut", "");
            // Without -Dshortcut this is the package manager's launch intent for the app's own
            // package, as a tap on the home screen gives; with it, the intent built by shortcut.
            // An id that matches no shortcut yields null, and start then throws at getComponent.
            Intent intent = shortcut.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()) : shortcut(app, shortcut);
            // The launcher screen gets request code -1, so follow never sends a result when it
            // finishes.
            start(intent, -1);
            // Ten seconds of real time let the app route itself (splash, onboarding, permission
            // screens) before the first user action.
            follow(10);
            String clicks = System.getProperty("clicks", "");
            // The isEmpty check matters because "".split(",") gives one empty string, which would
            // otherwise reach act and find as a view name.
            for (String action : clicks.isEmpty() ? new String[0] : clicks.split(",")) {
                act(action.trim());
            }
            // The head of the deque is the screen on top after all actions and the routing that
            // followed them.
            Activity activity = screens.peek().controller.get();
            System.out.println("screen: " + activity.getClass().getName());
            List<String> texts = new ArrayList<>();
            List<View> windows = windows();
            for (View window : windows) {
                collectTexts(window, texts);
            }
            System.out.println("texts: " + texts);
            // windows lists the bottom window first, so the last one is the topmost (a dialog or
            // popup if one shows, else the screen); only it is drawn into the PNG.
            View root = windows.get(windows.size() - 1);
            // A window that has not been laid out has width or height 0, which createBitmap
            // rejects, so each side is at least 1 pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Starts at the external storage root; listOutputs recurses into its folders.
            listOutputs(Environment.getExternalStorageDirectory(), inputs);
        }

        /** The intent of the launcher's shortcut with that id, as res/xml/shortcuts.xml defines it. */
        static Intent shortcut(Application app, String id) throws Exception {
            // A package with no xml/shortcuts resource makes getIdentifier return 0, and getXml
            // then throws.
            XmlResourceParser xml = app.getResources().getXml(app.getResources().getIdentifier("shortcuts", "xml", app.getPackageName()));
            Intent intent = null;
            // Reset at every shortcut tag, so intent and extra tags are read only inside the
            // shortcut whose id matches; the next shortcut tag turns it off again.
            boolean wanted = false;
            for (int event = xml.next(); event != XmlResourceParser.END_DOCUMENT; event = xml.next()) {
                if (event != XmlResourceParser.START_TAG) {
                    continue;
                }
                if (xml.getName().equals("shortcut")) {
                    wanted = id.equals(xml.getAttributeValue(ANDROID, "shortcutId"));
                } else if (wanted && xml.getName().equals("intent")) {
                    // A matching shortcut with several intent tags keeps the last one, and each
                    // extra goes on the intent read just before it.
                    intent = new Intent(xml.getAttributeValue(ANDROID, "action")).setClassName(
                            xml.getAttributeValue(ANDROID, "targetPackage"), xml.getAttributeValue(ANDROID, "targetClass"));
                } else if (wanted && xml.getName().equals("extra")) {
                    // Every extra is put as a String, whatever type its value has in the XML.
                    intent.putExtra(xml.getAttributeValue(ANDROID, "name"), xml.getAttributeValue(ANDROID, "value"));
                }
            }
            System.out.println("shortcut " + id + ": " + intent);
            return intent;
        }

        /**
         * One user action: "id" taps that view (a pager's id swipes it on), "id:N" taps row N of that
         * list, "text:Words" taps the shown view with those words, "long:..." long-presses, "id=words"
         * types into that field, "hold:id:S" presses that view for S seconds, "back" presses back,
         * "wait:S" lets S seconds pass. Views are looked up in every window the app shows (screen,
         * dialog, bottom sheet, popup, overlay), the top one first.
         */
        static void act(String action) throws Exception {
            System.out.println("action " + action);
            // "wait:3" gives follow(3): three seconds of real time with no input.
            if (action.startsWith("wait:")) {
                follow(Integer.parseInt(action.substring(5)));
                return;
            }
            if (action.equals("back")) {
                ((androidx.activity.ComponentActivity) screens.peek().controller.get()).getOnBackPressedDispatcher().onBackPressed();
                // Two seconds let the app react and let follow pop a screen that finished.
                follow(2);
                return;
            }
            if (action.startsWith("hold:")) {
                // hold:id:S presses that view for S seconds.
                String[] parts = action.split(":");
                View held = find(parts[1]);
                if (held == null) {
                    System.out.println("  not on this screen");
                    return;
                }
                // MotionEvent.obtain takes down time, event time, action, x and y: the finger
                // lands at (1, 1) inside the view and stays there while follow runs the looper for
                // S seconds, so hold-to-act views see a real press duration before the up event.
                held.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
                follow(Integer.parseInt(parts[2]));
                held.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
                follow(2);
                return;
            }
            // "long:row" gives target "row" with longPress set; "name=Ann" gives target "name" and
            // typed "Ann". The split is at the first '=', so the typed text may itself contain
            // '='.
            boolean longPress = action.startsWith("long:");
            String target = longPress ? action.substring(5) : action;
            String typed = null;
            if (target.contains("=")) {
                typed = target.substring(target.indexOf('=') + 1);
                target = target.substring(0, target.indexOf('='));
            }
            View view = find(target);
            if (view == null) {
                System.out.println("  not on this screen");
            } else if (typed != null && view instanceof RatingBar) {
                ((RatingBar) view).setRating(Float.parseFloat(typed));
            } else if (typed != null) {
                ((TextView) view).setText(typed);
            } else if (view instanceof androidx.viewpager2.widget.ViewPager2) {
                androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) view;
                // Each tap on a pager moves it one page on; ViewPager2 keeps the index within its
                // pages, so on the last page it stays put.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else if (longPress) {
                // The long press goes to the view or its nearest long-clickable parent; if none is
                // long-clickable, nothing happens.
                for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                    if (v.isLongClickable()) {
                        v.performLongClick();
                        break;
                    }
                }
            } else {
                tap(view);
            }
            // Runs even when the view was not found, so every action takes at least two seconds.
            follow(2);
        }

        static View find(String target) {
            Application app = RuntimeEnvironment.getApplication();
            List<View> windows = windows();
            // windows lists the bottom window first; reversing it makes the topmost window
            // searched first, so a dialog's view wins over a screen view with the same id or text.
            Collections.reverse(windows);
            if (target.startsWith("text:")) {
                for (View window : windows) {
                    // The whole trimmed text must match, ignoring case: "text:ok" finds a view
                    // showing "  OK " but not one showing "OK then".
                    View found = first(window, v -> v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(target.substring(5)));
                    if (found != null) {
                        return found;
                    }
                }
                return null;
            }
            // "songs:3" splits into ["songs", "3"]; the id name is resolved against the app's own
            // package.
            String[] parts = target.split(":");
            int id = app.getResources().getIdentifier(parts[0], "id", app.getPackageName());
            for (View window : windows) {
                View view = first(window, v -> v.getId() == id);
                if (view != null) {
                    if (parts.length == 1) {
                        return view;
                    }
                    // A row of a list, scrolled into view first.
                    int row = Integer.parseInt(parts[1]);
                    // The row form assumes the view with that id is a RecyclerView. Scrolling and
                    // then idling 500 ms lets it lay the row out; a row beyond the adapter leaves
                    // no holder, and find returns null.
                    RecyclerView list = (RecyclerView) view;
                    list.scrollToPosition(row);
                    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
                    return holder == null ? null : holder.itemView;
                }
            }
            return null;
        }

        /** The first shown view, this one or inside it, that matches (lists hold hidden rows with the same ids). */
        static View first(View view, Predicate<View> match) {
            // isShown is false for a view whose parent chain is not visible, so a hidden subtree
            // is skipped whole; the search is depth-first in child order, parent before children.
            if (!view.isShown()) {
                return null;
            }
            if (match.test(view)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = first(((ViewGroup) view).getChildAt(i), match);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        /** A finger on the view: the first of it and its parents that takes taps, or the list item it is. */
        static void tap(View view) {
            // The climb taps the nearest view, this one or a parent, that is clickable or has a
            // click listener.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners() || v.isClickable()) {
                    // A disabled button takes the finger but does nothing, as on a device.
                    if (v.isEnabled()) {
                        v.performClick();
                    }
                    // Returns even when the view is disabled, so a disabled button does not pass
                    // the tap on to its parents.
                    return;
                }
                // Reaching a child of an AdapterView sends the item click through the list with
                // that child's position and item id, as the list's own touch handling would.
                if (v.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                    return;
                }
            }
            // A view that reads the finger itself (an OnTouchListener, as the voice-message bubble): a touch down and up.
            Object info = ReflectionHelpers.getField(view, "mListenerInfo");
            if (info != null && ReflectionHelpers.getField(info, "mOnTouchListener") != null) {
                // Down at event time 0 and up at 50 ms, both at the view's centre, form one short
                // tap.
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
                return;
            }
            // A row whose listener sits on a view inside it.
            View inner = first(view, View::hasOnClickListeners);
            (inner == null ? view : inner).performClick();
        }

        /** The windows of the screen on top and of services (dialogs, popups, overlays), bottom first. */
        static List<View> windows() {
            Activity top = screens.peek().controller.get();
            Set<View> below = new HashSet<>();
            // Screens below the top are stopped but their decor views can still be attached and
            // shown, so they are left out; only service windows remain besides the top screen.
            for (Screen screen : screens) {
                if (screen.controller.get() != top) {
                    below.add(screen.controller.get().getWindow().getDecorView());
                }
            }
            List<View> views = new ArrayList<>();
            // mViews is WindowManagerGlobal's private list of attached root views in the order
            // they were added, which makes the result bottom first.
            for (View root : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
                if (root.isShown() && !below.contains(root)) {
                    views.add(root);
                }
            }
            // The top screen's decor view is put first if it is not attached, so the list is never
            // empty and boot's windows.get(size - 1) always has a window.
            if (!views.contains(top.getWindow().getDecorView())) {
                views.add(0, top.getWindow().getDecorView());
            }
            return views;
        }

        static void start(Intent intent, int requestCode) throws Exception {
            if (!screens.isEmpty()) {
                // The screen being covered is paused and stopped before the new one is built, so
                // only one screen is resumed at a time.
                screens.peek().controller.pause().stop();
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the new activity through create, start and resume and makes it visible;
            // pushing it makes it the top for every later peek.
            screens.push(new Screen(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode));
            // Runs the work that the new screen posted while it started.
            shadowOf(getMainLooper()).idle();
        }

        /**
         * Runs the device for up to that many seconds of real time while the app works: it follows each
         * activity the app starts and goes back to the one below when the top one finishes (with its
         * result), and answers each permission request (allowed with -Dgrant=true, else denied).
         */
        static void follow(int seconds) throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            long last = System.currentTimeMillis();
            // Each pass sleeps 100 ms, so follow(2) checks about 20 times unless a new screen
            // pushes end back.
            for (long end = last + seconds * 1000L; System.currentTimeMillis() < end; Thread.sleep(100)) {
                // The looper's clock keeps pace with the real time that passed, however long the app's
                // work takes, since app code reads real time too (the splash waits 5 s of
                // System.currentTimeMillis), so timers and playback run as on a phone.
                long now = System.currentTimeMillis();
                // The advance is at least 1 ms, so the looper moves on even when two passes fall
                // within the same millisecond.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.max(now - last, 1)));
                last = now;
                if (ShadowToast.shownToastCount() > toasts) {
                    toasts = ShadowToast.shownToastCount();
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                }
                Activity top = screens.peek().controller.get();
                ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
                // A request already in answered is skipped, so each one gets a single answer.
                if (asked != null && answered.add(asked)) {
                    boolean grant = Boolean.getBoolean("grant");
                    // One result per requested permission, all granted or all denied.
                    int[] results = new int[asked.requestedPermissions.length];
                    Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                    if (grant) {
                        // Granted on the application as well, so the app's later permission checks
                        // also see the grant.
                        shadowOf(app).grantPermissions(asked.requestedPermissions);
                    }
                    System.out.println("asked " + Arrays.toString(asked.requestedPermissions) + ": " + (grant ? "allowed" : "denied"));
                    // Through the framework's own path, which also ends the activity's pending request.
                    Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
                    // The system's dialog covers the screen: it pauses, gets the answer, resumes.
                    screens.peek().controller.pause();
                    // dispatchRequestPermissionsResult is a hidden Activity method called by
                    // reflection with the request code and an intent holding the names and results
                    // under the framework's extra keys.
                    ReflectionHelpers.callInstanceMethod(Activity.class, top, "dispatchRequestPermissionsResult",
                            ReflectionHelpers.ClassParameter.from(int.class, asked.requestCode), ReflectionHelpers.ClassParameter.from(Intent.class, answer));
                    screens.peek().controller.resume();
                    // A handled request ends this pass; the next pass looks at the screen again.
                    continue;
                }
                ShadowActivity.IntentSenderRequest confirm = shadowOf(top).getLastIntentSenderRequest();
                // Answered only when the store holds a pending request method; otherwise the
                // confirmation stays unanswered.
                if (confirm != null && answered.add(confirm) && store.requestMethod != null) {
                    // The system's confirmation of a media store request: allowed with -Dgrant=true, then done.
                    boolean grant = Boolean.getBoolean("grant");
                    System.out.println("asked " + store.requestMethod + " " + store.requestUris + ": " + (grant ? "allowed" : "denied"));
                    // Only a granted delete request changes the store: each of its URIs is
                    // deleted. Other request methods just get the result code.
                    if (grant && store.requestMethod.equals("create_delete_request")) {
                        for (Uri uri : store.requestUris) {
                            app.getContentResolver().delete(uri, null, null);
                        }
                    }
                    // The result is delivered with the request code under which the app started
                    // the confirmation.
                    shadowOf(top).callOnActivityResult(confirm.requestCode, grant ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
                    continue;
                }
                // getNextStartedActivityForResult removes the entry it returns, so each activity
                // the app starts is handled once.
                ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
                if (next != null) {
                    Intent intent = next.intent;
                    // An implicit intent that resolves to one of the app's own activities is made
                    // explicit so start can load that class; one that resolves elsewhere or not at
                    // all keeps no component.
                    ResolveInfo resolved = intent.getComponent() == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
                    if (resolved != null && resolved.activityInfo.packageName.equals(app.getPackageName())) {
                        intent.setClassName(app, resolved.activityInfo.name);
                    }
                    // These are the intents behind the permission dialog and the media store
                    // confirmation, which are answered above, so they are not opened as screens.
                    if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) || store.requestMethod != null && store.requestMethod.equals(intent.getAction())) {
                        // The system's permission or confirmation dialog: answered above.
                        continue;
                    }
                    if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                        // Another app's screen (share sheet, store, settings): shown, then the user comes back.
                        System.out.println(top.getClass().getSimpleName() + " -> another app: " + intent + " " + intent.getExtras());
                        // Only a caller that started the other app for a result gets one:
                        // RESULT_CANCELED with no data, as when the user comes back without
                        // choosing.
                        if (next.requestCode >= 0) {
                            shadowOf(top).receiveResult(intent, Activity.RESULT_CANCELED, null);
                        }
                        continue;
                    }
                    System.out.println(top.getClass().getSimpleName() + " -> " + intent.getComponent().getShortClassName());
                    start(intent, next.requestCode);
                    // A new screen gets at least two more seconds: follow(2) that opens a screen
                    // at 1.5 s keeps running until about 3.5 s.
                    end = System.currentTimeMillis() + Math.max(seconds, 2) * 1000L;
                } else if (screens.stream().skip(1).anyMatch(screen -> screen.controller.get().isFinishing())) {
                    // A screen that finished as it opened the next one is destroyed under it, as Android does.
                    for (Iterator<Screen> below = screens.iterator(); below.hasNext(); ) {
                        Screen screen = below.next();
                        if (screen != screens.peek() && screen.controller.get().isFinishing()) {
                            screen.controller.destroy();
                            below.remove();
                        }
                    }
                } else if (top.isFinishing() && screens.size() > 1) {
                    Screen done = screens.pop();
                    done.controller.pause().stop().destroy();
                    Screen below = screens.peek();
                    System.out.println(top.getClass().getSimpleName() + " finished, back to " + below.controller.get().getClass().getSimpleName());
                    // The screen below goes through restart and resume, as when it comes back into
                    // view.
                    below.controller.restart().resume();
                    if (done.requestCode >= 0) {
                        // The result code and data are read from the finished activity's shadow
                        // after it was destroyed, and matched to the caller by the intent that
                        // opened it.
                        shadowOf(below.controller.get()).receiveResult(done.request, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                    }
                }
            }
        }

        /** Prints each file the app wrote to the shared storage (size, duration) and copies it to target/out. */
        static void listOutputs(File dir, Set<File> inputs) throws Exception {
            // listFiles gives null for a folder that cannot be read, which is treated as empty.
            File[] files = dir.listFiles();
            for (File file : files == null ? new File[0] : files) {
                // Folders named Android are skipped, so files under the per-app folders there are
                // not reported.
                if (file.isDirectory() && !file.getName().equals("Android")) {
                    listOutputs(file, inputs);
                } else if (file.isFile() && !inputs.contains(file)) {
                    // The path is shown relative to the storage root: a root of /sdcard and a file
                    // /sdcard/Movies/a.mp4 print as Movies/a.mp4.
                    System.out.println("output: " + file.getPath().substring(Environment.getExternalStorageDirectory().getPath().length() + 1)
                            + " (" + file.length() + " bytes, " + MediaStoreProvider.probeDurationMs(file.getPath()) + " ms)");
                    // Copies land flat in target/out by file name, so two outputs with the same
                    // name in different folders leave only the one copied last.
                    File copy = new File("target/out", file.getName());
                    copy.getParentFile().mkdirs();
                    Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }

        static void collectTexts(View view, List<String> texts) {
            // Like first, a hidden view ends the walk for its whole subtree; texts are gathered
            // parent before children, in child order.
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
