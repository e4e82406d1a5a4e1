/*
 * Carries one purchase's details (game, user, charge point name, code and price, fee, count,
 * balance, pay id, service phone, billing policy, QR code URL, picture path and package id) so
 * they can be passed between Android components as a Parcelable. Callers fill it through setters,
 * writeToParcel flattens it, and CREATOR rebuilds it through the Parcel constructor. That
 * constructor must read the fields in exactly the order writeToParcel writes them. The fee is
 * special: getTotalFee falls back to the price when no positive fee is set, and writeToParcel
 * sends that fallback value.
 */
package com.talrario.gamesdk.tv.pay.constant;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargePointInfo implements Parcelable {
    
    /**
     * Parcelable.Creator
     */
    public static final Creator<ChargePointInfo> CREATOR = new Creator<ChargePointInfo>() {
    	/**
    	 * 	从Parcel中获取数据并创建指定对象
    	 * @param source 来自Parcel中的数据
    	 */
        public ChargePointInfo createFromParcel(Parcel source) {
            // Rebuilding goes through the package-private constructor, so the read order there is
            // what decides whether each value lands in the right field.
            return new ChargePointInfo(source);
        }

        /**
         * 创建数组的函数
         * @param size 数组长度
         */
        public ChargePointInfo[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the Parcel machinery fills
            // in.
            return new ChargePointInfo[size];
        }
    };
    
    /**
     * 游戏类型
     */
    private String mGameType;
    
    /**
     * 游戏用户名,即计费用户
     */
    private String mUserName;
    
    /**
     * 游戏名称
     */
    private String mGameName;
    
    /**
     * 游戏提供商
     */
    private String mGameProvider;
    
    /**
     * 计费点名称
     */
    private String mPropsName;
    
    /**
     * 计费点简述
     */
    private String mPropsBrief;
    
    /**
     * 计费点代码
     */
    private String mPropsCode;
    
    /**
     * 计费点价格
     */
    private String mPropsPrice;

    /**
     * 计费点总金额,实际计费金额
     */
    private float mTotalFee;
    
    /**
     * 计费次数
     */
    private int mTotalCount;
    
    /**
     * 用户余额
     */
    private String mAccountBalance;
    
    /**
     * 用户计费流水号
     */
    private String mPayid;
    
    /**
     * 客服电话
     */
    private String mServiceTel;

    /**
     * 资费策略
     */
    private int mBillingPolicy;
    
    /**
     * 获取二维码图标的url
     */
    private String mQcodeUrl;
    
    /**
     * 计费点图片路径
     */
    private String mProPicPath;
    
    /**
     * 包id
     */
    private String mPkgId;

    
   /**
    * Leaves every String null and both ints and the fee at 0, so getTotalFee returns 0 until a
    * price or a positive fee is set.
    */
   public ChargePointInfo(){}
    
    /**
     * 读取Parcel中的数据并创建对象
     * @param source Parcel数据源
     */
    ChargePointInfo(Parcel source) {
        // Reads must follow writeToParcel one for one. Adding, dropping or reordering a field on
        // only one side shifts every later value into the wrong field, or mixes float, int and
        // String reads.
        this.mGameType = source.readString();
        this.mUserName = source.readString();
        this.mGameName = source.readString();
        this.mGameProvider = source.readString();
        this.mPropsName = source.readString();
        this.mPropsBrief = source.readString();
        this.mPropsCode = source.readString();
        this.mPropsPrice = source.readString();
        // This is the value getTotalFee produced on the writing side, so an object that only had a
        // price arrives with the price-derived fee stored directly.
        this.mTotalFee = source.readFloat();
        this.mTotalCount = source.readInt();
        this.mAccountBalance = source.readString();
        // The pay id is filled only here from the Parcel and written back in writeToParcel; no
        // getter or setter in this class touches it.
        this.mPayid = source.readString();
        this.mServiceTel = source.readString();
        this.mBillingPolicy = source.readInt();
        this.mQcodeUrl = source.readString();
        this.mProPicPath = source.readString();
        this.mPkgId = source.readString();
    }
    
    /**
     * 描述内容，无特殊对象
     */
    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened data holds no file descriptors.
        return 0;
    }
    
    public String getAccountBalance() {
        return mAccountBalance;
    }
    
    public int getBillingPolicy() {
        return mBillingPolicy;
    }
    public String getGameName() {
        return mGameName;
    }
    
    public String getGameProvider() {
        return mGameProvider;
    }
    
    public String getGameType() {
        return mGameType;
    }
    
    public String getPkgId() {
        return mPkgId;
    }
    
    public String getProPicPath() {
        return mProPicPath;
    }
    
    public String getPropsBrief() {
        return mPropsBrief;
    }
    
    public String getPropsCode() {
        return mPropsCode;
    }
    
    public String getPropsName() {
        return mPropsName;
    }
    
    public String getPropsPrice() {
        return mPropsPrice;
    }
    
    public String getQcodeUrl() {
        return mQcodeUrl;
    }
    
    public String getServiceTel() {
        return mServiceTel;
    }
    
    public int getTotalCount() {
        return mTotalCount;
    }
    
    /**
     * A positive stored fee wins. Otherwise the price string is parsed and divided by 100, e.g.
     * "600" gives 6.0 and "1250" gives 12.5. A non-numeric price makes Float.valueOf throw
     * NumberFormatException.
     */
    public float getTotalFee() {
        if (this.mTotalFee > 0)
            return this.mTotalFee;
        else if (null != mPropsPrice) {
            return Float.valueOf(mPropsPrice.toString()) / 100;
        }
        // Reached when the fee is 0 or negative and no price is set.
        return 0;
    }
    
    public String getUserName() {
        return mUserName;
    }

    public void setAccountBalance(String mAccountBalance) { this.mAccountBalance = mAccountBalance; }
    public void setBillingPolicy(int mBillingPolicy) { this.mBillingPolicy = mBillingPolicy; }
    public void setGameName(String mGameName) {
        this.mGameName = mGameName;
    }
    public void setGameProvider(String mGameProvider) {
        this.mGameProvider = mGameProvider;
    }
    public void setGameType(String mGameType) {
        this.mGameType = mGameType;
    }
    public void setPkgId(String mPkgId) {
        this.mPkgId = mPkgId;
    }
    public void setProPicPath(String mProPicPath) {
        this.mProPicPath = mProPicPath;
    }
    public void setPropsBrief(String mPropsBrief) {
        this.mPropsBrief = mPropsBrief;
    }
    public void setPropsCode(String mPropsCode) {
        this.mPropsCode = mPropsCode;
    }
    public void setPropsName(String mPropsName) {
        this.mPropsName = mPropsName;
    }

    public void setPropsPrice(String mPropsPrice) { this.mPropsPrice = mPropsPrice; }

    public void setQcodeUrl(String mQcodeUrl) {
        this.mQcodeUrl = mQcodeUrl;
    }

    public void setServiceTel(String mServiceTel) { this.mServiceTel = mServiceTel; }

    public void setTotalCount(int mTotalCount) { this.mTotalCount = mTotalCount; }

    /**
     * A fee of 0 or less is not returned as is, because getTotalFee then derives the amount from
     * the price instead.
     */
    public void setTotalFee(float mTotalFee) {
        this.mTotalFee = mTotalFee;
    }
    public void setUserName(String mUserName) { this.mUserName = mUserName; }

    /**
     * 将对象数据写入Parcel对象
     * @param parcel 将数据序列化
     * @param flags flags
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mGameType);
        parcel.writeString(mUserName);
        parcel.writeString(mGameName);
        parcel.writeString(mGameProvider);
        parcel.writeString(mPropsName);
        parcel.writeString(mPropsBrief);
        parcel.writeString(mPropsCode);
        parcel.writeString(mPropsPrice);
        // Writes the derived fee rather than the raw field, so the receiver never has to repeat
        // the price fallback.
        parcel.writeFloat(getTotalFee());
        parcel.writeInt(mTotalCount);
        parcel.writeString(mAccountBalance);
        parcel.writeString(mPayid);
        parcel.writeString(mServiceTel);
        parcel.writeInt(mBillingPolicy);
        parcel.writeString(mQcodeUrl);
        parcel.writeString(mProPicPath);
        parcel.writeString(mPkgId);

    }
}
