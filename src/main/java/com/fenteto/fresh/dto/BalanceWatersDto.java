/*
 * Plain holder for one ledger row as received, with every value kept as a string. BonusWatersDto
 * reuses the same shape.
 */
package com.fenteto.fresh.dto;

/**
 * A row of the balance ledger.
 */
public class BalanceWatersDto {
    private String id;
    /**
     * Kept as text exactly as received, so any sign or number format comes from the server.
     */
    private String amount;
    private String remark;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
