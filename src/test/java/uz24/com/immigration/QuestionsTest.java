/*
 * Robolectric tests of the 问答 screens: the question list with its reply-count badge and title
 * search, and a question's reply list. In that list, expert replies carry a name, a profile dialog
 * and an add button, while user replies don't. openAnswers builds the list screen from the intent
 * main starts on tab 4, and openQuestionOne follows question 1's row into its detail screen. The
 * add-button test first expects the sign-in screen, then posts a follow-up through a popup.
 */
package uz24.com.immigration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest extends ApiTestSupport {

	private AnswersActivity openAnswers() {
		tab(main, 4);
		// Only the started intent is recorded, so the answers screen is built here from it.
		return Robolectric.buildActivity(AnswersActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/** Opens question 1, the second row of the 问答 list, and waits for its three replies. */
	private ListView openQuestionOne() {
		AnswersActivity answers = openAnswers();
		click(rows(answers), 2);
		AnswerInfoActivity info = Robolectric.buildActivity(AnswerInfoActivity.class,
				shadowOf(answers).getNextStartedActivity()).setup().get();
		assertEquals("EB-5排期要多久？", text(info.findViewById(R.id.title)));
		ListView list = rows(info);
		// 4 counts the three replies plus the row at position 0.
		waitFor(() -> list.getCount() == 4);
		return list;
	}

	@Test
	public void questionListSearchesTitlesAndRulesTheBadge() {
		// Adding 120 replies to question 1 pushes its count well past 99, and the badge is
		// expected to cap at "99".
		for (int i = 0; i < 120; i++) {
			JsonObject reply = new JsonObject();
			reply.addProperty("id", "1" + i);
			reply.addProperty("qid", "1");
			server.data.getAsJsonArray("replies").add(reply);
		}
		AnswersActivity answers = openAnswers();
		ListView list = rows(answers);
		assertEquals(3, list.getCount());
		// Row 1's badge is hidden, while row 2, question 1, shows the capped value.
		assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.rescnt).getVisibility());
		assertEquals("99", text(list.getAdapter().getView(2, null, list).findViewById(R.id.rescnt)));

		((EditText) answers.findViewById(R.id.search)).setText("排期");
		answers.findViewById(R.id.btn_search).performClick();
		// Searching 排期 leaves one question plus the row at position 0, hence a count of 2.
		waitFor(() -> list.getCount() == 2);
		assertEquals("EB-5排期要多久？", text(list.getAdapter().getView(1, null, list).findViewById(R.id.title)));
	}

	@Test
	public void repliesShowExpertsAndUsersApart() {
		ListView list = openQuestionOne();
		View expert = list.getAdapter().getView(1, null, list);
		View user = list.getAdapter().getView(2, null, list);
		assertEquals("王律师", text(expert.findViewById(R.id.export_name)));
		// Only the expert reply shows the add button; the user reply below hides it.
		assertEquals(View.VISIBLE, expert.findViewById(R.id.btn_add).getVisibility());
		assertEquals("网友", text(user.findViewById(R.id.export_name)));
		assertEquals(View.GONE, user.findViewById(R.id.btn_add).getVisibility());
		expert.findViewById(R.id.export_icon).performClick();
		assertEquals("姓名：王律师", text(ShadowDialog.getLatestDialog().findViewById(R.id.name)));
	}

	@Test
	public void addButtonAsksSignInThenPostsAFollowUp() {
		ListView list = openQuestionOne();
		list.getAdapter().getView(1, null, list).findViewById(R.id.btn_add).performClick();
		// Signed out, the add button starts the sign-in screen in mode 2, the same mode tab 6 uses
		// when signed out.
		assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("mode", 0));

		signIn(server, "13800000001");
		list.getAdapter().getView(1, null, list).findViewById(R.id.btn_add).performClick();
		// Signed in, the same button opens a popup instead of the sign-in screen.
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		pop.getContentView().findViewById(R.id.btn_ok).performClick();
		// Empty content is refused by toast, and the popup stays open.
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		((EditText) pop.getContentView().findViewById(R.id.content)).setText("会变快吗？");
		pop.getContentView().findViewById(R.id.btn_ok).performClick();
		// Both are awaited: the popup closes, and the list reloads to five rows with the new
		// follow-up last, at position 4.
		waitFor(() -> !pop.isShowing() && list.getCount() == 5);
		assertEquals("会变快吗？", text(list.getAdapter().getView(4, null, list).findViewById(R.id.content)));
	}
}
