/*
 * Immutable pair of topic id and option index; TopicActivity replaces a pick instead of editing
 * it.
 */
package uz24.com.immigration.api.response.model;

/**
 * The option picked for one topic.
 */
public class TopicSolution {
	private String topicId;
	private int option;

	public TopicSolution(String topicId, int option) {
		this.topicId = topicId;
		this.option = option;
	}

	public String getTopicId() {
		return topicId;
	}

	public int getOption() {
		return option;
	}
}
