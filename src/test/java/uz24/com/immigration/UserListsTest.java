/*
 * Robolectric tests of the signed-in user's screens: sign-in by SMS code, favourite projects, own
 * questions, and own evaluations with their experts. They read and edit the server's JSON data
 * directly and read the signed-in id from Constants.USER_ID. The favourites test also drives
 * MyFavorAdapter directly, including a recycled row, to show that a project with two tags leaves
 * the third tag line empty.
 */
package uz24.com.immigration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import uz24.com.immigration.adapter.MyFavorAdapter;
import uz24.com.immigration.api.response.model.Answer;
import uz24.com.immigration.api.response.model.Project;

@RunWith(RobolectricTestRunner.class)
public class UserListsTest extends ApiTestSupport {

	@Test
	public void signInAsksTheCodeAndRefusesAWrongOne() {
		// Signed out, tab 6 starts LoginActivity in mode 2 instead of listing favourites.
		tab(main, 6);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("mode", 0));

		// This login screen is built with no intent extras, so it runs without a mode.
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		login.findViewById(R.id.btn_code).performClick();
		// With no phone entered, the request is refused by toast before any request is sent.
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		((EditText) login.findViewById(R.id.phone)).setText("13800000001");
		login.findViewById(R.id.btn_code).performClick();
		waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		// The server keeps the issued code per phone, which shows a code was really requested.
		assertTrue(server.codes.containsKey("13800000001"));
		((EditText) login.findViewById(R.id.code)).setText("wrong");
		login.findViewById(R.id.btn_ok).performClick();
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong code leaves no user id set and keeps the screen open.
		assertNull(Constants.USER_ID);
		assertFalse(login.isFinishing());

		signIn(server, "13800000001");
		assertEquals("1", Constants.USER_ID);
	}

	@Test
	public void favouritesListTheUsersProjects() {
		signIn(server, "13800000001");
		// Adding "2" to the first user's fav array before the tab opens puts project 2 into the
		// list too.
		server.data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("fav").add("2");
		tab(main, 6);
		ListView list = rows(main);
		// Four rows, position 0 included; the row at position 2 is expected to open pid 3 with cid
		// 1.
		assertEquals(4, list.getCount());
		click(list, 2);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ProjectInfoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("3", intent.getStringExtra("pid"));
		assertEquals("1", intent.getStringExtra("cid"));

		// Project 2 has two tags: a row recycled from a project with three shows no third line.
		View row = list.getAdapter().getView(1, null, list);
		// The view built for position 1, a project with three tags, is reused as convertView for
		// position 3, project 2. The adapter must therefore clear the third tag line it had set
		// before.
		list.getAdapter().getView(3, row, list);
		assertEquals("", text(row.findViewById(R.id.vast)));
		final Project two = (Project) list.getItemAtPosition(3);
		// The anonymous subclass fills objects in its initializer, giving a one-item adapter that
		// checks a freshly built row for project 2 as well.
		row = new MyFavorAdapter(main) {{ objects.add(two); }}.getView(0, null, list);
		assertEquals("", text(row.findViewById(R.id.vast)));
	}

	@Test
	public void myQuestionsListTheUsersQuestions() {
		signIn(server, "13800000001");
		tab(main, 7);
		ListView list = rows(main);
		assertEquals(2, list.getCount());
		click(list, 1);
		// The row passes the whole Answer as a Serializable extra rather than just an id.
		Answer answer = (Answer) shadowOf(main).getNextStartedActivity().getSerializableExtra("answer");
		assertEquals("EB-5排期要多久？", answer.getTitle());
	}

	@Test
	public void myEvaluationsShowResultsAndExperts() {
		signIn(server, "13800000001");
		tab(main, 8);
		ListView list = (ListView) main.findViewById(R.id.list);
		GridView grid = (GridView) main.findViewById(R.id.grid0);
		// The two adapters are set by separate responses, so the wait covers both.
		waitFor(() -> list.getAdapter() != null && grid.getAdapter() != null);
		View row = list.getAdapter().getView(0, null, list);
		// Score and description sit in separate views on the row; the result screen joins them as
		// the score, a space, then the text.
		assertEquals("B", ((TextView) row.findViewById(R.id.score)).getText().toString());
		assertEquals("基本符合，建议咨询专家", ((TextView) row.findViewById(R.id.des)).getText().toString());
		row.findViewById(R.id.btn_check_result).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// The result button passes state as an int extra, expected to be 1 for this evaluation.
		assertEquals(1, intent.getIntExtra("state", 0));
		EvaluateResultInfoActivity info = Robolectric.buildActivity(EvaluateResultInfoActivity.class, intent).setup().get();
		assertEquals("B 基本符合，建议咨询专家", ((TextView) info.findViewById(R.id.des)).getText().toString());

		// Two experts are listed; tapping the first opens its profile dialog.
		assertEquals(2, grid.getCount());
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("姓名：王律师", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
	}
}
