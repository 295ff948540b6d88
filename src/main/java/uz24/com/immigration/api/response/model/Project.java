/*
 * Project record with a category id, an image, an int ismatch flag and three tag slots. Each Tag
 * pairs a title with a value. Taglist has fixed slots tag1 to tag3 rather than a list, so a fourth
 * tag would need a new field.
 */
package uz24.com.immigration.api.response.model;

public class Project {
	private String id, title, cat_id, img;
	private int ismatch;
	private Taglist taglist;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getCat_id() {
		return cat_id;
	}

	public String getImg() {
		return img;
	}

	public int getIsmatch() {
		return ismatch;
	}

	public Taglist getTaglist() {
		return taglist;
	}

	public static class Taglist {
		private Tag tag1, tag2, tag3;

		public Tag getTag1() {
			return tag1;
		}

		public Tag getTag2() {
			return tag2;
		}

		public Tag getTag3() {
			return tag3;
		}
	}

	public static class Tag {
		private String title, value;

		public String getTitle() {
			return title;
		}

		public String getValue() {
			return value;
		}
	}
}
