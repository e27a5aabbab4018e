package com.fenteto.fresh.dto;

/**
 * One ledger entry in full: the row, and the balance after it.
 */
public class GetWaterDetailDto extends BalanceWatersDto {
    /**
     * Kept as a string, so parse it before any arithmetic.
     */
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
