/*
 * Robolectric tests of the evaluation flow. The first test opens the description screen from main
 * and checks its title and the text loaded from the server. The second runs the question screen,
 * whose confirm button refuses until every question is answered and then opens the result screen.
 * Robolectric only records started intents, so each next activity is built by hand from the intent
 * the previous screen started.
 */
package uz24.com.immigration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EvaluationTest extends ApiTestSupport {

	@Test
	public void descriptionScreenShowsTheKindAndNeedsTheNetwork() {
		tab(main, 5);
		pick(3);
		Intent intent = shadowOf(main).getNextStartedActivity();
		// The extra is read as an int with default 0, so a missing or non-int pid would read as 0
		// and fail here.
		assertEquals(9, intent.getIntExtra("pid", 0));
		TopicDesActivity des = Robolectric.buildActivity(TopicDesActivity.class, intent).setup().get();
		assertEquals("技术移民评估", text(des.findViewById(R.id.title)));
		// The description text arrives asynchronously, so it is polled rather than asserted right
		// after setup.
		waitFor(() -> text(des.findViewById(R.id.des)).startsWith("技术移民评估根据"));

		ConnectivityManager cm = (ConnectivityManager) des.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the screen treat itself as offline. The click must then show
		// the dialog and keep the screen open instead of moving on.
		shadowOf(cm).setActiveNetworkInfo(null);
		des.findViewById(R.id.btn_ok).performClick();
		assertEquals("请检查网络", text(ShadowDialog.getLatestDialog().findViewById(R.id.msg)));
		assertFalse(des.isFinishing());
	}

	@Test
	public void evaluationNeedsEveryAnswerAndShowsTheResult() {
		signIn(server, "13800000001");
		// pid is passed as an int extra, matching the int read in the first test.
		TopicDesActivity des = Robolectric.buildActivity(TopicDesActivity.class,
				new Intent(main, TopicDesActivity.class).putExtra("pid", 2)).setup().get();
		des.findViewById(R.id.btn_ok).performClick();
		assertTrue(des.isFinishing());
		TopicActivity topic = Robolectric.buildActivity(TopicActivity.class,
				shadowOf(des).getNextStartedActivity()).setup().get();
		ListView list = (ListView) topic.findViewById(R.id.list);
		// Two questions are expected. Only row 0 is answered below, so the first confirm must be
		// refused.
		waitFor(() -> list.getCount() == 2);
		click(list, 0);
		pick(2);
		assertEquals("高中", text(list.getAdapter().getView(0, null, list).findViewById(android.R.id.text2)));
		topic.findViewById(R.id.btn_ok).performClick();
		// With one of two questions answered, the dialog asks for all answers and nothing is
		// submitted.
		assertEquals("请回答全部问题", text(ShadowDialog.getLatestDialog().findViewById(R.id.msg)));

		click(list, 1);
		pick(1);
		topic.findViewById(R.id.btn_ok).performClick();
		// Finishing is awaited because submitting goes through the server before the result screen
		// is started.
		waitFor(topic::isFinishing);
		EvaluateResultInfoActivity result = Robolectric.buildActivity(EvaluateResultInfoActivity.class,
				shadowOf(topic).getNextStartedActivity()).setup().get();
		assertEquals("C 暂不符合，建议提升条件", text(result.findViewById(R.id.des)));

		tab(main, 8);
		ListView results = (ListView) main.findViewById(R.id.list);
		waitFor(() -> results.getAdapter() != null);
		// The signed-in user's evaluation list on tab 8 is expected to hold 2 rows once this one
		// is stored.
		assertEquals(2, results.getCount());
	}
}
