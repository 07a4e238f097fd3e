package com.norralia.leifeng2;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.lib.util.Utils;
import com.bigkoo.pickerview.lib.WheelView;
import com.norralia.leifeng2.framework.login.SplashActivity;
import com.norralia.server.ApiServer;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part under Robolectric: launches the launcher activity, runs the main looper,
 * starts each activity that the app starts, hands results back when one finishes, and lets a
 * caller act on the screen as a user would (tap a text or an id, type into a field, go back).
 * It is also the phone: a gallery of three pictures in MediaStore, a camera that answers
 * ACTION_IMAGE_CAPTURE, a user who allows what the app asks permission for, and push delivery.
 */
public class Host {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int toasts;
    private final List<String> toastTexts = new ArrayList<>();
    private ShadowActivity.PermissionsRequest answered;

    public ApiServer server;

    /**
     * Starts the API server's replacement on loopback and points the app's HTTP client at it: an
     * interceptor sends every request to 127.0.0.1 on the server's port, keeping path and query.
     */
    public Host start(Class<? extends Activity> launcher) throws Exception {
        // Robolectric keeps the app's classes between tests but starts its clock again; in a new
        // process the last click is at 0, so a tap is not taken for a double click of the last test.
        Field lastClick = Utils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        server = ApiServer.start(0, new File("src/test/resources/server-seed.json"));
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder().scheme("http").host("127.0.0.1").port(server.getPort()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build());
        phone();
        return launch(launcher);
    }

    /**
     * Launches the activity as the launcher does, on the same server: what is on screen is closed
     * first, so launching SplashActivity again is a restart of the app with the same saved data.
     */
    public Host launch(Class<? extends Activity> launcher) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i == stack.size() - 1 && !stack.get(i).get().isFinishing()) stack.get(i).pause().stop();
            stack.get(i).destroy();
        }
        stack.clear();
        requestCodes.clear();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), launcher);
        push(intent, -1);
        return run(Duration.ofMillis(100));
    }

    /** Lets the main looper run for the given time, then starts or finishes activities as asked. */
    public Host run(Duration time) {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(time);
            if (top() != null) settle(top().getWindow().getDecorView());
            time = Duration.ofMillis(10);
            boolean waited = awaitCalls();
            shadowOf(Looper.getMainLooper()).idle();
            collectToasts();
            if (!follow() && !waited) break;
        }
        return this;
    }

    public Host run() {
        return run(Duration.ofSeconds(1));
    }

    /** Steps the scrolls that a drawn frame would step (a pager moving to the tab tapped), as the screen shows them. */
    private static void settle(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) settle(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Waits (real time, 10 s at most) while HTTP calls are in flight or Glide's threads decode a
     * picture; true if there were any.
     */
    private boolean awaitCalls() {
        okhttp3.Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        boolean waited = false;
        for (int i = 0; i < 1000 && (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
                || Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().startsWith("fifo-pool")
                && thread.getState() == Thread.State.RUNNABLE)); i++) {
            waited = true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return waited;
    }

    private void collectToasts() {
        int count = ShadowToast.shownToastCount();
        if (count > toasts) {
            toastTexts.add(ShadowToast.getTextOfLatestToast());
            toasts = count;
        }
    }

    /** Starts what the app asked to start, or pops finished activities. Returns true on a change. */
    private boolean follow() {
        Activity top = top();
        Application app = RuntimeEnvironment.getApplication();
        ShadowActivity.IntentForResult next = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
        Intent intent = next != null ? next.intent : shadowOf(app).getNextStartedActivity();
        ShadowActivity.PermissionsRequest ask = top == null ? null : shadowOf(top).getLastRequestedPermission();
        if (ask != null && ask != answered) {
            // the user allows it in the system's permission dialog
            answered = ask;
            shadowOf(app).grantPermissions(ask.requestedPermissions);
            top.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
            return true;
        }
        if (next != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            shadowOf(app).clearNextStartedActivities();
            ActivityController<? extends Activity> caller = stack.get(stack.size() - 1);
            caller.pause().stop();
            shadowOf(top).callOnActivityResult(next.requestCode, Activity.RESULT_OK, camera(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
            caller.restart().start().resume();
            return true;
        }
        if (intent != null && intent.getComponent() != null) {
            shadowOf(app).clearNextStartedActivities();
            if (top != null && !top.isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            for (int i = 0; (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && i < stack.size(); i++) {
                // the activity manager finishes the started activity's older instance and those above it
                if (stack.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) {
                    for (int j = i; j < stack.size(); j++) stack.get(j).get().finish();
                    break;
                }
            }
            push(intent, next != null ? next.requestCode : -1);
            return true;
        }
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing()) continue;
            ActivityController<? extends Activity> done = stack.remove(i);
            int requestCode = requestCodes.remove(i);
            if (i == stack.size() && i > 0) {
                Activity below = stack.get(i - 1).get();
                if (requestCode >= 0) {
                    shadowOf(below).callOnActivityResult(requestCode, shadowOf(activity).getResultCode(),
                            shadowOf(activity).getResultIntent());
                }
                if (!below.isFinishing()) stack.get(i - 1).restart().start().resume();
            }
            done.pause().stop().destroy();
            changed = true;
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(type, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    /** Ends the screens on the stack (as the process ends: none stays subscribed to events) and the server. */
    public void stop() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i == stack.size() - 1 && !stack.get(i).get().isFinishing()) stack.get(i).pause().stop();
            stack.get(i).destroy();
        }
        stack.clear();
        server.stop();
    }

    /** The phone: MediaStore, a camera app, and three pictures in the gallery (red, green, blue). */
    private void phone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
        // the media player plays any song it is given, two and a half minutes long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150000, 0));
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colours.length; i++) {
            File file = new File(dir, "IMG_" + (i + 1) + ".jpg");
            byte[] jpeg = jpeg(colours[i]);
            Files.write(file.toPath(), jpeg);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.SIZE, jpeg.length);
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000 - i);
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    private static byte[] jpeg(int colour) {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * The camera app takes a (yellow) picture into EXTRA_OUTPUT, a file or a MediaStore entry
     * (whose size the media scanner then records).
     */
    private static Intent camera(Uri output) {
        if (output == null) return new Intent();
        byte[] jpeg = jpeg(Color.YELLOW);
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (OutputStream out = resolver.openOutputStream(output)) {
            out.write(jpeg);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        if ("content".equals(output.getScheme())) {
            ContentValues size = new ContentValues();
            size.put(MediaStore.Images.Media.SIZE, jpeg.length);
            resolver.update(output, size, null, null);
        }
        return new Intent();
    }

    /** MediaStore's images as the media provider keeps them; a new entry gets a file to be written. */
    public static class Media extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                    + " mime_type TEXT, _size INTEGER, date_added INTEGER)");
            return true;
        }

        private static String where(Uri uri, String selection) {
            String id = uri.getLastPathSegment();
            return id.matches("\\d+") ? "_id = " + id : selection;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return db.query("images", projection, where(uri, selection), args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            values = new ContentValues(values);
            if (!values.containsKey("date_added")) values.put("date_added", System.currentTimeMillis() / 1000);
            long id = db.insert("images", null, values);
            if (!values.containsKey("_data")) {
                String name = values.containsKey("_display_name") ? values.getAsString("_display_name") : "IMG_" + id + ".jpg";
                ContentValues file = new ContentValues();
                file.put("_display_name", name);
                file.put("_data", new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name).getPath());
                db.update("images", file, "_id = " + id, null);
            }
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("images", values, where(uri, selection), args);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("images", where(uri, selection), args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
                if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
                return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
            }
        }
    }

    /** Sends the broadcasts JPush sends for a notification with these extras: received, then opened. */
    public Host push(String extraJson) {
        Application app = RuntimeEnvironment.getApplication();
        for (String action : new String[]{"cn.jpush.android.intent.NOTIFICATION_RECEIVED", "cn.jpush.android.intent.NOTIFICATION_OPENED"}) {
            app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                    .putExtra("cn.jpush.android.NOTIFICATION_ID", 1).putExtra("cn.jpush.android.EXTRA", extraJson));
            run();
        }
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The root of what the user sees: a showing popup or dialog, else the top activity's window. */
    public View screen() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) return popup.getContentView();
        Dialog dialog = dialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    /**
     * Taps the view that shows this text, or whose id has this name, on the screen; "TEXT#N" taps
     * the n-th (from 0) such view.
     */
    public Host tap(String target) {
        Matcher nth = Pattern.compile("(.+)#(\\d+)").matcher(target);
        int n = nth.matches() ? Integer.parseInt(nth.group(2)) : 0;
        if (nth.matches()) target = nth.group(1);
        View view = find(screen(), target, n);
        if (view == null && dialog() != null) view = find(top().getWindow().getDecorView(), target, n);
        if (view == null) throw new AssertionError("nothing to tap: " + target + "\n" + describe());
        View clickable = view;
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        (clickable.isClickable() ? clickable : view).performClick();
        return run();
    }

    /** Types the text into the field whose id has this name (or that shows this hint). */
    public Host type(String field, String text) {
        View view = find(screen(), field);
        if (!(view instanceof EditText)) throw new AssertionError("no field: " + field + "\n" + describe());
        ((EditText) view).setText(text);
        return run(Duration.ofMillis(100));
    }

    /** Presses the keyboard's send key on the field; a field that does not take it gets an enter key. */
    public Host send(String field) {
        View view = find(screen(), field);
        if (!(view instanceof EditText)) throw new AssertionError("no field: " + field + "\n" + describe());
        ((EditText) view).onEditorAction(EditorInfo.IME_ACTION_SEND);
        return run();
    }

    /**
     * Taps the n-th (from 0) row of the list or grid (or child of the group) with this id, or, for
     * one that has no id, of the first on screen whose class has this name (GridView): scrolled to
     * it first, touched at its middle. A scroll view's items are those of the group it holds. A
     * picker wheel is turned to its n-th entry.
     */
    public Host tapItem(String name, int n) {
        View list = find(screen(), name);
        if (list == null) list = shown(screen(), name);
        if (list instanceof WheelView) return turn((WheelView) list, n);
        if (list instanceof ScrollView || list instanceof HorizontalScrollView) list = ((ViewGroup) list).getChildAt(0);
        if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(n);
        if (list instanceof AdapterView) ((AdapterView<?>) list).setSelection(n);
        run(Duration.ofMillis(100));
        View item = list instanceof RecyclerView ? ((RecyclerView) list).getLayoutManager().findViewByPosition(n)
                : list instanceof AdapterView ? ((ViewGroup) list).getChildAt(n - ((AdapterView<?>) list).getFirstVisiblePosition())
                : list instanceof ViewGroup ? ((ViewGroup) list).getChildAt(n) : null;
        Rect rect = new Rect();
        if (item == null || !item.getGlobalVisibleRect(rect)) {
            throw new AssertionError("no item " + n + " in " + name + "\n" + describe());
        }
        touch(rect.exactCenterX(), rect.exactCenterY(), rect.exactCenterY());
        return run();
    }

    /**
     * Turns the wheel as a finger does: drags it up (or down) by as many rows as the n-th entry is
     * from the chosen one, holds still, lifts; the wheel comes to rest there and tells its picker.
     */
    private Host turn(WheelView wheel, int n) {
        float row;
        try {
            Method height = WheelView.class.getDeclaredMethod("itemHeight");
            height.setAccessible(true);
            row = (float) height.invoke(wheel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Rect rect = new Rect();
        if (!wheel.getGlobalVisibleRect(rect)) throw new AssertionError("wheel not shown\n" + describe());
        float x = rect.exactCenterX(), y = rect.exactCenterY(), to = y - (n - wheel.getCurrentItem()) * row;
        long time = SystemClock.uptimeMillis();
        float[][] moves = {{0, y}, {100, (y + to) / 2}, {200, to}, {600, to}, {620, to}};
        for (int i = 0; i < moves.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == moves.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + (long) moves[i][0], action, x, moves[i][1], 0);
            screen().dispatchTouchEvent(event);
            event.recycle();
        }
        run();
        if (wheel.getCurrentItem() != n) throw new AssertionError("no entry " + n + " on the wheel\n" + describe());
        return this;
    }

    /**
     * Pulls the SmartRefreshLayout on screen down, as a finger does, to refresh; the user looks at
     * the list for a moment before, and after, while the header closes.
     */
    public Host refresh() {
        return pull(1);
    }

    /** Swipes the list up to its end, then pushes it up once more to load more. */
    public Host loadMore() {
        for (int i = 0; i < 50 && scrolls(shown(screen(), "SmartRefreshLayout")); i++) pull(-1);
        return pull(-1);
    }

    private boolean scrolls(View view) {
        if (view == null || !view.isShown()) return false;
        if (view.canScrollVertically(1)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (scrolls(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private Host pull(int direction) {
        run();
        View layout = shown(screen(), "SmartRefreshLayout");
        Rect rect = new Rect();
        if (layout == null || !layout.getGlobalVisibleRect(rect)) throw new AssertionError("no SmartRefreshLayout\n" + describe());
        float y = rect.exactCenterY(), distance = direction * rect.height();
        touch(rect.exactCenterX(), y, y + distance / 5, y + distance, y + distance);
        run();
        return run();
    }

    /** A finger on the screen at (x, ys[0]), moved through the other ys, lifted at the last. */
    private void touch(float x, float... ys) {
        View root = screen();
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + 20 * i, action, x, ys[i], 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The first view on screen (partly, at least) whose class has this simple name. */
    private View shown(View root, String type) {
        if (!root.isShown() || !root.getGlobalVisibleRect(new Rect())) return null;
        if (root.getClass().getSimpleName().equals(type)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Logs in with an SMS code through 发布, the way in when logged out; from the start when nothing is open. */
    public Host logIn(String phone) throws Exception {
        if (top() == null) start(SplashActivity.class).tap("tvOK1");
        tap("发布").type("etPhone", phone).tap("tvCode");
        return type("etCode", ApiServer.lastCode(phone)).tap("tv_agree").tap("tvLogin");
    }

    /** The phone's back key: it closes a showing dialog (or a popup that has the focus) first, else goes to the activity's window
     * as a key, so a view that holds the focus and listens for it (the picker) closes first. */
    public Host back() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.isFocusable()) popup.dismiss();
        else if (dialog() != null) dialog().onBackPressed();
        else {
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        return run();
    }

    public View find(View root, String target) {
        return find(root, target, 0);
    }

    /** The n-th (from 0) view under root that shows this text (or hint), or whose id has this name. */
    private View find(View root, String target, int n) {
        List<View> found = new ArrayList<>();
        find(root, target, found, n);
        return found.size() > n ? found.get(n) : null;
    }

    private void find(View root, String target, List<View> found, int n) {
        if (root.getVisibility() != View.VISIBLE || found.size() > n) return;
        boolean named = false;
        if (root.getId() > 0) {
            try {
                named = target.equals(root.getResources().getResourceEntryName(root.getId()));
            } catch (RuntimeException ignored) {
                // an id with no name
            }
        }
        if (root instanceof TextView) {
            TextView text = (TextView) root;
            named |= target.equals(String.valueOf(text.getText()).trim())
                    || (root instanceof EditText && target.equals(String.valueOf(text.getHint())));
        }
        if (named) {
            found.add(root);
            return;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) find(group.getChildAt(i), target, found, n);
        }
    }

    /** Every text the user can see on the screen, in order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        if (top() != null || dialog() != null) collect(screen(), texts);
        return texts;
    }

    private void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) text = "[" + ((EditText) view).getHint() + "]";
            if (text != null && text.length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Where the app is: the activity, a showing dialog, the texts, and the toasts since the last call. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        out.append("activity: ").append(top() == null ? "none" : top().getClass().getName()).append('\n');
        if (dialog() != null) out.append("dialog: ").append(dialog().getClass().getName()).append('\n');
        out.append("texts: ").append(texts()).append('\n');
        if (!toastTexts.isEmpty()) out.append("toasts: ").append(toastTexts).append('\n');
        toastTexts.clear();
        return out.toString();
    }

    /** Draws the screen into a PNG file. */
    public File picture(File file) throws Exception {
        View root = screen();
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.jumpDrawablesToCurrentState();   // state animations (a radio's dot) at their end, as the phone shows them once run
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
