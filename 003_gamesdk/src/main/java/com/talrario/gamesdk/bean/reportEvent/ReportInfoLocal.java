/*
 * Holds one report record as mutable String fields and turns a fixed subset of them into a single
 * pipe-delimited line. Callers fill the record through its setters, read values back through its
 * getters, and call toString to get the line. toString writes 65 of the 80 fields in its own fixed
 * order, not declaration order. Each null is written as an empty string, and every value is
 * followed by "|". The 15 fields not in that order appear only through their getters. Because
 * toString never calls super, nothing from the ReportInfo superclass is part of the line.
 */
package com.talrario.gamesdk.bean.reportEvent;

import com.talrario.billingsdk.domain.ReportInfo;

/**
 * 数据上报接口信息
 */
public class ReportInfoLocal extends ReportInfo {

    /**
     * Written as column 57 of the toString line. Every field here stays null until its setter
     * runs. toString writes null as an empty column, so in the output an unset field cannot be
     * told apart from one set to "".
     */
    private String billingCode;//计费码
    private String brand;//品牌
    /**
     * Written as column 59. It is a separate field from compaignId, which is written at column 54,
     * so setting one leaves the other's column empty.
     */
    private String campaignId;
    /**
     * Written as column 29, between contentId and installFlag.
     */
    private String channelId;//渠道号
    private String chargePolicy;//资费策略
    private String chargeTimes;//策略次数
    private String chargeType;//策略类型
    /**
     * Written as column 54, after promotionId. It is independent of campaignId above, even though
     * the names are close.
     */
    private String compaignId;//营销活动id
    private String connectTime;//耳机连接时间
    private String connectType;//耳机连接方式
    private String contentId;//CP产品ID
    private String cpid;//游戏CP代码
    private String disconnectTime;//耳机断开时间
    private String discountId;//计费点id
    private String displayName; // 应用显示名称
    /**
     * Not part of the toString line. The same holds for startTime, so session start and end values
     * are carried only through the getters.
     */
    private String endTime;//session结束时间

    /**
     * Written as column 34. eventType comes first at 33 and eventInvokeTime follows at 35, so the
     * output order differs from the order the fields are declared in.
     */
    private String eventId;//事件ID
    private String eventInvokeTime;//事件触发时间
    private String eventType;//事件类型
    /**
     * field2 through field6 fill the final five columns, 61 to 65, in that order. Each one is
     * followed by its own "|".
     */
    private String field2;//预留字段2
    private String field3;//预留字段3
    private String field4;//预留字段4
    private String field5;//预留字段5

    private String field6;//预留字段6

    /**
     * Not part of the toString line.
     */
    private String fileSize;//文件大小
    /**
     * Written as column 3, after sdkSessionId and uuid and before imsi at column 4.
     */
    private String imei;//手机串号
    private String imsi;//sim卡号
    private String installFlag;//是否首次安装启动
    private String invokeTime;//CALL服务时间
    private String isInstallSafeTool;//安装安全工具
    private String isRooted;//ROOT权限
    private String itemCode;//档位
    private String location;//经纬度
    private String logVer;//客户端统计组件内部版本

    private String macAddress;//MAC地址
    private String model;//手机型号
    private String network;//联网方式
    /**
     * Not part of the toString line. Only network, at column 10, is written.
     */
    private String networkPing;//通过Ping判断网络状况
    private String operator;//运营商
    private String os;//手机操作系统信息
    /**
     * Not part of the toString line. The similarly named packgeId below is written at column 46,
     * so the two fields are not interchangeable when building a record for output.
     */
    private String packageId;//记录数据包ID
    private String packageName; // 应用包名
    /**
     * Written as column 46 and followed by subscribePolicy and subscribeType at 47 and 48.
     * packgeId1 is written at 49 with subscribePolicy1 and subscribeType1 at 50 and 51, so each
     * pair follows its own id.
     */
    private String packgeId;//VAS接口返回的计费点标识
    private String packgeId1;//VAS接口返回的计费点标识

    /**
     * None of the three page fields, pageEndTime, pageId and pageStartTime, are part of the
     * toString line.
     */
    private String pageEndTime;//页面关闭时间
    private String pageId;//页面编号
    private String pageStartTime;//页面开启时间
    private String payDuration;//计费时长
    private String payReturnCode;//计费返回码
    private String payType;//计费类型
    private String peripheralAddr;//耳机设备地址
    private String peripheralName;//耳机名称
    private String peripheralType;//耳机硬件型号
    private String phoneNumber;//手机号
    /**
     * Not part of the toString line.
     */
    private String playTime;//音频播放时间

    private String promotionId;//优惠id
    private String propsCode;
    private String screen;//分辨率
    /**
     * Written first, as column 1. When it is null the line starts directly with "|".
     */
    private String sdkSessionId;//SessionID
    private String sdkType;//SDK类型
    private String sdkVer;//SDK版本号
    /**
     * serverTime and serviceName are not part of the toString line. Only serviceType is written,
     * at column 26.
     */
    private String serverTime;//服务端时间
    private String serviceName;//服务名称
    private String serviceType;//服务类型

    /**
     * Not part of the toString line.
     */
    private String signal;// 网络情况
    private String smsDescn;//发送短信详细信息
    private String smsResult;//发送短信结果
    /**
     * startDuration is not part of the toString line. startFlags is written at column 31.
     */
    private String startDuration;//启动时间
    private String startFlags;//启动标志
    private String startTime;//session开始时间

    private String subscribePolicy;//计费策略
    private String subscribePolicy1;
    private String subscribeType;//计费模式
    private String subscribeType1;
    /**
     * Not part of the toString line.
     */
    private String ua; //终端设备及配置

    /**
     * Not part of the toString line. It has no comment of its own, so its format is set only by
     * whatever caller fills it.
     */
    private String updateTimeLatest;
    private String userId;//游戏中心乐号
    /**
     * Written as column 2.
     */
    private String uuid;
    private String versionCode;
    private String versionName;

    /**
     * Getters return the stored reference unchanged, and null if the setter never ran. None of
     * them swaps null for "" the way toString does, so callers reading fields directly must handle
     * null themselves.
     */
    public String getBillingCode() {
        return billingCode;
    }

    public String getBrand() {
        return brand;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChargePolicy() {
        return chargePolicy;
    }

    public String getChargeTimes() {
        return chargeTimes;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getCompaignId() {
        return compaignId;
    }

    public String getConnectTime() {
        return connectTime;
    }

    public String getConnectType() {
        return connectType;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCpid() {
        return cpid;
    }

    public String getDisconnectTime() {
        return disconnectTime;
    }

    public String getDiscountId() {
        return discountId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventInvokeTime() {
        return eventInvokeTime;
    }

    public String getEventType() {
        return eventType;
    }

    public String getField2() {
        return field2;
    }

    public String getField3() {
        return field3;
    }

    public String getField4() {
        return field4;
    }

    public String getField5() {
        return field5;
    }

    public String getField6() {
        return field6;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getInstallFlag() {
        return installFlag;
    }

    public String getInvokeTime() {
        return invokeTime;
    }

    public String getIsInstallSafeTool() {
        return isInstallSafeTool;
    }

    public String getIsRooted() {
        return isRooted;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getLocation() {
        return location;
    }

    public String getLogVer() {
        return logVer;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getModel() {
        return model;
    }

    public String getNetwork() {
        return network;
    }

    public String getNetworkPing() {
        return networkPing;
    }

    public String getOperator() {
        return operator;
    }

    public String getOs() {
        return os;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackgeId() {
        return packgeId;
    }

    public String getPackgeId1() {
        return packgeId1;
    }

    public String getPageEndTime() {
        return pageEndTime;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageStartTime() {
        return pageStartTime;
    }

    public String getPayDuration() {
        return payDuration;
    }

    public String getPayReturnCode() {
        return payReturnCode;
    }

    public String getPayType() {
        return payType;
    }

    public String getPeripheralAddr() {
        return peripheralAddr;
    }

    public String getPeripheralName() {
        return peripheralName;
    }

    public String getPeripheralType() {
        return peripheralType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPlayTime() {
        return playTime;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getPropsCode() {
        return propsCode;
    }

    public String getScreen() {
        return screen;
    }

    public String getSdkSessionId() {
        return sdkSessionId;
    }

    public String getSdkType() {
        return sdkType;
    }

    public String getSdkVer() {
        return sdkVer;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSignal() {
        return signal;
    }

    public String getSmsDescn() {
        return smsDescn;
    }

    public String getSmsResult() {
        return smsResult;
    }

    public String getStartDuration() {
        return startDuration;
    }

    public String getStartFlags() {
        return startFlags;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubscribePolicy() {
        return subscribePolicy;
    }

    public String getSubscribePolicy1() {
        return subscribePolicy1;
    }

    public String getSubscribeType() {
        return subscribeType;
    }

    public String getSubscribeType1() {
        return subscribeType1;
    }

    public String getUa() {
        return ua;
    }

    public String getUpdateTimeLatest() {
        return updateTimeLatest;
    }

    public String getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Setters store the argument without any check, so null, "" and strings containing "|" are all
     * accepted. Calling a setter again replaces the earlier value, and the last call wins in the
     * output.
     */
    public void setBillingCode(String billingCode) {
        this.billingCode = billingCode;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChargePolicy(String chargePolicy) {
        this.chargePolicy = chargePolicy;
    }

    public void setChargeTimes(String chargeTimes) {
        this.chargeTimes = chargeTimes;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setCompaignId(String compaignId) {
        this.compaignId = compaignId;
    }

    public void setConnectTime(String connectTime) {
        this.connectTime = connectTime;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public void setDisconnectTime(String disconnectTime) {
        this.disconnectTime = disconnectTime;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventInvokeTime(String eventInvokeTime) {
        this.eventInvokeTime = eventInvokeTime;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public void setField4(String field4) {
        this.field4 = field4;
    }

    public void setField5(String field5) {
        this.field5 = field5;
    }

    public void setField6(String field6) {
        this.field6 = field6;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setInstallFlag(String installFlag) {
        this.installFlag = installFlag;
    }

    public void setInvokeTime(String invokeTime) {
        this.invokeTime = invokeTime;
    }

    public void setIsInstallSafeTool(String isInstallSafeTool) {
        this.isInstallSafeTool = isInstallSafeTool;
    }

    public void setIsRooted(String isRooted) {
        this.isRooted = isRooted;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogVer(String logVer) {
        this.logVer = logVer;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setNetworkPing(String networkPing) {
        this.networkPing = networkPing;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackgeId(String packgeId) {
        this.packgeId = packgeId;
    }

    public void setPackgeId1(String packgeId1) {
        this.packgeId1 = packgeId1;
    }

    public void setPageEndTime(String pageEndTime) {
        this.pageEndTime = pageEndTime;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageStartTime(String pageStartTime) {
        this.pageStartTime = pageStartTime;
    }

    public void setPayDuration(String payDuration) {
        this.payDuration = payDuration;
    }

    public void setPayReturnCode(String payReturnCode) {
        this.payReturnCode = payReturnCode;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPeripheralAddr(String peripheralAddr) {
        this.peripheralAddr = peripheralAddr;
    }

    public void setPeripheralName(String peripheralName) {
        this.peripheralName = peripheralName;
    }

    public void setPeripheralType(String peripheralType) {
        this.peripheralType = peripheralType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setPropsCode(String propsCode) {
        this.propsCode = propsCode;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setSdkSessionId(String sdkSessionId) {
        this.sdkSessionId = sdkSessionId;
    }

    public void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }

    public void setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    public void setSmsDescn(String smsDescn) {
        this.smsDescn = smsDescn;
    }

    public void setSmsResult(String smsResult) {
        this.smsResult = smsResult;
    }

    public void setStartDuration(String startDuration) {
        this.startDuration = startDuration;
    }

    public void setStartFlags(String startFlags) {
        this.startFlags = startFlags;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubscribePolicy(String subscribePolicy) {
        this.subscribePolicy = subscribePolicy;
    }

    public void setSubscribePolicy1(String subscribePolicy1) {
        this.subscribePolicy1 = subscribePolicy1;
    }

    public void setSubscribeType(String subscribeType) {
        this.subscribeType = subscribeType;
    }

    public void setSubscribeType1(String subscribeType1) {
        this.subscribeType1 = subscribeType1;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setUpdateTimeLatest(String updateTimeLatest) {
        this.updateTimeLatest = updateTimeLatest;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Builds the line by appending 65 values in a fixed order, each followed by "|". Position
     * alone identifies a column, so inserting, removing or reordering an append shifts every later
     * column for whatever parses the line. Values are not escaped, so a value holding "|" adds a
     * column. For example, with only uuid="u1" and imei="i2" set, the result is "|u1|i2|" followed
     * by 62 more "|", which is 69 characters in total.
     */
    @Override
    public String toString() {
        // Created with the default capacity and grown as needed. The result is rebuilt on every
        // call, so calling toString twice gives equal strings as long as no setter ran in between.
        StringBuilder sb = new StringBuilder();

        //sessionId
        sb.append(sdkSessionId == null ? "" : sdkSessionId);
        // The separator comes after each value rather than between values. This keeps the count at
        // exactly 65 whatever is null: an all-null record yields 65 "|" characters and nothing
        // else.
        sb.append("|");

        //uuid
        sb.append(uuid == null ? "" : uuid);
        sb.append("|");

        //imei
        sb.append(imei == null ? "" : imei);
        sb.append("|");

        //imsi
        sb.append(imsi == null ? "" : imsi);
        sb.append("|");

        //macAddress
        sb.append(macAddress == null ? "" : macAddress);
        // Closes column 5. Device columns 6 to 12 follow: brand, model, screen, operator, network,
        // os and location.
        sb.append("|");

        //brand
        sb.append(brand == null ? "" : brand);
        sb.append("|");

        //model
        sb.append(model == null ? "" : model);
        sb.append("|");

        //screen
        sb.append(screen == null ? "" : screen);
        sb.append("|");

        //operator
        sb.append(operator == null ? "" : operator);
        sb.append("|");

        //network
        sb.append(network == null ? "" : network);
        sb.append("|");

        //os
        sb.append(os == null ? "" : os);
        sb.append("|");

        //location
        sb.append(location == null ? "" : location);
        sb.append("|");

        //isRooted
        sb.append(isRooted == null ? "" : isRooted);
        sb.append("|");

        //smsResult
        sb.append(smsResult == null ? "" : smsResult);
        sb.append("|");

        //smsDescn
        sb.append(smsDescn == null ? "" : smsDescn);
        sb.append("|");

        //isInstallSafeTool
        sb.append(isInstallSafeTool == null ? "" : isInstallSafeTool);
        sb.append("|");

        //phoneNumber
        sb.append(phoneNumber == null ? "" : phoneNumber);
        // Closes column 17. userId at 18 and the SDK values sdkType, sdkVer and logVer at 19 to 21
        // follow.
        sb.append("|");

        //userId
        sb.append(userId == null ? "" : userId);
        sb.append("|");

        //sdkType
        sb.append(sdkType == null ? "" : sdkType);
        sb.append("|");

        //sdkVer
        sb.append(sdkVer == null ? "" : sdkVer);
        sb.append("|");

        //logVer
        sb.append(logVer == null ? "" : logVer);
        sb.append("|");

        //packageName
        sb.append(packageName == null ? "" : packageName);
        sb.append("|");

        //displayName
        sb.append(displayName == null ? "" : displayName);
        sb.append("|");

        //versionName
        sb.append(versionName == null ? "" : versionName);
        sb.append("|");

        //versionCode
        sb.append(versionCode == null ? "" : versionCode);
        // Closes column 25. App identity occupies columns 22 to 25 (packageName, displayName,
        // versionName, versionCode), and serviceType, cpid and contentId come next.
        sb.append("|");

        //serviceType
        sb.append(serviceType == null ? "" : serviceType);
        sb.append("|");

        //cpid
        sb.append(cpid == null ? "" : cpid);
        sb.append("|");

        //contentId
        sb.append(contentId == null ? "" : contentId);
        sb.append("|");

        //channelId
        sb.append(channelId == null ? "" : channelId);
        sb.append("|");

        //installFlag
        sb.append(installFlag == null ? "" : installFlag);
        sb.append("|");

        //startFlags
        sb.append(startFlags == null ? "" : startFlags);
        sb.append("|");

        //invokeTime
        sb.append(invokeTime == null ? "" : invokeTime);
        // Closes column 32. The event triple of eventType, eventId and eventInvokeTime takes
        // columns 33 to 35.
        sb.append("|");

        //eventType
        sb.append(eventType == null ? "" : eventType);
        sb.append("|");

        //eventId
        sb.append(eventId == null ? "" : eventId);
        sb.append("|");

        //eventInvokeTime
        sb.append(eventInvokeTime == null ? "" : eventInvokeTime);
        sb.append("|");

        //connectTime
        sb.append(connectTime == null ? "" : connectTime);
        sb.append("|");

        //disconnectTime
        sb.append(disconnectTime == null ? "" : disconnectTime);
        sb.append("|");

        //peripheralName
        sb.append(peripheralName == null ? "" : peripheralName);
        sb.append("|");

        //peripheralType
        sb.append(peripheralType == null ? "" : peripheralType);
        sb.append("|");

        //connectType
        sb.append(connectType == null ? "" : connectType);
        sb.append("|");

        //peripheralAddr
        sb.append(peripheralAddr == null ? "" : peripheralAddr);
        // Closes column 41. That ends the peripheral group at columns 36 to 41 before the charge
        // and subscribe columns begin.
        sb.append("|");

        //itemCode
        sb.append(itemCode == null ? "" : itemCode);
        sb.append("|");

        //chargePolicy
        sb.append(chargePolicy == null ? "" : chargePolicy);
        sb.append("|");

        //chargeType
        sb.append(chargeType == null ? "" : chargeType);
        sb.append("|");

        //chargeTimes
        sb.append(chargeTimes == null ? "" : chargeTimes);
        sb.append("|");

        //packgeId
        sb.append(packgeId == null ? "" : packgeId);
        sb.append("|");

        //subscribePolicy
        sb.append(subscribePolicy == null ? "" : subscribePolicy);
        sb.append("|");

        //subscribeType
        sb.append(subscribeType == null ? "" : subscribeType);
        sb.append("|");

        //packgeId1
        sb.append(packgeId1 == null ? "" : packgeId1);
        sb.append("|");

        //subscribePolicy1
        sb.append(subscribePolicy1 == null ? "" : subscribePolicy1);
        sb.append("|");

        //subscribeType1
        sb.append(subscribeType1 == null ? "" : subscribeType1);
        sb.append("|");

        //discountId
        sb.append(discountId == null ? "" : discountId);
        sb.append("|");

        //promotionId
        sb.append(promotionId == null ? "" : promotionId);
        sb.append("|");

        //compaignId
        sb.append(compaignId == null ? "" : compaignId);
        // Closes column 54, compaignId. campaignId is written later, at column 59, so the two
        // spellings land five columns apart.
        sb.append("|");

        //propsCode
        sb.append(propsCode == null ? "" : propsCode);
        sb.append("|");

        //payType
        sb.append(payType == null ? "" : payType);
        sb.append("|");

        //billingCode
        sb.append(billingCode == null ? "" : billingCode);
        sb.append("|");

        //payDuration
        sb.append(payDuration == null ? "" : payDuration);
        sb.append("|");

        //campaignId
        sb.append(campaignId == null ? "" : campaignId);
        sb.append("|");

        //payReturnCode
        sb.append(payReturnCode == null ? "" : payReturnCode);
        // Closes column 60, payReturnCode. The remaining columns are field2 to field6.
        sb.append("|");

        //field2
        sb.append(field2 == null ? "" : field2);
        sb.append("|");

        //field3
        sb.append(field3 == null ? "" : field3);
        sb.append("|");

        //field4
        sb.append(field4 == null ? "" : field4);
        sb.append("|");

        //field5
        sb.append(field5 == null ? "" : field5);
        sb.append("|");

        //field6
        sb.append(field6 == null ? "" : field6);
        // This final append leaves the trailing "|" after field6. A reader splitting on "|" may
        // see an empty piece at the end, depending on how its split treats trailing empties.
        sb.append("|");

        // Returns a new String each call. Nothing is cached in a field, so later setter calls are
        // reflected the next time toString runs.
        return sb.toString();
    }

}
