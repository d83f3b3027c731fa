package com.evnetix.mobileclient.utils;

/**
 * 应用配置
 *
 */
public class BaseConfig {

	/**
	 * true: NetConnection answers from EmulationFactory instead of the server.
	 */
	public static boolean enableEmulation = false;
}
