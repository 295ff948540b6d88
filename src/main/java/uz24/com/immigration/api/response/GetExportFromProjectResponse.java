/*
 * Reply holding a list of Export records; SimpleImageTextAdapter shows the img and title of each
 * one.
 */
package uz24.com.immigration.api.response;

import java.util.List;

/**
 * Experts (专家) of a project or of a user.
 */
public class GetExportFromProjectResponse extends BaseResponse {
	private List<Export> data;

	public List<Export> getData() {
		return data;
	}

	/**
	 * One expert, also nested in AnswerRes as expinfo. All fields are strings as parsed, and there
	 * are no setters.
	 */
	public static class Export {
		private String id, title, img, zj_nianxian, u_lingyu, zj_phone;

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public String getImg() {
			return img;
		}

		public String getZj_nianxian() {
			return zj_nianxian;
		}

		public String getU_lingyu() {
			return u_lingyu;
		}

		public String getZj_phone() {
			return zj_phone;
		}
	}
}
