/*
 * Common reply fields, filled only by JSON parsing since there are no setters.
 */
package uz24.com.immigration.api.response;

/**
 * Every answer carries status (1 ok) and msg.
 */
public class BaseResponse {
	private int status;
	private String msg;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}
}
