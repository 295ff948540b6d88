/*
 * One Robolectric test of the news tab. It waits for the three list rows, then checks that
 * clicking one opens the article screen with a url built from the server's base, and that the
 * screen loads that url in its WebView. It then drops the network and checks that a click only
 * toasts and starts nothing.
 */
package uz24.com.immigration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends ApiTestSupport {

	@Test
	public void newsTabOpensTheArticleUnlessOffline() {
		tab(main, 3);
		ListView list = rows(main);
		// Rows are filled asynchronously from the server, hence the wait.
		waitFor(() -> list.getCount() == 3);
		assertEquals("美国EB-5新规解读", text(list.getAdapter().getView(1, null, list).findViewById(R.id.title)));
		click(list, 1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		// The expected url is the server base plus the article path, so the list must build it
		// from the same base the requests use.
		assertEquals(server.base() + "/article.html?id=1", intent.getStringExtra("url"));
		NewsInfoActivity info = Robolectric.buildActivity(NewsInfoActivity.class, intent).setup().get();
		assertEquals("美国EB-5新规解读", text(info.findViewById(R.id.title)));
		assertEquals(intent.getStringExtra("url"), shadowOf((WebView) info.findViewById(R.id.web)).getLastLoadedUrl());

		// From here on the connectivity check sees no active network.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(list, 2);
		assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
