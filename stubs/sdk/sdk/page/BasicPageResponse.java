/* Stand-in for the app's missing utility library `sdk`: one page of a list answer. */
package sdk.page;

import java.util.List;

public class BasicPageResponse<T> {

	private List<T> data;

	public List<T> getData() {
		return data;
	}
}
