/*
 * String keys for payment and order details, each constant's value being its own name, suited to a
 * Map<String, String> such as the payInfo passed to pay. Entries are grouped into app and server
 * settings, product data, order and prepay IDs, and user, role and token values.
 */
package com.lordalia.paysdk.model;

public class PayInfoField {
	/** 应用名称 */
	public final static String APP_NAME = "APP_NAME";
	/** 服务器ID */
	public final static String SERVER_ID = "SERVER_ID";
	/** 支付URL接口 */
	public final static String PAY_URL = "PAY_URL";
	/** 产品名 */
	public final static String PRODUCT_NAME = "PRODUCT_NAME";
	/** 来自服务端下单接口返回数据  */
	public final static String BACK_INFO = "BACK_INFO";
	/**商品价格*/
	public final static String PRODUCT_UNIT_PRICE = "PRODUCT_UNIT_PRICE";
	/**预订单ID*/
	public final static String PREPAY_ORDER_ID = "PREPAY_ORDER_ID";
	/** 开发者 */
	public static final String DEVELOPERS = "DEVELOPERS";
	/**用户ID*/
	public static final String USER_ID = "USER_ID";
	/**角色名*/
	public static final String USER_ROLE_NAME = "USER_ROLE_NAME";
	/**商品ID*/
	public static final String PRODUCT_ID = "PRODUCT_ID";
	/**订单价格*/
	public static final String ORDER_TOTAL_PRICE = "ORDER_TOTAL_PRICE";
	/**商品描述*/
	public static final String PRODUCT_DESC = "PRODUCT_DESC";
	/** 平台token */
	public final static String TOKEN = "TOKEN";
	/** 产品icon地址 */
	public final static String PRODUCT_ICON_URL = "PRODUCT_ICON_URL";

}
