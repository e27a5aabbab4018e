/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.fenteto.fresh.dto;

public class EmptyDto {
}
