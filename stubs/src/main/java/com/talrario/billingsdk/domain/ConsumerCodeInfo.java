package com.talrario.billingsdk.domain;

/** Stand-in for the billing SDK's ConsumerCodeInfo: one charge point of the Charge.xml asset. */
public class ConsumerCodeInfo {
    private String consumercode;
    private String consumerName;
    private String price;
    public String getConsumercode() { return consumercode; }
    public void setConsumercode(String consumercode) { this.consumercode = consumercode; }
    public String getConsumerName() { return consumerName; }
    public void setConsumerName(String consumerName) { this.consumerName = consumerName; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
}
