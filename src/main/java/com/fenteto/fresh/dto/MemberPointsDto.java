/*
 * Holds member data: a points total as a double, a level as an int and several text values, with
 * plain accessors. Each field is declared next to its accessors, and silverCard comes after its
 * own, which Java permits. Nothing here computes a level from points.
 */
package com.fenteto.fresh.dto;

public class MemberPointsDto {

    /**
     * memberPoints : 998.0
     * goldCard : 见证你的成长
     */
    private String contont;//活动内容

    public String getContont() {
        return contont;
    }

    public void setContont(String contont) {
        this.contont = contont;
    }

    private int memberLevel;//是否开放的标识

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    private String goldCard;

    public String getGoldCard() {
        return goldCard;
    }

    public void setGoldCard(String goldCard) {
        this.goldCard = goldCard;
    }

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * A double, so a total such as the sample's 998.0 keeps its fraction; it is 0.0 when unset.
     */
    private double memberPoints;

    public double getMemberPoints() {
        return memberPoints;
    }

    public void setMemberPoints(double memberPoints) {
        this.memberPoints = memberPoints;
    }

    public String getSilverCard() {
        return silverCard;
    }

    public void setSilverCard(String silverCard) {
        this.silverCard = silverCard;
    }

    private String silverCard;


}
