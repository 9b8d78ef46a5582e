/*
 * Stand-in for the industry content pack support library's message factory
 * (com.ibm.websphere.fabric.industry.support.g11n.MessageFactory): gives the module's text
 * for a message key, from messages.properties, with the arguments filled in.
 */
package com.ibm.websphere.fabric.industry.support.g11n;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class MessageFactory {

	private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("messages");

	public static String buildErrorMessages(String key, String[] args) {
		return MessageFormat.format(MESSAGES.getString(key), (Object[]) args);
	}
}
