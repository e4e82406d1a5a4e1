package com.talrario.billingsdk.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.talrario.billingsdk.domain.Item;
import com.talrario.billingsdk.domain.ReportInfo;
import com.talrario.billingsdk.domain.req.*;
import com.talrario.billingsdk.domain.resp.*;
import com.talrario.billingsdk.util.CommonUtil;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the billing and sign-in service behind the billing SDK. It keeps no accounts of
 * its own beyond this process: a number signs in as an identity made from it, verify codes are
 * issued and checked (logged instead of sent by SMS), so are picture codes (the tiles to pick are
 * logged; the picture, a placeholder, is served on 127.0.0.1), passwords exist only once reset, and no
 * payment is ever received, so charges and payments answer unpaid unless a test set paid.
 * Each request (what 32-87) is answered on the out-handler with what + 128; arg1 1 means the
 * request got through, and the request's Bundle comes back with the reply.
 */
final class BillingService extends Handler {
    static final String OK = "600000";
    static final String FAILED = "1";
    /** Payment not received (yet). */
    static final String UNPAID = "201298";
    static final String PENDING = "1908";
    /** A verify-code pay whose code is not the one issued for its number. */
    static final String WRONG_CODE = "201242";
    /** A picture-code pay (policy 6) whose picked tiles are not the ones issued with its picture. */
    static final String WRONG_TILES = "600069";
    /** An SMS-code login (bind number) whose code is not the one issued for its number. */
    static final String WRONG_LOGIN_CODE = "601007";
    /** Wrong verify codes a number may enter before it is locked. */
    static final String CODE_TRIES = "3";
    private static final String TAG = "BillingService";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, String> passwords = new HashMap<String, String>();
    private final Map<String, String> tokens = new HashMap<String, String>();
    /** Picture codes issued: session id to the tiles to pick ("2|7"). */
    private final Map<String, String> pictureCodes = new ConcurrentHashMap<String, String>();
    private PictureCodeServer pictureServer;

    BillingService(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message request) {
        Message reply = Message.obtain();
        reply.what = request.what + 128;
        reply.arg1 = 1;
        reply.obj = answer(request.what, request.obj, reply);
        if (request.peekData() != null) {
            reply.setData(new Bundle(request.peekData()));
        }
        BillingSDK.deliver(reply);
    }

    private Object answer(int what, Object obj, Message reply) {
        Map<?, ?> map = obj instanceof Map ? (Map<?, ?>) obj : Collections.emptyMap();
        boolean paid = BillingSDK.paid;
        switch (what) {
            case 32: {
                TimeQueryRsp rsp = new TimeQueryRsp();
                rsp.setTimeStamp(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
                TimeResult r = new TimeResult();
                r.setResultCode(OK);
                r.setTimeQueryRsp(rsp);
                return r;
            }
            case 33: {
                ImpAuthRsp rsp = new ImpAuthRsp();
                rsp.setUserInfo(user(((ImpAuthReq) obj).getAccountName()));
                ImpResult r = new ImpResult();
                r.setResultCode(OK);
                r.setImpAuthRsp(rsp);
                return r;
            }
            case 36: {
                ResetPwdReq req = (ResetPwdReq) obj;
                ResetPwdResult r = new ResetPwdResult();
                String number = numberOf(req.getIdID());
                boolean ok = number != null && checkCode(number, req.getSmsVcode());
                if (ok) {
                    passwords.put(req.getIdID(), req.getNewPassword());
                }
                r.setResultCode(ok ? OK : FAILED);
                r.setDesc(ok ? "" : "wrong verify code");
                return r;
            }
            case 38: {
                UserTransLoginResult r = new UserTransLoginResult();
                r.setResultCode(OK);
                return r;
            }
            case 39: {
                String token = CommonUtil.genTraceUniquelId();
                tokens.put(token, ((ChargeTokenApplyReq) obj).getSDKSessionID());
                ChargeTokenApplyRsp rsp = new ChargeTokenApplyRsp();
                rsp.setToken(token);
                ChargeTokenApplyResult r = new ChargeTokenApplyResult();
                r.setResultCode(OK);
                r.setChargeTokenApplyRsp(rsp);
                return r;
            }
            case 40: {
                ChargeTokenCancelResult r = new ChargeTokenCancelResult();
                r.setResultCode(tokens.remove(((ChargeTokenCancelReq) obj).getToken()) != null ? OK : FAILED);
                return r;
            }
            case 44: {
                ConsumeHistoryRsp rsp = new ConsumeHistoryRsp();
                rsp.setConsumeHistoryInfos(new ArrayList<ConsumeHistoryInfo>());
                ConsumeHistoryResult r = new ConsumeHistoryResult();
                r.setResultCode(OK);
                r.setConsumeHistoryRsp(rsp);
                return r;
            }
            case 45: {
                ViewDepositsRsp rsp = new ViewDepositsRsp();
                rsp.setDeposit("0");
                rsp.setPresent("0");
                rsp.setSpecified("0");
                rsp.setThirdpart("0");
                ViewDepositsResult r = new ViewDepositsResult();
                r.setResultCode(OK);
                r.setViewDepositsRsp(rsp);
                return r;
            }
            case 46:
                Log.i(TAG, "event log: " + (ReportInfo) obj);
                return null;
            case 49:
                issueCode(((GetLoginVerifyCodeReq) obj).getMsisdn());
                return null;
            case 50:
                issueCode(String.valueOf(map.get("ms")));
                return null;
            case 51: {
                AuthReq req = (AuthReq) obj;
                AuthResult r = new AuthResult();
                if (checkCode(req.getMsisdn(), req.getSmsVcode())) {
                    AuthRsp rsp = new AuthRsp();
                    rsp.setUserInfo(user(req.getMsisdn()));
                    r.setResultCode(OK);
                    r.setAuthRsp(rsp);
                } else {
                    r.setResultCode(WRONG_LOGIN_CODE);
                    r.setDesc("wrong verify code");
                }
                return r;
            }
            case 52: {
                AuthenticateReq req = (AuthenticateReq) obj;
                String password = passwords.get(req.getAccountName());
                AuthenticateResult r = new AuthenticateResult();
                r.setResultCode(password != null && password.equals(req.getPassword()) ? OK : FAILED);
                return r;
            }
            case 53: {
                String token = ((ChargeTokenQueryReq) obj).getToken();
                ChargeTokenQueryRsp rsp = new ChargeTokenQueryRsp();
                rsp.setStatus(paid ? "2" : PENDING);
                ChargeTokenQueryResult r = new ChargeTokenQueryResult();
                r.setResultCode(tokens.containsKey(token) ? OK : FAILED);
                r.setChargeTokenQueryRsp(rsp);
                return r;
            }
            case 57: {
                QueryResultRsp rsp = new QueryResultRsp();
                rsp.setStatus(paid ? "1800" : PENDING);
                QueryResultRst r = new QueryResultRst();
                r.setResultCode(OK);
                r.setQueryResultRsp(rsp);
                return r;
            }
            case 60: {
                CheckVersionReq req = (CheckVersionReq) obj;
                CheckVersionRsp r = new CheckVersionRsp();
                r.setPkgName(req.getPkgName());
                r.setVersionCode(req.getVersionCode());
                return r;
            }
            case 61:
            case 83: {
                SRule rule = new SRule();
                rule.setChpId("-1");
                rule.setcPolicy(BillingSDK.policy);
                RSP r = new RSP();
                r.sethRet("0");
                r.setsRules(new ArrayList<SRule>(Collections.singletonList(rule)));
                return r;
            }
            case 62: {
                GetPasswdPayInfoRsp rsp = new GetPasswdPayInfoRsp();
                rsp.setPasswordPay(passwords.containsKey(((GetPasswdPayInfoReq) obj).getIdentityID()) ? 1 : 0);
                GetPasswordPayInfoResult r = new GetPasswordPayInfoResult();
                r.setResultCode(OK);
                r.setGetPasswdPayInfoRsp(rsp);
                return r;
            }
            case 63:
                return map.get("keyInfo") == null ? refuse(reply) : CommonUtil.genTraceUniquelId();
            case 65:
                return checkTiles(map.get("sessionId"), map.get("vcode")) ? null : refuse(reply);
            case 70: {
                // a verify-code pay (policy 5) carries the typed code and the number in keyInfo, a
                // picture-code pay (policy 6) the picked tiles and the picture's session
                Map<String, String> key = query(String.valueOf(map.get("keyInfo")));
                if ("6".equals(key.get("chargepolicy"))) {
                    if (!checkTiles(key.get("sessionId"), key.get("vcode"))) {
                        return WRONG_TILES;
                    }
                } else if (key.containsKey("vcode") && !checkCode(key.get("ms"), key.get("vcode"))) {
                    return WRONG_CODE;
                }
                return paid ? "200000" : UNPAID;
            }
            case 71:
                return paid ? "600000" : UNPAID;
            case 72:
                return "SMS " + map.get("feeType") + " " + map.get("propertyId") + " " + map.get("cpparam");
            case 74: {
                ScanLoginApplyTokenResult r = new ScanLoginApplyTokenResult();
                r.setResultCode(OK);
                r.setToken(CommonUtil.genTraceUniquelId());
                return r;
            }
            case 76: {
                // nobody scans here: the login stays waiting
                ScanLoginQueryResult r = new ScanLoginQueryResult();
                r.setResultCode(OK);
                r.setStatus("0");
                return r;
            }
            case 77: {
                // no single-sign-on accounts
                NetTvUniLoginResult r = new NetTvUniLoginResult();
                r.setResultCode(FAILED);
                r.setStatus("0");
                return r;
            }
            case 79:
                return ((GetSpreadChannelReq) obj).getChannelId();
            case 80: {
                GetVCodeInfoRsp r = new GetVCodeInfoRsp();
                r.sethRet("0");
                r.setLength("6");
                return r;
            }
            case 81: {
                issueCode(((GetVCodeReq) obj).getMs());
                GetVCodeRsp r = new GetVCodeRsp();
                r.sethRet("0");
                r.setStatus(OK);
                r.setLength("6");
                r.setErrorTimes(CODE_TRIES);
                r.setLockTime("0");
                r.setRemainTime("60");
                return r;
            }
            case 82:
                return issuePictureCode();
            case 84: {
                GetPayTypeRsp r = new GetPayTypeRsp();
                r.sethRet("0");
                r.setStatus(OK);
                r.setPayType(BillingSDK.payType);
                return r;
            }
            case 85: {
                ThirdpartPayReq req = (ThirdpartPayReq) obj;
                ThirdpartPayRsp r = new ThirdpartPayRsp();
                r.setCode("0");
                r.setGwUrl("billing:thirdpart?tradeNo=" + req.getTradeNo());
                r.setTransactionId(req.getTradeNo());
                return r;
            }
            case 86: {
                QueryPayResultRsp r = new QueryPayResultRsp();
                r.setResultCode(paid ? OK : UNPAID);
                r.setResultMsg(paid ? "paid" : "not paid");
                r.setOrderid(((QueryPayResultReq) obj).getOrderid());
                return r;
            }
            case 87: {
                CancelPayRsp r = new CancelPayRsp();
                r.setResultCode("0");
                r.setTradeNo(((CancelPayReq) obj).getTradeNo());
                return r;
            }
            default:
                return refuse(reply);
        }
    }

    private static Object refuse(Message reply) {
        reply.arg1 = 0;
        reply.arg2 = 1;
        return null;
    }

    private static String identityOf(String number) {
        return "U" + CommonUtil.sha1(String.valueOf(number)).substring(0, 16);
    }

    private String numberOf(String identity) {
        for (String number : codes.keySet()) {
            if (identityOf(number).equals(identity)) {
                return number;
            }
        }
        return null;
    }

    private static UserInfo user(String number) {
        UserInfo u = new UserInfo();
        u.setIdID(identityOf(number));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        u.setCreateTime(now);
        u.setUpdateTime(now);
        u.setExt(new ArrayList<Item>(Collections.singletonList(new Item("phone", number))));
        return u;
    }

    /** No SMS gateway here: the code is logged where the real service would send it. */
    private void issueCode(String number) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(number, code);
        Log.i(TAG, "verify code for " + number + ": " + code);
    }

    /** The fields of a keyInfo query string (NetworkUtil.genPayRequestContent). */
    private static Map<String, String> query(String keyInfo) {
        Map<String, String> fields = new HashMap<String, String>();
        for (String pair : keyInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    fields.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return fields;
    }

    /** A picture code: two of the nine tiles, logged where the real picture would show them. */
    private String issuePictureCode() {
        try {
            if (pictureServer == null) {
                pictureServer = new PictureCodeServer(pictureCodes);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        int first = 1 + random.nextInt(9);
        int second = 1 + random.nextInt(8);
        second += second >= first ? 1 : 0;
        String session = CommonUtil.genTraceUniquelId();
        String tiles = Math.min(first, second) + "|" + Math.max(first, second);
        pictureCodes.put(session, tiles);
        Log.i(TAG, "picture code " + session + ": " + tiles);
        return pictureServer.url() + "piccode?sessionId=" + session;
    }

    private boolean checkTiles(Object session, Object tiles) {
        return tiles != null && tiles.equals(pictureCodes.get(String.valueOf(session)));
    }

    private boolean checkCode(String number, String code) {
        return code != null && code.equals(codes.get(number));
    }
}
