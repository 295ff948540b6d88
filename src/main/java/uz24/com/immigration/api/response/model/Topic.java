/*
 * The order of options matters: a pick is stored and posted as its index in this list.
 */
package uz24.com.immigration.api.response.model;

import java.util.List;

/**
 * One question of an evaluation with the options to pick from.
 */
public class Topic {
	private String id, title;
	private List<String> options;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public List<String> getOptions() {
		return options;
	}
}
