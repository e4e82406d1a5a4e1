package com.talrario.billingsdk.domain;

/** Stand-in for the billing SDK's ReportInfo: the event-log record (message 46) the billing service reports to its log server. */
public class ReportInfo {
    private String billingCode;
    private String brand;
    private String campaignId;
    private String channelId;
    private String chargePolicy;
    private String chargeTimes;
    private String chargeType;
    private String contentId;
    private String cpid;
    private String displayName;
    private String eventId;
    private String eventInvokeTime;
    private String eventType;
    private String imei;
    private String imsi;
    private String installFlag;
    private String invokeTime;
    private String isInstallSafeTool;
    private String itemCode;
    private String logVer;
    private String macAddress;
    private String model;
    private String network;
    private String operator;
    private String os;
    private String packageName;
    private String payDuration;
    private String payReturnCode;
    private String payType;
    private String phoneNumber;
    private String screen;
    private String sdkSessionId;
    private String sdkType;
    private String sdkVer;
    private String serviceType;
    private String startFlags;
    private String ua;
    private String userId;
    private String uuid;
    private String versionCode;
    private String versionName;
    public String getBillingCode() { return billingCode; }
    public void setBillingCode(String billingCode) { this.billingCode = billingCode; }
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public String getCampaignId() { return campaignId; }
    public void setCampaignId(String campaignId) { this.campaignId = campaignId; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getChargePolicy() { return chargePolicy; }
    public void setChargePolicy(String chargePolicy) { this.chargePolicy = chargePolicy; }
    public String getChargeTimes() { return chargeTimes; }
    public void setChargeTimes(String chargeTimes) { this.chargeTimes = chargeTimes; }
    public String getChargeType() { return chargeType; }
    public void setChargeType(String chargeType) { this.chargeType = chargeType; }
    public String getContentId() { return contentId; }
    public void setContentId(String contentId) { this.contentId = contentId; }
    public String getCpid() { return cpid; }
    public void setCpid(String cpid) { this.cpid = cpid; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getEventId() { return eventId; }
    public void setEventId(String eventId) { this.eventId = eventId; }
    public String getEventInvokeTime() { return eventInvokeTime; }
    public void setEventInvokeTime(String eventInvokeTime) { this.eventInvokeTime = eventInvokeTime; }
    public String getEventType() { return eventType; }
    public void setEventType(String eventType) { this.eventType = eventType; }
    public String getImei() { return imei; }
    public void setImei(String imei) { this.imei = imei; }
    public String getImsi() { return imsi; }
    public void setImsi(String imsi) { this.imsi = imsi; }
    public String getInstallFlag() { return installFlag; }
    public void setInstallFlag(String installFlag) { this.installFlag = installFlag; }
    public String getInvokeTime() { return invokeTime; }
    public void setInvokeTime(String invokeTime) { this.invokeTime = invokeTime; }
    public String getIsInstallSafeTool() { return isInstallSafeTool; }
    public void setIsInstallSafeTool(String isInstallSafeTool) { this.isInstallSafeTool = isInstallSafeTool; }
    public String getItemCode() { return itemCode; }
    public void setItemCode(String itemCode) { this.itemCode = itemCode; }
    public String getLogVer() { return logVer; }
    public void setLogVer(String logVer) { this.logVer = logVer; }
    public String getMacAddress() { return macAddress; }
    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getNetwork() { return network; }
    public void setNetwork(String network) { this.network = network; }
    public String getOperator() { return operator; }
    public void setOperator(String operator) { this.operator = operator; }
    public String getOs() { return os; }
    public void setOs(String os) { this.os = os; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getPayDuration() { return payDuration; }
    public void setPayDuration(String payDuration) { this.payDuration = payDuration; }
    public String getPayReturnCode() { return payReturnCode; }
    public void setPayReturnCode(String payReturnCode) { this.payReturnCode = payReturnCode; }
    public String getPayType() { return payType; }
    public void setPayType(String payType) { this.payType = payType; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getScreen() { return screen; }
    public void setScreen(String screen) { this.screen = screen; }
    public String getSdkSessionId() { return sdkSessionId; }
    public void setSdkSessionId(String sdkSessionId) { this.sdkSessionId = sdkSessionId; }
    public String getSdkType() { return sdkType; }
    public void setSdkType(String sdkType) { this.sdkType = sdkType; }
    public String getSdkVer() { return sdkVer; }
    public void setSdkVer(String sdkVer) { this.sdkVer = sdkVer; }
    public String getServiceType() { return serviceType; }
    public void setServiceType(String serviceType) { this.serviceType = serviceType; }
    public String getStartFlags() { return startFlags; }
    public void setStartFlags(String startFlags) { this.startFlags = startFlags; }
    public String getUa() { return ua; }
    public void setUa(String ua) { this.ua = ua; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getVersionCode() { return versionCode; }
    public void setVersionCode(String versionCode) { this.versionCode = versionCode; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    /** The record as one line of name=value pairs, as the stand-in logs it. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (java.lang.reflect.Field f : ReportInfo.class.getDeclaredFields()) {
            try {
                sb.append(sb.length() == 0 ? "" : "|").append(f.getName()).append('=').append(f.get(this));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
