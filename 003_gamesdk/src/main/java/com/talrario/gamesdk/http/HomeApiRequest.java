/*
 * Encodes requests and decodes responses for the game SDK's portal endpoints by overriding
 * BaseRequest hooks. getUrl picks one of three base addresses by path, getContentType marks nine
 * paths as XML and all others as JSON, and getBody encodes the "body" param to match.
 * getCommonParams appends a hashed auth token along with its inputs, and handleData turns the
 * response text into a typed bean and copies its return code onto the Response. The static
 * useRawBody flag, shared by all instances, switches four message and history paths between plain
 * XML and Base64 of encrypted XML; those paths need setContext first.
 */
package com.talrario.gamesdk.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.talrario.billingsdk.domain.req.GetConsumeHistoryList;
import com.talrario.billingsdk.domain.req.ViewDeposits;
import com.talrario.billingsdk.domain.resp.ViewDepositsResult;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.CommonUtil;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.billingsdk.util.EncryptUtil;
import com.talrario.gamesdk.bean.DrawExchengablePrizeResponse;
import com.talrario.gamesdk.bean.NameValuePairBean;
import com.talrario.gamesdk.bean.PutSaveUserResultRep;
import com.talrario.gamesdk.bean.PutSaveUserResultRes;
import com.talrario.gamesdk.bean.QueryBannerInfoReq;
import com.talrario.gamesdk.bean.QueryBannerInfoRes;
import com.talrario.gamesdk.bean.QueryCampaignDetailResponse;
import com.talrario.gamesdk.bean.QueryCampaignsResponse;
import com.talrario.gamesdk.bean.QueryExchengablePrizesResponse;
import com.talrario.gamesdk.bean.QueryExchengeablePrizesResponse;
import com.talrario.gamesdk.bean.QueryExchengedPrizesResponse;
import com.talrario.gamesdk.bean.QueryLotteryInfoResponse;
import com.talrario.gamesdk.bean.QueryPrizeDetailResponse;
import com.talrario.gamesdk.bean.QueryUserMissonProgressResponse;
import com.talrario.gamesdk.bean.QueryWinningInfoResponse;
import com.talrario.gamesdk.bean.reportEvent.ExecuteCampaignResponse;
import com.talrario.gamesdk.bean.reportEvent.ReportCampaignEventResponse;
import com.talrario.gamesdk.bean.reportEvent.ReportInfoLocal;
import com.talrario.gamesdk.bean.xml.ConsumeHistoryResult;
import com.talrario.gamesdk.bean.xml.GetMessageList;
import com.talrario.gamesdk.bean.xml.GetMessageListResult;
import com.talrario.gamesdk.bean.xml.GetUnreadNumber;
import com.talrario.gamesdk.bean.xml.GetUnreadNumberResult;
import com.talrario.gamesdk.bean.xml.QueryJoystickBannerConfigReq;
import com.talrario.gamesdk.bean.xml.QueryJoystickBannerConfigRsp;
import com.talrario.gamesdk.bean.xml.UpdateMessageRead;
import com.talrario.gamesdk.bean.xml.UpdateMessageReadResult;
import com.talrario.gamesdk.common.GameLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class HomeApiRequest extends BaseRequest {
    private static final String TAG = HomeApiRequest.class.getSimpleName();

    /**
     * Set through setContext. EncryptUtil needs it for the four encrypted paths, and it is passed
     * to QueryCampaignsResponse.fromString. While it is null, those encrypted paths produce no
     * body, and handleData returns null for them.
     */
    private Context context;

    /**
     * Static, so changing it affects every instance at once. When true, the message and
     * consume-history paths send and read plain XML; when false, they use Base64 of EncryptUtil
     * output. In getUrl it also decides whether the banner and cooperative paths first reset url
     * to gameBaseUrl.
     */
    public static boolean useRawBody = false;

    /**
     * Not final: getUrl writes back into this field, so after the first call it no longer holds
     * only the base. Each base address is the system property named beside it, by default the
     * given host.
     */
    String url = System.getProperty("homesdk.portal.url", "http://portal.example:28080");
    /**
     * Base for every path outside getUrl's first two groups. Each such call rebuilds url from this
     * value, campaignPathPrefix and the path, so those calls do not depend on what url held
     * before.
     */
    String campaignBaseUrl = System.getProperty("homesdk.campaign.url", "http://portal.example:32310");

    /**
     * Public and static. The banner and cooperative paths switch url to this base when useRawBody
     * is false; for example, queryBannerInfo then becomes this base followed by
     * /api/queryBannerInfo.
     */
    public static String gameBaseUrl = System.getProperty("homesdk.game.url", "http://games.example/gulu");

    /**
     * Used only by getUrl's fallback group of campaign paths.
     */
    String campaignPathPrefix = "/portalone/campaign";
    /**
     * Appended by getUrl to the current url for the seven homesdk paths.
     */
    String homeSdkPath = "/portalone/homesdk";
    /**
     * Appended by getUrl before the path for the banner and cooperative paths.
     */
    String apiPath = "/api";

    /**
     * Produces the request text for the nine XML paths from the params' "body" entry, whose
     * runtime type must match the path or the cast fails. Any exception is logged and yields null,
     * and so does a path it does not list. Within this class only getBody calls it, and only when
     * getContentType returned XML.
     */
    private String encodeBody(String path, Map<String, Object> params) {
        String result = null;
        try {
            if (ApiPaths.queryJoystickBannerConfigPath.equals(path)) {
                Object body = params.get("body");
                result = BeanXmlCodec.toXml((QueryJoystickBannerConfigReq)body);
            } else if (path.equals(ApiPaths.getMessageListPath)) {
                GetMessageList body = (GetMessageList) params.get("body");
                if (useRawBody) {
                    result = BeanXmlCodec.toXml(body);
                } else {
                    if (context != null) {
                        // Base64.DEFAULT wraps long output across lines, so the body sent may
                        // contain line breaks.
                        result = new String(Base64.encode(EncryptUtil.encrypt(BeanXmlCodec.toXml(body), context), Base64.DEFAULT));
                        GameLog.logError(this, "getBody " +path + " : "+BeanXmlCodec.toXml(body), BillingSDK.DEBUG);
                    }
                }
            } else if (path.equals(ApiPaths.getUnreadNumberPath)) {
                GetUnreadNumber body = (GetUnreadNumber) params.get("body");
                if (useRawBody) {
                    result = BeanXmlCodec.toXml(body);
                } else {
                    if (context != null) {
                        result = new String(Base64.encode(EncryptUtil.encrypt(BeanXmlCodec.toXml(body), context), Base64.DEFAULT));
                        GameLog.logError(this, "getBody " +path + " : "+BeanXmlCodec.toXml(body), BillingSDK.DEBUG);
                    }

                }
            } else if (path.equals(ApiPaths.updateMessageReadPath)) {
                UpdateMessageRead body = (UpdateMessageRead) params.get("body");
                if (useRawBody) {
                    result = BeanXmlCodec.toXml(body);
                } else {
                    if (context != null) {
                        result = new String(Base64.encode(EncryptUtil.encrypt(BeanXmlCodec.toXml(body), context), Base64.DEFAULT));
                        GameLog.logError(this, "getBody " +path + " : "+BeanXmlCodec.toXml(body), BillingSDK.DEBUG);
                    }
                }
            } else if (path.equals(ApiPaths.getConsumeHistoryListPath)) {
                GetConsumeHistoryList body = (GetConsumeHistoryList) params.get("body");
                if (useRawBody) {
                    result = BeanXmlCodec.toXml(body);
                } else {
                    if (context != null) {
                        result = new String(Base64.encode(EncryptUtil.encrypt(BeanXmlCodec.toXml(body), context), Base64.DEFAULT));
                        GameLog.logError(this, "getBody " + path + " : " + BeanXmlCodec.toXml(body),BillingSDK.DEBUG);
                    }
                }
            }  else if (path.equals(ApiPaths.viewDepositsPath)) {
                // Deposits are always sent as plain XML, whatever useRawBody says.
                ViewDeposits body = (ViewDeposits)params.get("body");
                result = BeanXmlCodec.toXml(body);
            } else if (path.equals(ApiPaths.queryBannerInfoPath)){
                QueryBannerInfoReq body = (QueryBannerInfoReq) params.get("body");
                // Banner and report bodies come from the beans' own toString, not from the XML
                // codec. A null body throws here, and the catch below turns that into a null
                // result.
                result = body.toString();
            } else if(path.equals(ApiPaths.reportInfoPath)){
            	ReportInfoLocal reportInfo = (ReportInfoLocal) params.get("body");
            	result = reportInfo.toString();
			} else if (path.equals(ApiPaths.queryCooperativeInfoPath)) {
				// Cooperative info is plain XML in both directions; the request bean is
				// PutSaveUserResultRes, while handleData reads the reply into
				// PutSaveUserResultRep.
				PutSaveUserResultRes body = (PutSaveUserResultRes)params.get("body");
				result = BeanXmlCodec.toXml(body);
			}
        } catch (Exception e) {
            GameLog.logError(this, "getBody exception: " + path, BillingSDK.DEBUG);
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected final Object handleData(String path, Map<String, Object> params, Response response) {
        Object result = null;
        String body = response.getBody();
        // An empty or null body returns before logging and leaves the response's return code
        // untouched.
        if (TextUtils.isEmpty(body)) {
            return result;
        }
        GameLog.logDebug(this, path + " handleData: " + body, BillingSDK.DEBUG);
        try {
            // Unlike the other branches, this one neither checks a return code nor sets one on the
            // response.
            if (ApiPaths.queryJoystickBannerConfigPath.equals(path)) {
                result = BeanXmlCodec.fromXml(body,QueryJoystickBannerConfigRsp.class);
            } else if (ApiPaths.queryWinningInfoPath.equals(path)) {
                result = new QueryWinningInfoResponse();
                ((QueryWinningInfoResponse)result).fromString(body);
                // An empty return code marks the reply as unusable; null is returned and the
                // response keeps whatever code it had.
                if (TextUtils.isEmpty(((QueryWinningInfoResponse)result).getReturnCode())) {
                    result = null;
                } else {
                    response.setReturnCode(((QueryWinningInfoResponse)result).getReturnCode());
                }
            } else if (ApiPaths.queryCampaignDetailPath.equals(path)) {
                result = new QueryCampaignDetailResponse();
                ((QueryCampaignDetailResponse)result).fromString(body);
                if (TextUtils.isEmpty(((QueryCampaignDetailResponse)result).getReturnCode())) {
                    result = null;
                } else {
                    response.setReturnCode(((QueryCampaignDetailResponse)result).getReturnCode());
                }
            } else if (ApiPaths.queryUserMissionProgressPath.equals(path)) {
                result = new QueryUserMissonProgressResponse();
                ((QueryUserMissonProgressResponse)result).fromString(body);
                if (TextUtils.isEmpty(((QueryUserMissonProgressResponse)result).getReturnCode())) {
                    result = null;
                } else {
                    response.setReturnCode(((QueryUserMissonProgressResponse)result).getReturnCode());
                }
            } else if (ApiPaths.queryCampaignsPath.equals(path)) {
                result = new QueryCampaignsResponse();
                ((QueryCampaignsResponse)result).fromString(body, context);
                if (TextUtils.isEmpty(((QueryCampaignsResponse)result).getReturnCode())) {
                    result = null;
                } else {
                    response.setReturnCode(((QueryCampaignsResponse)result).getReturnCode());
                }
            }  else if (ApiPaths.drawExchengablePrizePath.equals(path)) {
                result = new DrawExchengablePrizeResponse();
                ((DrawExchengablePrizeResponse)result).fromString(body);
                if (TextUtils.isEmpty(((DrawExchengablePrizeResponse)result).getReturnCode())) {
                    result = null;
                } else {
                    response.setReturnCode(((DrawExchengablePrizeResponse)result).getReturnCode());
                }
            }  else if (ApiPaths.queryExchengablePrizesPath.equals(path)) {
                result = new QueryExchengablePrizesResponse();
                ((QueryExchengablePrizesResponse)result).fromString(body);
                if (TextUtils.isEmpty(((QueryExchengablePrizesResponse)result).getReturnCode())) {
                    result = null;
                } else {
                    response.setReturnCode(((QueryExchengablePrizesResponse)result).getReturnCode());
                }
            }  else if (ApiPaths.queryExchengeablePrizesPath.equals(path)) {
                result = new QueryExchengeablePrizesResponse();
                ((QueryExchengeablePrizesResponse)result).fromString(body);
                if (TextUtils.isEmpty(((QueryExchengeablePrizesResponse)result).getReturnCode())) {
                    result = null;
                } else {
                    response.setReturnCode(((QueryExchengeablePrizesResponse)result).getReturnCode());
                }
            }  else if (ApiPaths.queryExchengedPrizesPath.equals(path)) {
                result = new QueryExchengedPrizesResponse();
                ((QueryExchengedPrizesResponse)result).fromString(body);
                // An empty return code is still passed on to the response
                if (TextUtils.isEmpty(((QueryExchengedPrizesResponse)result).getReturnCode())) {
                    response.setReturnCode("");
                    result = null;
                } else {
                    response.setReturnCode(((QueryExchengedPrizesResponse)result).getReturnCode());
                }
            } else if (ApiPaths.executeCampaignPath.equals(path)) {
                result = new ExecuteCampaignResponse();
                ((ExecuteCampaignResponse)result).fromString(body);
                if (TextUtils.isEmpty(((ExecuteCampaignResponse)result).getReturnCode())) {
                    result = null;
                } else {
                    response.setReturnCode(((ExecuteCampaignResponse)result).getReturnCode());
                }
            } else if (ApiPaths.queryPrizeDetailPath.equals(path)) {
                result = new QueryPrizeDetailResponse();
                ((QueryPrizeDetailResponse)result).fromString(body);
                if (TextUtils.isEmpty(((QueryPrizeDetailResponse)result).getReturnCode())) {
                    result = null;
                } else {
                    response.setReturnCode(((QueryPrizeDetailResponse)result).getReturnCode());
                }
            } else if (ApiPaths.reportCampaignEventPath.equals(path)) {
                result = new ReportCampaignEventResponse();
                ((ReportCampaignEventResponse)result).fromString(body);
                if (TextUtils.isEmpty(((ReportCampaignEventResponse)result).getReturnCode())) {
                    result = null;
                } else {
                    response.setReturnCode(((ReportCampaignEventResponse)result).getReturnCode());
                }
            } else if (ApiPaths.queryLotteryInfoPath.equals(path)) {
                result = new QueryLotteryInfoResponse();
                ((QueryLotteryInfoResponse)result).fromString(body);
                if (TextUtils.isEmpty(((QueryLotteryInfoResponse)result).getReturnCode())) {
                    result = null;
                } else {
                    response.setReturnCode(((QueryLotteryInfoResponse)result).getReturnCode());
                }
            } else if (path.equals(ApiPaths.queryBannerInfoPath)){
                // Banner info is parsed by hand with DOM instead of through a bean's fromString or
                // the XML codec.
                DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
                QueryBannerInfoRes queryBannerInfoRes = new QueryBannerInfoRes();
                try {
                    DocumentBuilder dombuilder = domfac.newDocumentBuilder();
                    // Do not resolve external entities from the response
                    dombuilder.setEntityResolver(new EntityResolver() {
                        @Override
                        public InputSource resolveEntity(String publicId, String systemId) {
                            return new InputSource(new StringReader(""));
                        }
                    });
                    // body.getBytes() encodes with the platform default charset before parsing.
                    Document doc = dombuilder.parse(new ByteArrayInputStream(body.getBytes()));
                    Element root = doc.getDocumentElement();
                    // Only direct children of the root are scanned. ReturnCode and ReturnMsg take
                    // the value of their element's first child node, so an element with no content
                    // leaves that field unset.
                    NodeList nodeInfo = root.getChildNodes();
                    List<QueryBannerInfoRes.BannerCategory> bannerCategories =new ArrayList<QueryBannerInfoRes.BannerCategory>();
                    for (int i = 0; i < nodeInfo.getLength(); i++) {
                        if (nodeInfo.item(i).getNodeType() == Node.ELEMENT_NODE) {
                            Element cpnode = (Element) nodeInfo.item(i);
                            if(cpnode.getFirstChild() != null) {
                                if ("ReturnCode".equals(cpnode.getNodeName())) {
                                    queryBannerInfoRes.setReturnCode(cpnode.getFirstChild().getNodeValue());
                                }
                                if ("ReturnMsg".equals(cpnode.getNodeName())) {
                                    queryBannerInfoRes.setReturnMsg(cpnode.getFirstChild().getNodeValue());
                                }
                            }
                        }
                        // This check sits outside the element-type test, but only elements carry
                        // this node name, so the cast below holds.
                        if ("BannerInfoList".equals(nodeInfo.item(i).getNodeName())) {
                            Element cpnode = (Element) nodeInfo.item(i);
                            // getElementsByTagName searches all descendants, not only direct
                            // children, so BannerCategory and Banner_Info elements nested at any
                            // depth are collected.
                            NodeList cpDview = cpnode.getElementsByTagName("BannerCategory");
                            for (int j = 0; j < cpDview.getLength(); j++) {
                                QueryBannerInfoRes.BannerCategory bannerCategory = new QueryBannerInfoRes.BannerCategory();
                                List<QueryBannerInfoRes.BannerCategory.Banner_Info> banner_infoList = new ArrayList<QueryBannerInfoRes.BannerCategory.Banner_Info>();
                                Element cpDviewName = (Element) cpDview.item(j);
                                NodeList banner_info = cpDviewName.getElementsByTagName("Banner_Info");
                                for (int k = 0; k < banner_info.getLength(); k++) {
                                    // cpnode is reused as a cursor; the BannerInfoList element it
                                    // held is no longer needed once the categories were fetched.
                                    cpnode = (Element) banner_info.item(k);
                                    NodeList cpinfonode = cpnode.getChildNodes();
                                    QueryBannerInfoRes.BannerCategory.Banner_Info bannerInfo = new QueryBannerInfoRes.BannerCategory.Banner_Info();
                                    // Each child element sets the field whose name it carries,
                                    // using its first child node's value. Unknown names are
                                    // ignored, and a name given twice keeps the second value.
                                    for (int sd = 0; sd < cpinfonode.getLength(); sd++) {
                                        if (cpinfonode.item(sd).getNodeType() == Node.ELEMENT_NODE) {
                                            cpnode = (Element) cpinfonode.item(sd);
                                            if (cpnode.getFirstChild() != null) {
                                                if ("bannerId".equals(cpnode.getNodeName())) {
                                                    bannerInfo.setBannerId(cpnode.getFirstChild().getNodeValue());
                                                }
                                                if ("bannerTypeId".equals(cpnode.getNodeName())) {
                                                    bannerInfo.setBannerTypeId(cpnode.getFirstChild().getNodeValue());
                                                }
                                                if ("bannerAbstract".equals(cpnode.getNodeName())) {
                                                    bannerInfo.setBannerAbstract(cpnode.getFirstChild().getNodeValue());
                                                }
                                                if ("isStatisLinks".equals(cpnode.getNodeName())) {
                                                    bannerInfo.setIsStatisLinks(cpnode.getFirstChild().getNodeValue());
                                                }
                                                if ("bannerName".equals(cpnode.getNodeName())) {
                                                    bannerInfo.setBannerName(cpnode.getFirstChild().getNodeValue());
                                                }
                                                if ("bannerNumber".equals(cpnode.getNodeName())) {
                                                    bannerInfo.setBannerNumber(cpnode.getFirstChild().getNodeValue());
                                                }
                                                if ("url".equals(cpnode.getNodeName())) {
                                                    bannerInfo.setUrl(cpnode.getFirstChild().getNodeValue());
                                                }
                                                if ("hrefUrl".equals(cpnode.getNodeName())) {
                                                    bannerInfo.setHrefUrl(cpnode.getFirstChild().getNodeValue());
                                                }
                                                if ("CampaignId".equals(cpnode.getNodeName())) {
                                                    bannerInfo.setCampaignId(cpnode.getFirstChild().getNodeValue());
                                                }
                                            }
                                        }

                                    }
                                    // A Banner_Info with no recognised children is still added,
                                    // with all its fields unset.
                                    banner_infoList.add(bannerInfo);
                                }
                                bannerCategory.setBanner_info(banner_infoList);
                                bannerCategories.add(bannerCategory);
                            }
                            // Each BannerInfoList adds its categories to the same list object, so
                            // with several such elements the bean ends up holding all of their
                            // categories.
                            queryBannerInfoRes.setBannercategory(bannerCategories);


                        }
                    }
                } catch (ParserConfigurationException e) {
                    e.printStackTrace();
                } catch (SAXException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(queryBannerInfoRes.getReturnCode())) {
                    result = null;
                } else {
                    response.setReturnCode(queryBannerInfoRes.getReturnCode());
                    result = queryBannerInfoRes;
                }
            } else if (path.equals(ApiPaths.getMessageListPath)) {


                // Plain XML is parsed directly when useRawBody is set. Otherwise the body is
                // Base64-decoded and decrypted with the context before parsing, and a missing
                // context returns null at once, before the return-code step.
                if (useRawBody) {
                    GetMessageListResult getMessageListResult = BeanXmlCodec.fromXml(body, GetMessageListResult.class);
                    result = getMessageListResult;
                } else {
                    if (context == null) {
                        return null;
                    }
                    // Base64.decode throws IllegalArgumentException on malformed input, which the
                    // outer catch turns into a null result.
                    byte[] b = Base64.decode(body, Base64.DEFAULT);
                    body = EncryptUtil.decrypt(b, context);
                    GameLog.logError(this, path + " handleData: " + body, BillingSDK.DEBUG);
                    GetMessageListResult getMessageListResult = BeanXmlCodec.fromXml(body, GetMessageListResult.class);
                    result = getMessageListResult;
                }
                // If parsing yielded null, calling getResultCode on temp throws, and the outer
                // catch returns null.
                GetMessageListResult temp = (GetMessageListResult) result;
                if (TextUtils.isEmpty(temp.getResultCode())) {
                    result = null;
                } else {
                    response.setReturnCode(temp.getResultCode());
                }
            } else if (path.equals(ApiPaths.getUnreadNumberPath)) {

                if (useRawBody) {
                    GetUnreadNumberResult getUnreadNumberResult = BeanXmlCodec.fromXml(body, GetUnreadNumberResult.class);
                    result = getUnreadNumberResult;
                } else {
                    if (context == null) {
                        return null;
                    }
                    byte[] b = Base64.decode(body, Base64.DEFAULT);
                    body = EncryptUtil.decrypt(b, context);
                    GameLog.logError(this, path + " handleData: " + body, BillingSDK.DEBUG);
                    GetUnreadNumberResult getUnreadNumberResult = BeanXmlCodec.fromXml(body, GetUnreadNumberResult.class);
                    result = getUnreadNumberResult;
                }
                GetUnreadNumberResult temp = (GetUnreadNumberResult) result;
                if (TextUtils.isEmpty(temp.getResultCode())) {
                    result = null;
                } else {
                    response.setReturnCode(temp.getResultCode());
                }
            } else if (path.equals(ApiPaths.updateMessageReadPath)) {

                if (useRawBody) {
                    UpdateMessageReadResult updateMessageReadResult = BeanXmlCodec.fromXml(body, UpdateMessageReadResult.class);
                    result = updateMessageReadResult;
                } else {
                    if (context == null) {
                        return null;
                    }
                    byte[] b = Base64.decode(body, Base64.DEFAULT);
                    body = EncryptUtil.decrypt(b, context);
                    GameLog.logError(this, path + " handleData: " + body, BillingSDK.DEBUG);
                    UpdateMessageReadResult updateMessageReadResult = BeanXmlCodec.fromXml(body, UpdateMessageReadResult.class);
                    result = updateMessageReadResult;
                }
                UpdateMessageReadResult temp = (UpdateMessageReadResult) result;
                if (TextUtils.isEmpty(temp.getResultCode())) {
                    result = null;
                } else {
                    response.setReturnCode(temp.getResultCode());
                }
            } else if (path.equals(ApiPaths.getConsumeHistoryListPath)) {
                // This path returns an array instead of a bean: index 0 is the "date" param, 1 the
                // parsed ConsumeHistoryResult and 2 the "requestid" param. The String cast throws
                // if "date" holds another type, which ends as null through the outer catch.
                Object[] args = new Object[3];
                args[0] = (String) params.get("date");
                if (useRawBody) {
                    ConsumeHistoryResult consumeHistoryResult = BeanXmlCodec.fromXml(body, ConsumeHistoryResult.class);
                    args[1] = consumeHistoryResult;
                } else {
                    if (context == null) {
                        return null;
                    }
                    byte[] b = Base64.decode(body, Base64.DEFAULT);
                    body = EncryptUtil.decrypt(b, context);
                    GameLog.logError(this, path + " handleData: " + body, BillingSDK.DEBUG);
                    ConsumeHistoryResult consumeHistoryResult = BeanXmlCodec.fromXml(body, ConsumeHistoryResult.class);
                    args[1] = consumeHistoryResult;
                }
                args[2] = params.get("requestid");
                ConsumeHistoryResult temp =  (ConsumeHistoryResult)args[1];
                if (TextUtils.isEmpty(temp.getResultCode())) {
                    result = null;
                } else {
                    response.setReturnCode(temp.getResultCode());
                    // The array is returned only when the result code is non-empty; otherwise the
                    // caller gets null and the response code is not set.
                    result = args;
                }
            } else if (path.equals(ApiPaths.viewDepositsPath)) {
                // Deposit results are always plain XML and are judged by result code rather than
                // return code.
                result = BeanXmlCodec.fromXml(body, ViewDepositsResult.class);
                if (TextUtils.isEmpty(((ViewDepositsResult)result).getResultCode())) {
                    result = null;
                } else {
                    response.setReturnCode(((ViewDepositsResult)result).getResultCode());
                }
            }else if (path.equals(ApiPaths.queryCooperativeInfoPath)) {
				// Same pattern as the JSON paths, but parsed from XML by BeanXmlCodec.
				result = BeanXmlCodec.fromXml(body, PutSaveUserResultRep.class);
				if (TextUtils.isEmpty(((PutSaveUserResultRep) result).getReturnCode())) {
					result = null;
				} else {
					response.setReturnCode(((PutSaveUserResultRep) result).getReturnCode());
				}
			}
        } catch (Exception e) {
            // Any failure in parsing, decoding or casting lands here. Whatever result held is
            // discarded, and a return code already set on the response stays set.
            GameLog.logError(this, "handleData exception: " + path, BillingSDK.DEBUG);
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    @Override
    protected final String getUrl(String path) {
        if (path != null) {
            // When useRawBody is true, url is not reset, so the /api suffix is appended to
            // whatever url currently holds.
            if (ApiPaths.queryBannerInfoPath.equals(path) || ApiPaths.queryCooperativeInfoPath.equals(path)) {
                if (!useRawBody) {
                    url = gameBaseUrl;
                }
                url += apiPath + path;
            } else if (ApiPaths.getMessageListPath.equals(path) || ApiPaths.getUnreadNumberPath.equals(path) || ApiPaths.updateMessageReadPath.equals(path)
                    || ApiPaths.queryJoystickBannerConfigPath.equals(path) || ApiPaths.getConsumeHistoryListPath.equals(path)
                    || ApiPaths.viewDepositsPath.equals(path) || ApiPaths.reportInfoPath.equals(path)) {
                // The seven homesdk paths append to the current url. For example, GetMessageList
                // on a fresh instance with the default property gives the portal base followed by
                // /portalone/homesdk/GetMessageList.
                url += homeSdkPath + path;
            } else {
                // Every other path replaces url outright. For example, executeCampaign with the
                // default property becomes campaignBaseUrl followed by
                // /portalone/campaign/executeCampaign.
                url = campaignBaseUrl + campaignPathPrefix + path;
            }
            GameLog.logDebug(this, path + " getUrl: " + url, BillingSDK.DEBUG);
        }
        return url;
    }

    @Override
    protected final Request.ContentType getContentType(String path) {
        if (ApiPaths.queryJoystickBannerConfigPath.equals(path) || ApiPaths.queryBannerInfoPath.equals(path) || ApiPaths.reportInfoPath.equals(path)
                || ApiPaths.getMessageListPath.equals(path) || ApiPaths.getUnreadNumberPath.equals(path) || ApiPaths.updateMessageReadPath.equals(path)
                || ApiPaths.getConsumeHistoryListPath.equals(path) || ApiPaths.viewDepositsPath.equals(path) || ApiPaths.queryCooperativeInfoPath.equals(path)) {
            return Request.ContentType.XML;
        } else {
            return Request.ContentType.JSON;
        }
    }

    @Override
    protected final String getBody(String path, Map<String, Object> params) {
        String result = null;
        switch (getContentType(path)) {
            case XML:
                result = encodeBody(path, params);
                GameLog.logError(this, "getBody " +path + " : "+result, BillingSDK.DEBUG);
                break;
            case JSON:
                NameValuePairBean body = (NameValuePairBean) params.get("body");
                if (body != null) {
                    result = body.toString();
                }
                GameLog.logError(this, "getBody " +path + " : "+result, BillingSDK.DEBUG);
                break;
        }
        return result;
    }

    @Override
    protected final List<NameValuePair> getCommonParams(String path) {
        // Adds four fields after the superclass's entries: the UUID as consoleID, a request
        // timestamp, an authToken and a trace id. The token is the SHA-1 of that same UUID and
        // timestamp followed by a fixed key string. All four values are computed afresh on each
        // call, so the token always matches the timestamp sent with it.
        String clientTimStamp = DateUtil.getRequestTime();
        String uuid = CommonUtil.getUUID();
        String traceUniqueId = CommonUtil.genTraceUniquelId();
        String authToken = CommonUtil.sha1(uuid + clientTimStamp + "SHARE_KEY_PLACEHOLDER");
        NameValuePair consoleid = new BasicNameValuePair("consoleID", uuid);
        NameValuePair sdkclientTimeStamp = new BasicNameValuePair("sdkclientTimeStamp", clientTimStamp);
        NameValuePair verify = new BasicNameValuePair("authToken", authToken);
        NameValuePair uniqueId = new BasicNameValuePair("traceUniqueID", traceUniqueId);
        // The list returned by the superclass must support add, because the four fields are
        // appended to it in place.
        List<NameValuePair> nameValuePairs = super.getCommonParams(path);
        nameValuePairs.add(consoleid);
        nameValuePairs.add(sdkclientTimeStamp);
        nameValuePairs.add(verify);
        nameValuePairs.add(uniqueId);
        return nameValuePairs;
    }

    /**
     * Must be called before sending the encrypted message and history paths, or queryCampaigns;
     * the reference is kept for the lifetime of this object.
     */
    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public final void sendRequest(String path, HashMap<String, Object> params, HttpResultListener listener) {
        super.sendRequest(path, params, listener);
    }
}
