/*
 * A JsonParseException that carries a login error, with its info field mapped from the JSON key
 * info and tested by isPasswordExpired.
 */
package login.error;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonParseException;

public class LoginErrorException extends JsonParseException {

	@SerializedName("info")
	private String info;

	public LoginErrorException() {
		super("LoginExceptionError");
	}

	public boolean isPasswordExpired() {
		return "PasswordExpired".equals(this.info);
	}

}
