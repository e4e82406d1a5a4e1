/*
 * Provides string helpers: masking a phone number, converting an amount in hundredths to whole
 * units with two decimals, and AES encryption and decryption that exchange ciphertext as hex text.
 * encryptAes pairs with bytesToHex, and decryptAes pairs with hexToBytes. In both, the ASCII bytes
 * of the key string become the AES key, so the key's length must be a valid AES key size or cipher
 * initialisation throws.
 */
package com.talrario.gamesdk.common;

import android.text.TextUtils;
import android.util.Log;

import java.text.DecimalFormat;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 处理电话号等字符串
 */
public final class StringUtil
{
	
	/**
	 * 实现号码*处理
	 * @param phonenumber 11位号码
	 * @return 处理好的字符串
	 */
	public static String maskPhone(String phonenumber)
	{
		if(phonenumber != null && phonenumber.length() >= 11)
		{ // 判断手机号格式，11位以上号码
			// "12345678901" becomes "123××××8901". Any characters after the eleventh are dropped,
			// and shorter or null input is returned unchanged.
			phonenumber = phonenumber.substring(0, 3) + "××××" + phonenumber.substring(7, 11);
		}
		
		return phonenumber;
	}
	
	/**
	 * aes 加密算法
	 * @param content 要加密的字符串
	 * @param key 密钥
	 * @return 小写16进制密文
	 */
	public static String encryptAes (String content, String key) throws Exception{

		//创建key
		byte[] raw = key.getBytes("ASCII");
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		//创建cipher
	    Cipher cipher = Cipher.getInstance("AES");
	    // The plaintext is encoded with the platform default charset, and decryptAes decodes with
	    // the same default.
	    cipher.init(Cipher.ENCRYPT_MODE, skeySpec);		    
	    //加密
	    byte[] encrypted = cipher.doFinal(content.getBytes());	
	    //返回字符串
	    return bytesToHex(encrypted).toLowerCase(Locale.getDefault());
	}
	
	/**
	 * 将字节转成16进制
	 */
	private static String bytesToHex(byte[] data) {
		String dataHex = "";
		String stmp = "";
		for (int n = 0; n < data.length; n++) {
			// Masking with 0xFF maps negative bytes to 0..255, so -1 becomes "ff". Single digits
			// are padded to two places.
			stmp = (Integer.toHexString(data[n] & 0xFF));
			if (stmp.length() == 1)
			{
				dataHex = dataHex + "0" + stmp;
			}
			else
			{
				dataHex = dataHex + stmp;
			}
		}
		// The result is uppercase, and encryptAes lowercases it again; hexToBytes accepts either
		// case.
		return dataHex.toUpperCase(Locale.getDefault());
	}
	
	/**
     * 把以分为单位的金额字符串格式化为元(金额分转元)
     * @param money 需要转换的金额
     */    
    public static String formatMoney(String money) 
	{    
    	String formatCM = "";
    	if(TextUtils.isEmpty(money))
    	{
    		formatCM = "0.00";
    		return formatCM;
    	}
    	
    	try 
		{
    		// "1234" becomes 12.34 and formats as "12.34". Text that is not a number falls into
    		// the catch and yields "0.00".
    		double d   =   Double.valueOf(money);    
            d = d / 100d;
            DecimalFormat  df   =new DecimalFormat("0.00");
            formatCM=df.format(d);  
        } catch (NumberFormatException e) 
        {  
        	Log.i("StringUtil", "转换金额异常");
        	formatCM = "0.00";
        }
		return formatCM;
    }
    
	/**
	 * aes 解密算法
	 * @param content 要解密的16进制字符串
	 * @param key 密钥
	 * @return 解密后的字符串
	 */
	public static String decryptAes (String content, String key) throws Exception{
		//创建key
		byte[] raw = key.getBytes("ASCII");
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		//创建cipher
	    Cipher cipher = Cipher.getInstance("AES");
	    cipher.init(Cipher.DECRYPT_MODE, skeySpec);
	    
	    //解密
	    byte[] encrypted = hexToBytes(content);
	    byte[] result = cipher.doFinal(encrypted);
	 	//返回字符串
	    return new String(result);
	}

	private static byte[] hexToBytes(String src){
		byte[] ret = null;
		if (src == null)
			return null;
		int len = src.length();
		// Null or odd-length input returns null instead of throwing.
		if (len % 2 == 1)
			return null;
		ret = new byte[len/2];
		for (int i = 0; i != len/2; i++){
			// Each pair of hex digits becomes one byte, and the cast wraps values above 127 to
			// negative bytes. A pair that is not hex throws NumberFormatException.
			ret[i] = (byte)Integer.parseInt(src.substring(i*2, i*2+2), 16);
		}
		return ret;
	}
}
