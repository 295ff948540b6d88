/*
 * TopicActivity hands data to EvaluateResultInfoActivity through ModelSingle, and that screen
 * shows only its res_title string.
 */
package uz24.com.immigration.api.response;

import java.io.Serializable;

/**
 * The result of an evaluation.
 */
public class PostAppraiseResponse extends BaseResponse {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data implements Serializable {
		private static final long serialVersionUID = 1L;
		private String res_title;

		public String getRes_title() {
			return res_title;
		}
	}
}
