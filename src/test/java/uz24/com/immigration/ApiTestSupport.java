/*
 * Test base and helpers that run the app against a local ApiServer under Robolectric. Each test
 * starts a new server and then opens MainActivity. Helpers tap tabs, list rows and dialog rows,
 * and sign in through the real LoginActivity with the codes the server records. They wait by
 * idling the main looper until a condition holds.
 */
package uz24.com.immigration;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * Test helper: the API server stand-in on a free port, and bounded waits for the app's answers.
 * A test that extends it gets a fresh server and MainActivity opened against it.
 */
public abstract class ApiTestSupport {

	protected ApiServer server;
	protected MainActivity main;

	@Before
	public void openMain() throws IOException {
		server = start();
		// Opened after start, so the activity's first requests already go to this server with
		// nobody signed in.
		main = Robolectric.setupActivity(MainActivity.class);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Starts the server on stubs/data.json, points the app at it, and signs nobody in. */
	public static ApiServer start() throws IOException {
		ApiServer server = new ApiServer(Paths.get("stubs/data.json"));
		System.setProperty("sdk.http.base", server.base());
		// Constants is static and outlives a test in the same JVM, so any user left by an earlier
		// test is cleared here.
		Constants.USER_ID = null;
		Constants.CODE = null;
		return server;
	}

	/** Runs the main looper until done holds; fails after 10 seconds. */
	public static void waitFor(BooleanSupplier done) {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs what is queued on the main looper, so handlers that finish on it get their turn
			// before done is checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) return;
			// fail throws, which ends the loop. The check comes after done, so a condition met at
			// the last idle still passes.
			if (System.currentTimeMillis() > deadline) fail("timed out");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Signs in through LoginActivity with the code that the server made for the phone. */
	public static void signIn(final ApiServer server, final String phone) {
		// Cleared first, so the wait below sees the code made for this request and not one kept
		// from an earlier sign-in.
		server.codes.clear();
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.phone)).setText(phone);
		login.findViewById(R.id.btn_code).performClick();
		waitFor(() -> server.codes.containsKey(phone));
		((EditText) login.findViewById(R.id.code)).setText(server.codes.get(phone));
		login.findViewById(R.id.btn_ok).performClick();
		waitFor(login::isFinishing);
	}

	public static void tab(MainActivity main, int index) {
		((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(index).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps row position of the list (the header row is 0). */
	public static void click(ListView list, int position) {
		// The row view is built by the adapter, and the position is also passed as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Taps row position of the list in the dialog shown last. */
	public static void pick(int position) {
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
		click(list, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** The paged list of the screen once it holds rows beside its header row. */
	public static ListView rows(final Activity activity) {
		waitFor(() -> {
			ListView list = (ListView) activity.findViewById(android.R.id.list);
			// More than one row is needed, because the header row alone already counts as one.
			return list != null && list.getCount() > 1;
		});
		return (ListView) activity.findViewById(android.R.id.list);
	}
}
