/*
 * Robolectric tests of the project lists, the project detail screen and the question form, all run
 * against the server's JSON data, which some tests edit before a reload. They check that the
 * country picked through tab 1 decides the first row and whether the notice view shows, and that
 * tab 2 lists its three projects. They also check that the expert dialog on the detail screen
 * dials, records a favourite and opens the question form, and that a posted question appears in
 * main's tab 7 list.
 */
package uz24.com.immigration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProjectsTest extends ApiTestSupport {

	/**
	 * The first project is read at position 1 of the ListView, so the row at 0 is never treated as
	 * a project here.
	 */
	private String firstTitle(ListView list) {
		return text(list.getAdapter().getView(1, null, list).findViewById(R.id.title));
	}

	@Test
	public void projectListPutsThePickedCountryFirstWithItsNotice() {
		ListView list = rows(main);
		// 7 counts every row the ListView holds, the one at position 0 included.
		assertEquals(7, list.getCount());
		assertEquals("澳大利亚技术移民", firstTitle(list));
		click(list, 1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		// pid and cid are String extras here, unlike the int pid of the evaluation screens;
		// getStringExtra gives null for a value of another type.
		assertEquals("6", intent.getStringExtra("pid"));
		assertEquals("9", intent.getStringExtra("cid"));

		tab(main, 1);
		pick(0);
		list = rows(main);
		assertEquals("美国名校本科留学", firstTitle(list));
		// With this country picked, the notice view stays hidden.
		assertEquals(View.GONE, main.findViewById(R.id.info_view).getVisibility());

		// Index 5 is removed before index 2 so that the first removal does not shift the second.
		// The list for the country picked next then changes, and its notice is expected to show.
		server.data.getAsJsonArray("projects").remove(5);
		server.data.getAsJsonArray("projects").remove(2);
		tab(main, 1);
		pick(2);
		list = rows(main);
		// Visibility is polled because the notice is set only after the reload answers.
		waitFor(() -> main.findViewById(R.id.info_view).getVisibility() == View.VISIBLE);

		// Offline, a row click must toast and start no activity.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(list, 1);
		assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void immigrationTabListsCategoryOneOnly() {
		tab(main, 2);
		ListView list = rows(main);
		// The list loads asynchronously; 3 rows are expected, position 0 included.
		waitFor(() -> list.getCount() == 3);
		assertEquals("澳大利亚188投资移民", firstTitle(list));
		click(list, 2);
		assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("pid"));
	}

	@Test
	public void expertDialogCallsOrAsksAndAddsTheFavourite() {
		signIn(server, "13800000002");
		Intent intent = new Intent(main, ProjectInfoActivity.class).putExtra("pid", "2").putExtra("cid", "9");
		ProjectInfoActivity info = Robolectric.buildActivity(ProjectInfoActivity.class, intent).setup().get();
		GridView grid = (GridView) info.findViewById(R.id.grid0);
		// The experts grid gets its adapter only after the server answers.
		waitFor(() -> grid.getAdapter() != null);
		assertEquals(1, grid.getCount());
		// performItemClick with row 0's view runs the grid's item listener as a tap would; the
		// dialog it opens is the latest one.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("姓名：张顾问", text(dialog.findViewById(R.id.name)));
		assertEquals("工作年限：8年", text(dialog.findViewById(R.id.age)));
		assertEquals("所属领域：技术移民", text(dialog.findViewById(R.id.field)));

		dialog.findViewById(R.id.btn_left).performClick();
		// The left button dials through a tel: intent. It also records a favourite, seen as the
		// second user's favexp array growing to one entry.
		assertEquals("tel:4008001003", shadowOf(info).getNextStartedActivity().getDataString());
		JsonArray favexp = server.data.getAsJsonArray("users").get(1).getAsJsonObject().getAsJsonArray("favexp");
		// The server's data changes asynchronously, so its size is polled.
		waitFor(() -> favexp.size() == 1);

		dialog.findViewById(R.id.btn_right).performClick();
		Intent ask = shadowOf(info).getNextStartedActivity();
		assertEquals(AnswerInsertActivity.class.getName(), ask.getComponent().getClassName());
		// The form's pid is the cid 9 given to the detail screen, and expid 3 comes from the
		// tapped expert.
		assertEquals("9", ask.getStringExtra("pid"));
		assertEquals("3", ask.getStringExtra("expid"));
		dialog.findViewById(R.id.close).performClick();
		// Close only hides the dialog; the activities started above are already recorded.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void askingAQuestionPostsItUnderMyQuestions() {
		signIn(server, "13800000002");
		Intent intent = new Intent(main, AnswerInsertActivity.class).putExtra("pid", "9").putExtra("expid", "3");
		AnswerInsertActivity ask = Robolectric.buildActivity(AnswerInsertActivity.class, intent).setup().get();
		ask.findViewById(R.id.btn_ok).performClick();
		// An empty title is refused with a toast before any request is sent.
		assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
		((EditText) ask.findViewById(R.id.title)).setText("技术移民要考英语吗？");
		((EditText) ask.findViewById(R.id.content)).setText("雅思要几分？");
		ask.findViewById(R.id.btn_ok).performClick();
		// Finishing is awaited because the screen closes only after the post answers.
		waitFor(ask::isFinishing);

		tab(main, 7);
		ListView list = rows(main);
		// Four rows once the new question is stored, and it comes first at position 1.
		waitFor(() -> list.getCount() == 4);
		assertEquals("技术移民要考英语吗？", firstTitle(list));
	}
}
