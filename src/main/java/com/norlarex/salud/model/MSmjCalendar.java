/*
 * Adds no behavior to X_smj_calendar; its constructor hands the context, record ID and transaction
 * name upward.
 */
package com.norlarex.salud.model;

import java.util.Properties;

public class MSmjCalendar extends X_smj_calendar {

	private static final long serialVersionUID = -2189650191928768451L;

	public MSmjCalendar(Properties ctx, int smjCalendarID, String trxName) {
		super(ctx, smjCalendarID, trxName);
	}

}
