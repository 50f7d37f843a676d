package com.dk.mp.core.util.encrypt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 encoding of text (UTF-8), as the login post sends the password.
 */
public class Base64Utils {

	public static String getBase64(String str) {
		return Base64.getEncoder().encodeToString(str.getBytes(StandardCharsets.UTF_8));
	}
}
