/*
 * Sorts an int billing response code into groups through static helpers that take the raw int. The
 * instance methods box the code and delegate to those same helpers.
 */
package com.garsanor.subx.billing;

import runtime.KotlinHelpers;

import concat.StringConcat;

/**
 * Billing error codes
 */
final class BillingResponse
{
	private final int code;

	private BillingResponse(int code) {
		this.code = code;
	}

	/**
	 * The groups tested by these checks do not overlap, so a code is in at most one. A code
	 * outside -2 to 8, such as 9, returns false from every check.
	 */
	public static final boolean isNonrecoverableError_impl(int code) {
		return KotlinHelpers.collectionOf(new Integer[]{2, 3, 5}).contains(code);
	}

	public static final boolean isRecoverableError_impl(int code) {
		return KotlinHelpers.collectionOf(new Integer[]{6, -1}).contains(code);
	}

	public static final boolean isTerribleFailure_impl(int code) {
		return KotlinHelpers.collectionOf(new Integer[]{4, -2, 8, 1}).contains(code);
	}

	public static String toString_impl(int code) {
		return StringConcat.concat("BillingResponse(code=", code, ")");
	}

	public final int getCode() {
		return this.code;
	}

	public static final BillingResponse box_impl(int i) {
		return new BillingResponse(i);
	}

	/**
	 * Returns the code unchanged, with no range check.
	 */
	public static int constructor_impl(int code) {
		return code;
	}

	/**
	 * Only another boxed BillingResponse holding the same code compares equal, so a raw Integer 3
	 * does not equal a BillingResponse of 3.
	 */
	public static boolean equals_impl(int code, Object obj) {
		if (!(obj instanceof BillingResponse)) {
			return false;
		}
		return code == ((BillingResponse) obj).unbox_impl();
	}

	public static final boolean equals_impl0(int code, int other) {
		return code == other;
	}

	public static final boolean getCanFailGracefully_impl(int code) {
		return code == 7;
	}

	public static int hashCode_impl(int code) {
		return Integer.hashCode(code);
	}

	public static final boolean isOk_impl(int code) {
		return code == 0;
	}

	@Override
	public boolean equals(Object obj) {
		return equals_impl(this.code, obj);
	}

	@Override
	public int hashCode() {
		return hashCode_impl(this.code);
	}

	@Override
	public String toString() {
		return toString_impl(this.code);
	}

	public final int unbox_impl() {
		return this.code;
	}
}
