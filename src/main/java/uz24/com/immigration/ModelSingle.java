/*
 * One process-wide slot: each setObject replaces the previous object, and nothing clears it after
 * it is read.
 */
package uz24.com.immigration;

/**
 * Hands one object from a screen to the next one it opens.
 */
public class ModelSingle {
	private static final ModelSingle instance = new ModelSingle();
	private Object object;

	public static ModelSingle getInstance() {
		return instance;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}
}
