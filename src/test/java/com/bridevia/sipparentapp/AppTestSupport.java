package com.bridevia.sipparentapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.Model.LoginModel;
import com.bridevia.sipparentapp.Network.RetrofitClient;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.open.open_web_sdk.PaidSdk;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.BackendServer;

/**
 * Starts the backend stand-in afresh for each test, on one port of 127.0.0.1 that the app is
 * pointed at once for the whole run, and does the host's part of starting Firebase.
 */
public abstract class AppTestSupport {

    protected static final String CENTRE = "SIP001";
    protected static final String PARENT_MOBILE = "9876543210";
    protected static final String PARENT_PASSWORD = "Parent@123";
    protected static final String FIRST_LOGIN_MOBILE = "9123456780";
    private static final int PORT = freePort();

    protected BackendServer server;
    private HttpServer failing;

    static {
        System.setProperty("sipparentapp.baseUrl", "http://127.0.0.1:" + PORT + "/api/");
    }

    private static int freePort() {
        String configured = System.getProperty("sipparentapp.testPort");
        if (configured != null) {
            return Integer.parseInt(configured);
        }
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void startBackend() throws IOException {
        server = BackendServer.start(PORT);
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.bridevia.sipparentapp.firebaseinitprovider");
    }

    @After
    public void stopBackend() {
        if (failing != null) {
            failing.stop(0);
        } else {
            server.stop();
        }
        PaidSdk.pay(false);
    }

    /** Puts a backend in the stand-in's place that answers every request with that status and no body. */
    protected void answerEveryRequestWith(int status) throws IOException {
        server.stop();
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        failing.start();
    }

    /** Logs in through the app's own client and stores what LoginActivity stores. */
    protected static void loginAs(String mobile, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("mCenterCode", CENTRE);
        body.addProperty("mParentMobileNo", mobile);
        body.addProperty("mPassword", password);
        LoginModel login = RetrofitClient.getRetrofitClient()
                .getLoginResponseValue(RequestBody.create(body.toString(), MediaType.parse("application/json"))).blockingFirst().body();
        LoginModel.ResponseData data = login.getResponseData();
        prefs().edit().putString("UserToken", data.getMobileUserToken()).putString("centerCode", data.getMCenterCode())
                .putString("parentMobileNo", data.getMParentMobileNo()).putBoolean("isLogin", true)
                .putString("isMultipleStudent", data.getMultipleStudentsFlag())
                .putString("studentId", data.getStudentsList()[0].getStudentId()).apply();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        return context().getSharedPreferences("Login", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds, letting replies from the server arrive. */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
        return controller.setup().get();
    }

    /** Opens the screen and waits for it to show that toast, as it does when a request fails. */
    protected static <T extends Activity> T startAndAwaitToast(Class<T> screen, Intent intent, String toast) {
        ShadowToast.reset();
        T activity = start(screen, intent);
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        return activity;
    }

    protected static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen of that class that the app starts, waiting for it and passing over others. */
    protected static Intent started(Class<?> screen) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStartedActivity()) != null && screen.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** Opens Main and waits for the home tab to show the student. */
    protected static MainActivity openHome() {
        MainActivity main = start(MainActivity.class, new Intent());
        waitUntil(() -> main.findViewById(R.id.home_student_name) != null
                && !((TextView) main.findViewById(R.id.home_student_name)).getText().toString().isEmpty());
        return main;
    }

    /** The stand-in's record of the centre's location, with its payment gateway ids. */
    protected JsonObject location() {
        return server.state().getAsJsonArray("centres").get(0).getAsJsonObject().getAsJsonObject("locationInfo");
    }

    /** The stand-in's record of that student. */
    protected JsonObject student(String id) {
        return server.state().getAsJsonObject("students").getAsJsonObject(id);
    }

    /** Measures and lays out a view 480 pixels wide and the given height, as a screen would. */
    protected static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }

    /** Scrolls the list to a row, lays it out and taps it, as a user does. */
    protected static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layOut(list, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The list with that id in the screen's pager page of that type, once the screen has laid its pages out; null before. */
    protected static RecyclerView page(AppCompatActivity screen, Class<? extends Fragment> type, int listId) {
        layOut(screen.getWindow().getDecorView(), 1600);
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(listId);
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
