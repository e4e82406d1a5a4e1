/*
 * Mutable holder for a lottery-information response with a returnCode, a single lotteryChance
 * count and a list of lotteryChances. A toString method prints all three.
 */
package com.talrario.gamesdk.bean;

import java.util.List;

/**
 * 抽奖信息查询响应
 * 
 */
public class QueryLotteryInfoResponse extends NameValuePairBean {

    /**
     * Primitive int, so it reads 0 until set, and an unset value looks the same as zero chances.
     */
    private int lotteryChance;

    /**
     * Per-entry chance counts, kept separately from lotteryChance; nothing here keeps the two
     * consistent.
     */
    private List<Integer> lotteryChances;

    private String returnCode;

    public int getLotteryChance() {
        return lotteryChance;
    }

    public List<Integer> getLotteryChances() {
        return lotteryChances;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setLotteryChance(int lotteryChance) {
        this.lotteryChance = lotteryChance;
    }

    public void setLotteryChances(List<Integer> lotteryChances) {
        this.lotteryChances = lotteryChances;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Lists returnCode, lotteryChance and lotteryChances in that order, printing null for unset
     * references.
     */
    @Override
    public String toString() {
        return "QueryLotteryInfoResponse [returnCode=" + returnCode + ", lotteryChance=" + lotteryChance + ", lotteryChances=" + lotteryChances
                + "]";
    }

}
