/*
 * Response whose data is a list of evaluation results, each carrying the PostAppraiseResponse.Data
 * fields plus a project_name.
 */
package uz24.com.immigration.api.response;

import java.util.List;

public class GetEvResultResponse extends BaseResponse {
	private List<EvResultData> data;

	public List<EvResultData> getData() {
		return data;
	}

	public void setData(List<EvResultData> data) {
		this.data = data;
	}

	public class EvResultData extends PostAppraiseResponse.Data {
		
		private static final long serialVersionUID = 1L;
		private String project_name ;

		public String getProject_name() {
			return project_name;
		}

		public void setProject_name(String project_name) {
			this.project_name = project_name;
		}

	}
}
