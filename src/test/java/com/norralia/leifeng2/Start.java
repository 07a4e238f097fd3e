package com.norralia.leifeng2;

import com.norralia.leifeng2.framework.login.SplashActivity;

import com.norralia.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start command (see README): creates App from the manifest, launches SplashActivity, runs
 * the main looper, then does the steps given in -Dsteps, printing after each one where the app
 * got to and drawing the screen into target/screens/NN.png.
 * Steps, separated by ';': "tap:TEXT-OR-ID" ("tap:TEXT#N" the N-th such view, from 0), "type:ID=TEXT",
 * "item:ID=N" (the N-th row, from 0, of a list, grid or group, or entry of a picker wheel; a class name
 * such as GridView for one with no id), "send:ID" (the keyboard's send key), "refresh" and "more" (pull
 * the list down, push it up), "push:JSON" (a push notification with these extras arrives and is
 * opened), "back" (closes a dialog first), "wait:SECONDS" (on the app's clock and in real time). In a typed
 * text, {code:PHONE} stands for the last SMS code that the server sent to that phone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Host host = new Host().start(SplashActivity.class);
        show(host, 0, "start");
        String steps = System.getProperty("steps", "");
        int n = 0;
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            if (step.startsWith("tap:")) {
                host.tap(step.substring(4));
            } else if (step.startsWith("type:")) {
                String[] field = step.substring(5).split("=", 2);
                Matcher code = Pattern.compile("\\{code:(\\d+)}").matcher(field[1]);
                host.type(field[0], code.find() ? code.replaceAll(String.valueOf(ApiServer.lastCode(code.group(1)))) : field[1]);
            } else if (step.equals("back")) {
                host.back();
            } else if (step.startsWith("item:")) {
                String[] item = step.substring(5).split("=", 2);
                host.tapItem(item[0], Integer.parseInt(item[1]));
            } else if (step.startsWith("send:")) {
                host.send(step.substring(5));
            } else if (step.equals("refresh")) {
                host.refresh();
            } else if (step.equals("more")) {
                host.loadMore();
            } else if (step.startsWith("push:")) {
                host.push(step.substring(5));
            } else if (step.startsWith("wait:")) {
                // the app's clock and real time go on together: the app's own threads (a picture's compression) run meanwhile
                for (long tenth = 0; tenth < 10 * Long.parseLong(step.substring(5)); tenth++) {
                    Thread.sleep(100);
                    host.run(Duration.ofMillis(100));
                }
            } else {
                throw new IllegalArgumentException("unknown step: " + step);
            }
            host.run(Duration.ofSeconds(2));   // the user looks: what the step started (a list's refresh) settles
            show(host, ++n, step);
        }
    }

    private static void show(Host host, int n, String step) throws Exception {
        System.out.println("== " + step);
        System.out.print(host.describe());
        if (host.top() == null) return;   // the app closed its last screen
        File png = host.picture(new File(String.format("target/screens/%02d.png", n)));
        System.out.println("screen: " + png.getPath());
    }
}
