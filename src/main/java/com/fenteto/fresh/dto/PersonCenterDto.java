/*
 * Gathers a member's profile figures in one object: name and avatar, balance and bonus as text,
 * and a level and several counters as ints. The class only stores values; it neither sums the
 * counts nor parses the money strings.
 */
package com.fenteto.fresh.dto;

public class PersonCenterDto {
    private String nickname;
    private String avatar;
    /**
     * Money is kept as text, so arithmetic on balance or bonus needs parsing by whoever reads it.
     */
    private String balance;
    private String bonus;
    private int memberLevel;
    /**
     * This int counter and those below read 0 if the data never sets them, so 0 cannot tell an
     * absent value from a real zero.
     */
    private int unReadMsgNum;
    /**
     * The four order counters are independent fields; no total across them is stored.
     */
    private int notPayCount;
    private int notDeliverCount;
    private int notReceivingCount;
    private int notEvaluationCount;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public int getUnReadMsgNum() {
        return unReadMsgNum;
    }

    public void setUnReadMsgNum(int unReadMsgNum) {
        this.unReadMsgNum = unReadMsgNum;
    }

    public int getNotPayCount() {
        return notPayCount;
    }

    public void setNotPayCount(int notPayCount) {
        this.notPayCount = notPayCount;
    }

    public int getNotDeliverCount() {
        return notDeliverCount;
    }

    public void setNotDeliverCount(int notDeliverCount) {
        this.notDeliverCount = notDeliverCount;
    }

    public int getNotReceivingCount() {
        return notReceivingCount;
    }

    public void setNotReceivingCount(int notReceivingCount) {
        this.notReceivingCount = notReceivingCount;
    }

    public int getNotEvaluationCount() {
        return notEvaluationCount;
    }

    public void setNotEvaluationCount(int notEvaluationCount) {
        this.notEvaluationCount = notEvaluationCount;
    }
}
