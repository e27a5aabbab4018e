package com.fenteto.fresh.dto;

/**
 * The WeChat pay parameters of a recharge, in the same shape as those of an order.
 */
public class WalletRechargeDto extends OrderPayDto {
}
