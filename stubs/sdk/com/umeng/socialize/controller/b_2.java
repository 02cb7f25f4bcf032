/*
 * Stand-in for the Umeng social share SDK's request type (com.umeng.socialize.controller.b_2, an
 * obfuscated SDK name), which no registry here serves. ShareActivity asks for the SOCIAL service.
 */
package com.umeng.socialize.controller;

public enum b_2 {
	SOCIAL
}
