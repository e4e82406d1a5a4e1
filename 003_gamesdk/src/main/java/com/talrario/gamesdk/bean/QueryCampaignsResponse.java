/*
 * Parses a campaign query response from a JSON string into this object by reflection, matching
 * each declared field name to a JSON key. Campaign entries are filtered by whether the current
 * user appears in a bundled group file. fromString drives the work: for every list field it calls
 * isGroup, which reads user_group.json from the app assets and compares its entries with the phone
 * number held by UserSession. The result is written to the shared static TvHomeSDK.isTestVer,
 * which other code can read afterwards. For users outside the group, list elements whose
 * campaignBaseInfo title contains 测试 are dropped before they are built.
 */
package com.talrario.gamesdk.bean;

import android.content.Context;
import android.text.TextUtils;

import com.talrario.gamesdk.bean.compound.ResultInfo;
import com.talrario.gamesdk.bean.compound.UserGroup;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动查询响应参数
 * 
 */
public class QueryCampaignsResponse extends NameValuePairBean {

    protected static final String TAG = QueryCampaignsResponse.class.getSimpleName();

    public static final String SUCCESS = "1100020000";

    private List<NamedParamsBean> extensionInfo;

    private List<ResultInfo> resultInfoList;

    private String returnCode;
    
    /**
     * Asset path of the group file that isGroup opens through the Context's AssetManager.
     */
    private final String USER_GROUP = "user_group.json";
    
    /**
     * Returns true only when the asset parses into a non-empty list and one of its non-empty
     * entries equals the phone number from UserSession. An empty list, no phone number, or any
     * exception while reading or parsing (printed) gives false. Example: entries ["a","b"] with
     * session number "b" return true at the second entry.
     */
    private boolean isGroup(Context context) {
        try {
            InputStream is = context.getAssets().open(USER_GROUP);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            // Copies the stream in 512-byte chunks until read returns -1, so the whole file is
            // collected before it is decoded as UTF-8.
            int len = is.read(buffer);
            while (len != -1) {
                output.write(buffer, 0, len);
                len = is.read(buffer);
            }
            byte[] data = output.toByteArray();
            is.close();
            String jsonString = new String(data, "UTF-8");
            UserGroup userGroup = new UserGroup();
            userGroup.fromString(jsonString);
            List<String> mUserGroupList = userGroup.getUserGroup();
            if (mUserGroupList == null || mUserGroupList.size() == 0 || TextUtils.isEmpty(UserSession.getInstance().getPhoneNumber())) {
                return false;
            }
            for (String phoneNumber : mUserGroupList) {
                if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.equals(UserSession.getInstance().getPhoneNumber())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Does nothing for a null or empty string. Otherwise it walks the declared fields of the
     * runtime class. A field whose name is a JSON key, with a value that is neither empty nor the
     * text null, has that value converted by the field's type and assigned. Keys absent from the
     * JSON leave their fields unchanged. On a caught JSON, reflection or instantiation exception
     * the trace is printed and the loop stops, so fields set before the failure keep their new
     * values.
     */
    public void fromString(String str, Context context){
        if(!TextUtils.isEmpty(str)){
            try {
                JSONObject json = new JSONObject(str);
                Class<?> c = this.getClass();
                Field[] fields = c.getDeclaredFields();
                for(Field f : fields){
                    String fieldName = f.getName();
                    if(fieldName.equals("TAG")){
                        // TAG是系统辅助变量,不是属性变量
                        continue;
                    }
                    JSONArray array = null;
                    Object valueObj = null;
                    // optString gives "" for a missing key and the text form of any other value,
                    // so nested objects and arrays arrive as JSON text and are parsed again below.
                    String value = json.optString(fieldName);
                    if(TextUtils.isEmpty(value) || "null".equals(value)){
                        continue;
                    }
                    // Needed because the fields are private; without it f.set throws
                    // IllegalAccessException.
                    f.setAccessible(true);
                    //判断类型
                    if (f.getType().getName().equals("java.util.List")) {
                    	//判断当前用户是否在测试用户组内，组外用户过滤掉标题含“测试”的活动
                    	TvHomeSDK.isTestVer = isGroup(context);
                        // 判断是list
                        //得到泛型的类型
                        ParameterizedType genericType = (ParameterizedType) f.getGenericType();
                        // The element class comes from the field's declared generic type, e.g.
                        // ResultInfo for resultInfoList. The group check just above runs once per
                        // list field, re-reading the asset and overwriting the static flag each
                        // time.
                        Class clazz = (Class) genericType.getActualTypeArguments()[0];
                        List lst = new ArrayList();
                        array = new JSONArray(value);
                        
                        int size = array.length();
                        // Only an element class whose direct superclass is NameValuePairBean is
                        // built into objects, each through an accessible no-argument constructor
                        // and the base fromString(String). A class two levels down falls to the
                        // plain branch.
                        if (clazz.getSuperclass().getName().equals(NameValuePairBean.class.getName())) {
                        	for (int i = 0; i < size; i++) {
                        		// Outside the group, an element whose campaignBaseInfo text parses
                        		// to an object with a title containing 测试 is skipped and never
                        		// built; elements with no campaignBaseInfo or no title are kept. A
                        		// non-object element or a campaignBaseInfo that is not object text
                        		// throws JSONException, which ends the whole parse.
                        		if (!TvHomeSDK.isTestVer) {
                        			//是组外用户的话
                        			JSONObject item = array.getJSONObject(i);
                        			String baseInfo = item.optString("campaignBaseInfo", "");
                        			if (!TextUtils.isEmpty(baseInfo)) {
                        				JSONObject baseInfoJson = new JSONObject(baseInfo);
                        				String title = baseInfoJson.optString("title", "");
                        				if (!TextUtils.isEmpty(title)) {
                        					//组外用户跳过测试活动
                                			if (title.indexOf("测试") != -1) {
                                				continue;
                    						}
                                		}
                        			}
                        		}
                        		Object nvb = clazz.newInstance();//new child object.
                                java.lang.reflect.Method m = clazz.getSuperclass().getDeclaredMethod("fromString", String.class);
                                // Element i is handed over as JSON text, so the element class
                                // parses it again itself.
                                m.invoke(nvb, array.optString(i));
                                lst.add(nvb);
                        	}
                            valueObj = lst;
                        } else {
                            // Integer lists go through each element's string form, so 5 and "5"
                            // both become 5, while "x", 3.5 or a null element become 0 instead of
                            // failing the parse.
                            if (clazz.getName().equals(Integer.class.getName())) {
                                //就一种数字情况,可能会存在异常,以0替代
                                for (int i = 0; i < size; i++) {
                                    try {
                                        lst.add(Integer.parseInt(String.valueOf(array.opt(i))));
                                    } catch (Exception e) {
                                        lst.add(0);
                                    }
                                }
                            } else {
                                // Other element types are stored as the raw values JSONArray
                                // holds, with no conversion to the declared element type.
                                for (int i = 0; i < size; i++) {
                                    lst.add(array.opt(i));
                                }
                            }
                            valueObj = lst;
                        }
                    }else if (f.getType().getSuperclass() == NameValuePairBean.class) {
                        //判断是自定义类型
                        valueObj = f.getType().newInstance();
                        //调用方法
                        java.lang.reflect.Method m = f.getType().getSuperclass().getDeclaredMethod("fromString", String.class);
                        // A field whose type directly extends NameValuePairBean was just created
                        // with its no-argument constructor and is filled here from the nested JSON
                        // text.
                        m.invoke(valueObj, value);
                    }else if(f.getType().getName().equals(int.class.getName())){
                        try {
                            valueObj = Integer.parseInt(value);
                        } catch (Exception e) {
                            valueObj = 0;
                        }
                    } else {
                        // Everything else, including the String field returnCode, receives the
                        // text unchanged.
                        valueObj = value;
                    }
                    //赋值
                    f.set(this, valueObj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
    
    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public List<ResultInfo> getResultInfoList() {
        return resultInfoList;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setResultInfoList(List<ResultInfo> resultInfoList) {
        this.resultInfoList = resultInfoList;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

}
