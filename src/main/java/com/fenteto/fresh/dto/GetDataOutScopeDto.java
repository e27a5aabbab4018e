/*
 * Has no members; an instance holds nothing and exposes nothing.
 */
package com.fenteto.fresh.dto;

public class GetDataOutScopeDto {
}
