/*
 * Reply to the login call; LoginActivity copies the uid and code in data into Constants.
 */
package uz24.com.immigration.api.response;

public class LoginResponse extends BaseResponse {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String uid, code;

		public String getUid() {
			return uid;
		}

		public String getCode() {
			return code;
		}
	}
}
