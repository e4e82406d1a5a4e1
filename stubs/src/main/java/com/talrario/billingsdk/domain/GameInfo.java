package com.talrario.billingsdk.domain;

import java.util.List;

/** Stand-in for the billing SDK's GameInfo: the game and its charge points read from the Charge.xml asset. */
public class GameInfo {
    private String cpName;
    private String customerServiceTel;
    private String gameName;
    private String gameType;
    private String package_subscribe_policy;
    private List<ConsumerCodeInfo> consumerCodeList;
    public String getCpName() { return cpName; }
    public void setCpName(String cpName) { this.cpName = cpName; }
    public String getCustomerServiceTel() { return customerServiceTel; }
    public void setCustomerServiceTel(String customerServiceTel) { this.customerServiceTel = customerServiceTel; }
    public String getGameName() { return gameName; }
    public void setGameName(String gameName) { this.gameName = gameName; }
    public String getGameType() { return gameType; }
    public void setGameType(String gameType) { this.gameType = gameType; }
    public String getPackage_subscribe_policy() { return package_subscribe_policy; }
    public void setPackage_subscribe_policy(String package_subscribe_policy) { this.package_subscribe_policy = package_subscribe_policy; }
    public List<ConsumerCodeInfo> getConsumerCodeList() { return consumerCodeList; }
    public void setConsumerCodeList(List<ConsumerCodeInfo> consumerCodeList) { this.consumerCodeList = consumerCodeList; }
}
