package com.fenteto.fresh.dto;

/**
 * A row of the reward ledger, in the same shape as a row of the balance ledger.
 */
public class BonusWatersDto extends BalanceWatersDto {
}
