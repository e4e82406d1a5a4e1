package com.talletia.pay;

import java.io.Serializable;

/**
 * 通用支付成员变量
 */
public class BasePay implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String mAccount; //账号
	private String mTimeStamp; //时间戳
	private String mPassword; //密码
	private String mMerchantCode; //商户号
	private String mOrderId; //订单号
	private String mTxnAmt; //交易金额
	private String mReqReserved; //商户私有域
	/**
	 * @return mAccount
	 */
	public String getmAccount() {
		return mAccount;
	}
	/**
	 * @param mAccount 要设置的 mAccount
	 */
	public void setmAccount(String mAccount) {
		this.mAccount = mAccount;
	}
	/**
	 * @return mTimeStamp
	 */
	public String getmTimeStamp() {
		return mTimeStamp;
	}
	/**
	 * @param mTimeStamp 要设置的 mTimeStamp
	 */
	public void setmTimeStamp(String mTimeStamp) {
		this.mTimeStamp = mTimeStamp;
	}
	/**
	 * @return mPassword
	 */
	public String getmPassword() {
		return mPassword;
	}
	/**
	 * @param mPassword 要设置的 mPassword
	 */
	public void setmPassword(String mPassword) {
		this.mPassword = mPassword;
	}
	/**
	 * @return mMerchantCode
	 */
	public String getmMerchantCode() {
		return mMerchantCode;
	}
	/**
	 * @param mMerchantCode 要设置的 mMerchantCode
	 */
	public void setmMerchantCode(String mMerchantCode) {
		this.mMerchantCode = mMerchantCode;
	}
	/**
	 * @return mOrderId
	 */
	public String getmOrderId() {
		return mOrderId;
	}
	/**
	 * @param mOrderId 要设置的 mOrderId
	 */
	public void setmOrderId(String mOrderId) {
		this.mOrderId = mOrderId;
	}
	/**
	 * @return mTxnAmt
	 */
	public String getmTxnAmt() {
		return mTxnAmt;
	}
	/**
	 * @param mTxnAmt 要设置的 mTxnAmt
	 */
	public void setmTxnAmt(String mTxnAmt) {
		this.mTxnAmt = mTxnAmt;
	}
	/**
	 * @return mReqReserved
	 */
	public String getmReqReserved() {
		return mReqReserved;
	}
	/**
	 * @param mReqReserved 要设置的 mReqReserved
	 */
	public void setmReqReserved(String mReqReserved) {
		this.mReqReserved = mReqReserved;
	}
	
	
}
