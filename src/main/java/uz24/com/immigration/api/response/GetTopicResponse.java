/*
 * Reply listing the Topic objects that TopicActivity shows and the user answers.
 */
package uz24.com.immigration.api.response;

import java.util.List;

import uz24.com.immigration.api.response.model.Topic;

public class GetTopicResponse extends BaseResponse {
	private List<Topic> data;

	public List<Topic> getData() {
		return data;
	}
}
