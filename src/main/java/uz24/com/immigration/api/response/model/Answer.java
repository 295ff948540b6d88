/*
 * Question record that AnswerInfoActivity receives as the serialized extra answer; its id is sent
 * as qid whenever replies are loaded or posted.
 */
package uz24.com.immigration.api.response.model;

import java.io.Serializable;

/**
 * A question; rescnt is the number of its replies.
 */
public class Answer implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id, title, con, dt, rescnt;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getCon() {
		return con;
	}

	public String getDt() {
		return dt;
	}

	public String getRescnt() {
		return rescnt;
	}
}
