/*
 * News record; NewsInfoActivity shows its title, read from ModelSingle.
 */
package uz24.com.immigration.api.response.model;

public class News {
	private String id, title, url;

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
