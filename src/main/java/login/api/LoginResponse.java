/*
 * Empty marker type for login replies, which callers cast to concrete results.
 */
package login.api;

public interface LoginResponse {

}
