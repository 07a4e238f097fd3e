package com.norralia.leifeng2;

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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.lib.util.Utils;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part under Robolectric: launches the launcher activity, runs the main looper,
 * starts each activity that the app starts, hands results back when one finishes, and lets a
 * caller act on the screen as a user would (tap a text or an id, type into a field, go back).
 */
public class Host {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int toasts;
    private final List<String> toastTexts = new ArrayList<>();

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

    /** Waits (real time, 10 s at most) while HTTP calls are in flight; true if there were any. */
    private boolean awaitCalls() {
        okhttp3.Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        boolean waited = false;
        for (int i = 0; i < 1000 && dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0; i++) {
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
        if (intent != null && intent.getComponent() != null) {
            shadowOf(app).clearNextStartedActivities();
            if (top != null && !top.isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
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

    public void stop() {
        server.stop();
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

    /** Taps the view that shows this text, or whose id has this name, on the screen. */
    public Host tap(String target) {
        View view = find(screen(), target);
        if (view == null && dialog() != null) view = find(top().getWindow().getDecorView(), target);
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

    public Host back() {
        top().onBackPressed();
        return run();
    }

    public View find(View root, String target) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() > 0) {
            try {
                if (target.equals(root.getResources().getResourceEntryName(root.getId()))) return root;
            } catch (RuntimeException ignored) {
                // an id with no name
            }
        }
        if (root instanceof TextView) {
            TextView text = (TextView) root;
            if (target.equals(String.valueOf(text.getText()).trim())
                    || (root instanceof EditText && target.equals(String.valueOf(text.getHint())))) return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every text the user can see on the screen, in order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(screen(), texts);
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
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
