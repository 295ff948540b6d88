/*
 * Reply whose data object carries a single des text string.
 */
package uz24.com.immigration.api.response;

public class GetProjectDesResponse extends BaseResponse {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String des;

		public String getDes() {
			return des;
		}
	}
}
