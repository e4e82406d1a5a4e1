package com.garletor.bsjsdk.account;

/** Keeps the last phone account typed into the login window for this run, to fill the window next time. */
public final class AccountStore {
	private static AccountInfo2 saved;

	public static AccountInfo2 load() {
		return saved == null ? null : saved.copy();
	}

	public static void save(AccountInfo2 info) {
		saved = info.copy();
	}

	public static class AccountInfo2 {
		private String phone;
		private String password;
		private String verifyCode;

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getPassword() {
			return password;
		}

		public void setPassword(String password) {
			this.password = password;
		}

		public String getVerifyCode() {
			return verifyCode;
		}

		public void setVerifyCode(String verifyCode) {
			this.verifyCode = verifyCode;
		}

		AccountInfo2 copy() {
			AccountInfo2 copy = new AccountInfo2();
			copy.phone = phone;
			copy.password = password;
			copy.verifyCode = verifyCode;
			return copy;
		}
	}
}
