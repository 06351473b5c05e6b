package login.error;

import com.google.gson.annotations.SerializedName;

import d.b.b.p_2;

public class LoginErrorException extends p_2 {

	@SerializedName("info")
	private String info;

	public LoginErrorException() {
		super("LoginExceptionError");
	}

	/**
	 * False when the server sent no info value.
	 */
	public boolean isPasswordExpired() {
		return "PasswordExpired".equals(this.info);
	}

}
