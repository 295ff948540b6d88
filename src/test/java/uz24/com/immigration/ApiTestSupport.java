package uz24.com.immigration;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Test helper: the API server stand-in on a free port, and bounded waits for the app's answers. */
public final class ApiTestSupport {

	/** Starts the server on stubs/data.json, points the app at it, and signs nobody in. */
	public static ApiServer start() throws IOException {
		ApiServer server = new ApiServer(Paths.get("stubs/data.json"));
		System.setProperty("sdk.http.base", server.base());
		Constants.USER_ID = null;
		Constants.CODE = null;
		return server;
	}

	/** Runs the main looper until done holds; fails after 10 seconds. */
	public static void waitFor(BooleanSupplier done) {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) return;
			if (System.currentTimeMillis() > deadline) fail("timed out");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The paged list of the screen once it holds rows beside its header row. */
	public static ListView rows(final Activity activity) {
		waitFor(() -> {
			ListView list = (ListView) activity.findViewById(android.R.id.list);
			return list != null && list.getCount() > 1;
		});
		return (ListView) activity.findViewById(android.R.id.list);
	}
}
