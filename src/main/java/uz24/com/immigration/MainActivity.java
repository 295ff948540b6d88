/*
 * Builds one tab button per entry of the tabs string array. By the tapped tab's index it swaps the
 * fragment in R.id.frame, opens a screen or shows a list dialog. Tabs 6 and above need a signed-in
 * user and open LoginActivity otherwise. Country and evaluation-kind choices are made in
 * ListDialog and turned into ids by their list position.
 */
package uz24.com.immigration;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uz24.com.immigration.dialog.ListDialog;
import uz24.com.immigration.fragment.ImmiProjectFragment;
import uz24.com.immigration.fragment.MyEvualateResult;
import uz24.com.immigration.fragment.MyFavorFragment;
import uz24.com.immigration.fragment.MyQAFragment;
import uz24.com.immigration.fragment.NewsFragment;
import uz24.com.immigration.fragment.ProjectFragment;

/**
 * The start: a row of tabs over the fragment that the picked tab shows.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Parallel to KIND_IDS: the title at index i opens the evaluation kind with the id at the same
	 * index, so both arrays must keep the same length and order.
	 */
	private static final int[] KIND_TITLES = { R.string.l_title_immigrate, R.string.l_title_board,
			R.string.l_title_board_buying, R.string.l_tech_immigrate };
	private static final int[] KIND_IDS = { 1, 2, 3, 9 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		LinearLayout tabs = (LinearLayout) findViewById(R.id.tabs);
		String[] names = getResources().getStringArray(R.array.tabs);
		for (int i = 0; i < names.length; i++) {
			Button tab = new Button(this);
			tab.setText(names[i]);
			// The tag is the tab's index, which onClick reads back to choose the action.
			tab.setTag(i);
			tab.setOnClickListener(this);
			tabs.addView(tab);
		}
		// On recreation the fragment manager restores the shown fragment, so the default project
		// list is added only on a first start.
		if (savedInstanceState == null) showProjects("");
	}

	private void show(Fragment fragment, Bundle args) {
		// Every fragment shown here gets arg 1, overwriting any arg already in args.
		args.putInt("arg", 1);
		fragment.setArguments(args);
		getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
	}

	private void showProjects(String rid) {
		Bundle args = new Bundle();
		args.putString("pid", "");
		args.putString("rid", rid);
		show(new ProjectFragment(), args);
	}

	@Override
	public void onClick(View v) {
		int tab = (Integer) v.getTag();
		// An empty USER_ID counts as signed out, the same as null.
		if (tab >= 6 && (Constants.USER_ID == null || Constants.USER_ID.equals(""))) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("mode", 2);
			startActivity(intent);
			return;
		}
		Bundle args = new Bundle();
		switch (tab) {
		case 0:
			showProjects("");
			break;
		case 1:
			final List<String> countries = Arrays.asList(getResources().getStringArray(R.array.countries));
			new ListDialog<String>(this, R.layout.dialog_list, R.layout.dialog_list_item).show(countries,
					new ListDialog.OnListDialogItemClick<String>() {
						@Override
						public void onItemClick(String item) {
							// The region id is the 1-based position of the country: picking the
							// third entry gives rid "3". indexOf finds the first match, so
							// duplicate names resolve to the first one.
							showProjects(String.valueOf(countries.indexOf(item) + 1));
						}
					});
			break;
		case 2:
			args.putString("pid", "1");
			show(new ImmiProjectFragment(), args);
			break;
		case 3:
			show(new NewsFragment(), args);
			break;
		case 4:
			startActivity(new Intent(this, AnswersActivity.class));
			break;
		case 5:
			final List<String> kinds = new ArrayList<String>();
			for (int title : KIND_TITLES) kinds.add(getString(title));
			new ListDialog<String>(this, R.layout.dialog_list, R.layout.dialog_list_item).show(kinds,
					new ListDialog.OnListDialogItemClick<String>() {
						@Override
						public void onItemClick(String item) {
							Intent intent = new Intent(MainActivity.this, TopicDesActivity.class);
							// Picking the fourth title, l_tech_immigrate, sends pid 9 as an int
							// extra.
							intent.putExtra("pid", KIND_IDS[kinds.indexOf(item)]);
							startActivity(intent);
						}
					});
			break;
		case 6:
			show(new MyFavorFragment(), args);
			break;
		case 7:
			show(new MyQAFragment(), args);
			break;
		// Covers index 8 and any higher index the tabs array may add.
		default:
			show(new MyEvualateResult(), args);
		}
	}
}
