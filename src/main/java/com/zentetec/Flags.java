/*
 * Holds one compile-time switch for development mode, off by default.
 */
package com.zentetec;

public final class Flags {
	/**
	 * 是否为开发模式 默认为关闭
	 */
	public static final boolean DEBUG = false;
}
