package com.mar.sdk;

import java.util.HashMap;

/**
 * Stand-in for the MAR SDK's event parameters: a plain map.
 */
public class SDKParams extends HashMap<String, Object> {
}
