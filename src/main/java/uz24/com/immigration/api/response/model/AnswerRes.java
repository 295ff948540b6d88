/*
 * One reply row in the list of AnswerResFragment. spid stays a string and is sent unchanged as
 * expid when AnswerBottomPop posts a follow-up to that reply.
 */
package uz24.com.immigration.api.response.model;

import uz24.com.immigration.api.response.GetExportFromProjectResponse;

/**
 * A reply to a question; an expert's reply (spid > 0) carries expinfo.
 */
public class AnswerRes {
	private String id, con, dt, spid;
	private int type;
	private GetExportFromProjectResponse.Export expinfo;

	public String getCon() {
		return con;
	}

	public String getDt() {
		return dt;
	}

	public String getSpid() {
		return spid;
	}

	public int getType() {
		return type;
	}

	public GetExportFromProjectResponse.Export getExpinfo() {
		return expinfo;
	}
}
