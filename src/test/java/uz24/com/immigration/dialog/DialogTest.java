/*
 * Robolectric tests of the app's four dialog classes. Each is built on a plain Activity and
 * reached through its dialog field to read views and click buttons. They check the shown texts and
 * that each closing button hides the dialog. They also check that PickDialog calls the matching
 * listener method, and that ListDialog passes on the tapped item and keeps it as its selection.
 */
package uz24.com.immigration.dialog;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uz24.com.immigration.R;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {

	/**
	 * A plain Activity is enough to host the dialogs. JUnit makes a new instance per test method,
	 * so each test gets a fresh one.
	 */
	private final Activity activity = Robolectric.setupActivity(Activity.class);

	/**
	 * The view with this id must be a TextView, or the cast throws.
	 */
	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void simpleTextDialogShowsMessageAndClosesOnYes() {
		SimpleTextDialog dialog = new SimpleTextDialog(activity, "请检查网络");
		dialog.show();
		assertEquals("请检查网络", text(dialog.dialog, R.id.msg));
		dialog.dialog.findViewById(R.id.btn_yes).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void pickDialogCallsLeftOrRightAndCloses() {
		final List<String> calls = new ArrayList<String>();
		// A fresh dialog is built per button, so each pass checks one button, and calls records
		// the order: left, then right.
		for (int button : new int[] { R.id.btn_left, R.id.btn_right }) {
			PickDialog dialog = new PickDialog(activity, "标题", "内容", "是", "否");
			dialog.setListener(new PickDialog.OnDialogPickListener() {
				public void onLeftClick(View v) { calls.add("left"); }
				public void onRightClick(View v) { calls.add("right"); }
			});
			dialog.show();
			// The third constructor argument labels the left button.
			assertEquals("是", text(dialog.dialog, R.id.btn_left));
			dialog.dialog.findViewById(button).performClick();
			assertFalse(dialog.isShowing());
		}
		assertEquals(Arrays.asList("left", "right"), calls);
	}

	@Test
	public void noButtonDialogShowsTitleAndMessageAndClosesThroughClose() {
		SimpleTextNoButtonDialog dialog = new SimpleTextNoButtonDialog(activity, "标题", "内容");
		dialog.show();
		assertEquals("标题", text(dialog.dialog, R.id.title));
		assertEquals("内容", text(dialog.dialog, R.id.msg));
		dialog.dialog.findViewById(R.id.close).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void listDialogCallsBackWithTappedItemAndRemembersIt() {
		final List<String> picked = new ArrayList<String>();
		ListDialog<String> dialog = new ListDialog<String>(activity, R.layout.dialog_list,
				R.layout.dialog_list_item, "国家");
		dialog.show(Arrays.asList("美国", "加拿大"), new ListDialog.OnListDialogItemClick<String>() {
			public void onItemClick(String item) { picked.add(item); }
		});
		// Nothing is selected until an item is tapped.
		assertNull(dialog.getSelect());
		ListView list = (ListView) dialog.dialog.findViewById(R.id.list);
		// Position 1 in the adapter is the second item, so this list has no row before the items.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("加拿大", ((TextView) row.findViewById(R.id.text)).getText().toString());
		// performItemClick runs the item listener with position 1, as a tap on the second row
		// would.
		list.performItemClick(row, 1, 0);
		assertEquals(Arrays.asList("加拿大"), picked);
		assertEquals("加拿大", dialog.getSelect());
		// A pick also closes the dialog.
		assertFalse(dialog.dialog.isShowing());
	}
}
