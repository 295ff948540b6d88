/*
 * Shared session state, read by every screen that posts as the user.
 */
package uz24.com.immigration;

/**
 * The signed-in user; LoginActivity sets both, null means nobody is signed in.
 */
public class Constants {
	public static String USER_ID;
	public static String CODE;
}
