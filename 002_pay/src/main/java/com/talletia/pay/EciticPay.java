package com.talletia.pay;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 中信卡对象
 */
public class EciticPay extends BasePay implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mBbackUrl;  //贝宝商户后台通知URL

    private List<OrderListQue> mOrderListQues;

    private String oSafeUrl;  //订单签名URL

    private String oOrderBNF;  //订单产生的收费公钥

    /**
     * @return mBbackUrl
     */
    public String getmBbackUrl() {
        return mBbackUrl;
    }

    /**
     * @param mBbackUrl 要设置的 mBbackUrl
     */
    public void setmBbackUrl(String mBbackUrl) {
        this.mBbackUrl = mBbackUrl;
    }

    /**
     * @return mOrderListQues
     */
    public List<OrderListQue> getmOrderListQues() {
        return mOrderListQues;
    }

    /**
     * @param mOrderListQues 要设置的 mOrderListQues
     */
    public void setmOrderListQues(List<OrderListQue> mOrderListQues) {
        this.mOrderListQues = mOrderListQues;
    }

    /**
     * @return oOrderBNF
     */
    public String getoOrderBNF() {
        return oOrderBNF;
    }

    /**
     * @param oOrderBNF 要设置的 oOrderBNF
     */
    public void setoOrderBNF(String oOrderBNF) {
        this.oOrderBNF = oOrderBNF;
    }

    /**
     *<p>
     *@return oSafeUrl
     */
    public String getoSafeUrl() {
        return oSafeUrl;
    }

    /**
     *<p>
     *@param oSafeUrl 要设置的 oSafeUrl
     */
    public void setoSafeUrl(String oSafeUrl) {
        this.oSafeUrl = oSafeUrl;
    }

    public class OrderListQue implements Serializable {

        private static final long serialVersionUID = 1L;

        private String mCommodityNo; //物品编号

        private String mCommodityCategory; //物品类别

        private String mCommodityName; //物品名称

        private String mCommodityUrl; //物品地址

        private String mCommodityUnitprice; //物品单价

        private String mCommodityQty; //物品数量

        /**
         * @return mCommodityNo
         */
        public String getmCommodityNo() {
            return mCommodityNo;
        }

        /**
         * @param mCommodityNo 要设置的 mCommodityNo
         */
        public void setmCommodityNo(String mCommodityNo) {
            this.mCommodityNo = mCommodityNo;
        }

        /**
         * @return mCommodityCategory
         */
        public String getmCommodityCategory() {
            return mCommodityCategory;
        }

        /**
         * @param mCommodityCategory 要设置的 mCommodityCategory
         */
        public void setmCommodityCategory(String mCommodityCategory) {
            this.mCommodityCategory = mCommodityCategory;
        }

        /**
         * @return mCommodityName
         */
        public String getmCommodityName() {
            return mCommodityName;
        }

        /**
         * @param mCommodityName 要设置的 mCommodityName
         */
        public void setmCommodityName(String mCommodityName) {
            this.mCommodityName = mCommodityName;
        }

        /**
         * @return mCommodityUrl
         */
        public String getmCommodityUrl() {
            return mCommodityUrl;
        }

        /**
         * @param mCommodityUrl 要设置的 mCommodityUrl
         */
        public void setmCommodityUrl(String mCommodityUrl) {
            this.mCommodityUrl = mCommodityUrl;
        }

        /**
         * @return mCommodityUnitprice
         */
        public String getmCommodityUnitprice() {
            return mCommodityUnitprice;
        }

        /**
         * @param mCommodityUnitprice 要设置的 mCommodityUnitprice
         */
        public void setmCommodityUnitprice(String mCommodityUnitprice) {
            this.mCommodityUnitprice = mCommodityUnitprice;
        }

        /**
         * @return mCommodityQty
         */
        public String getmCommodityQty() {
            return mCommodityQty;
        }

        /**
         * @param mCommodityQty 要设置的 mCommodityQty
         */
        public void setmCommodityQty(String mCommodityQty) {
            this.mCommodityQty = mCommodityQty;
        }

    }
}
