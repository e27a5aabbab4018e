/*
 * Holds two amounts as strings, a balance and a lower limit, with plain accessors; nothing here
 * parses them or compares one against the other.
 */
package com.fenteto.fresh.dto;

public class BalanceAmoutDto {
    private String balanceAmout;
    private String getBonusBalanceLimit;//奖金充值余额的下限额度

    public String getGetBonusBalanceLimit() {
        return getBonusBalanceLimit;
    }

    public void setGetBonusBalanceLimit(String getBonusBalanceLimit) {
        this.getBonusBalanceLimit = getBonusBalanceLimit;
    }

    public String getBalanceAmout() {
        return balanceAmout;
    }

    public void setBalanceAmout(String balanceAmout) {
        this.balanceAmout = balanceAmout;
    }
}
