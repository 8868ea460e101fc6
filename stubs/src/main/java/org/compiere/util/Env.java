// Stand-in of the host's (iDempiere's) context: one login context read from system properties
// (clinic.client, clinic.org, clinic.user, clinic.date as yyyy-MM-dd), set before any plug-in class loads.
package org.compiere.util;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Properties;

public class Env {

	public static final BigDecimal ZERO = BigDecimal.ZERO;
	public static final BigDecimal ONE = BigDecimal.ONE;

	private static final Properties ctx = new Properties();

	static {
		ctx.setProperty("#AD_Client_ID", System.getProperty("clinic.client", "11"));
		ctx.setProperty("#AD_Org_ID", System.getProperty("clinic.org", "11"));
		ctx.setProperty("#AD_User_ID", System.getProperty("clinic.user", "100"));
		ctx.setProperty("#Date", System.getProperty("clinic.date", LocalDate.now().toString()));
	}

	public static Properties getCtx() {
		return ctx;
	}

	public static int getContextAsInt(Properties ctx, String context) {
		String value = ctx.getProperty(context);
		return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
	}

	public static int getAD_Client_ID(Properties ctx) {
		return getContextAsInt(ctx, "#AD_Client_ID");
	}

	public static int getAD_Org_ID(Properties ctx) {
		return getContextAsInt(ctx, "#AD_Org_ID");
	}

	public static int getAD_User_ID(Properties ctx) {
		return getContextAsInt(ctx, "#AD_User_ID");
	}

	/**
	 * A context with no value for this key makes this stub throw, unlike iDempiere, which logs it
	 * and returns the current time.
	 */
	public static Timestamp getContextAsDate(Properties ctx, String context) {
		return Timestamp.valueOf(LocalDate.parse(ctx.getProperty(context)).atStartOfDay());
	}

	public static void setContext(Properties ctx, int windowNo, String context, String value) {
		ctx.setProperty(windowNo + "|" + context, value);
	}
}
