/* Stand-in for the app's missing utility library `sdk`. */
package sdk.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {

	public static void openCall(Activity activity, String phone) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}
}
