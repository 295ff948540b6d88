/*
 * Starts the API server and MainActivity at a fixed 360x640dp xhdpi size and lets the main looper
 * run briefly. It then prints every visible non-empty text in the window's view tree, depth first,
 * and saves the drawn window as a PNG.
 */
package uz24.com.immigration;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/**
 * The start command (mvn test -Dtest=StartApp, left out of the test run): the API server
 * stand-in, then MainActivity under Robolectric; prints the screen's texts and writes
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		// StartApp does not extend ApiTestSupport, so it starts the server itself through the
		// static helper and stops it at the end.
		ApiServer server = ApiTestSupport.start();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// The returned list is unused here.
		ApiTestSupport.rows(activity);
		// 300 ms of main-looper time lets queued and delayed work run before the tree is read and
		// drawn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		View root = activity.getWindow().getDecorView();
		print(root);
		// NATIVE graphics mode makes draw produce real pixels; the bitmap takes the decor view's
		// laid-out size.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, which Maven sets to the project root.
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screenshot.png");
		server.stop();
	}

	private static void print(View view) {
		// A hidden view prunes its whole subtree, since the children of a GONE or INVISIBLE view
		// are never visited.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
	}
}
