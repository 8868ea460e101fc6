// Stand-in of the host's (iDempiere's) translations: the AD_Message text of a key, else the key itself.
package org.compiere.util;

import java.util.Properties;

public class Msg {

	public static String translate(Properties ctx, String text) {
		String msg = DB.getSQLValueString(null, "SELECT MsgText FROM AD_Message WHERE Value = ?", text);
		return msg == null ? text : msg;
	}
}
