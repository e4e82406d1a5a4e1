package com.lordalia.paysdk.kdxf;

/**
 * One charge of the iFlytek fee-code channels: the item's name, its price in hundredths and the
 * fee code the price maps to.
 */
public class ParamEntity {
	public String propName;
	public int propPrice;
	public String feeCode;

	public ParamEntity(String propName, int propPrice, String feeCode) {
		this.propName = propName;
		this.propPrice = propPrice;
		this.feeCode = feeCode;
	}
}
