/*
 * Starts the calendar-generation process on an smj_rules row and counts the free slots it writes.
 * The rule helper inserts a rule with 30-minute blocks from 9:00 on the start date to 10:15 on the
 * end date, plus a chosen set of weekday flags. The slot text is read back in start order. A rule
 * with no weekday flags must produce nothing.
 */
package com.norlarex.salud.process;

import static com.norlarex.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.sql.Timestamp;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import org.compiere.process.ProcessInfo;
import org.compiere.util.Env;
import org.junit.jupiter.api.Test;

/** The process started as the host starts it, on an smj_rules record. */
class GenerateCalendarTest {

	private static int rule(int[] d, String flags, LocalDate from, LocalDate to) {
		int rule = id();
		// Worked example: flags ", IsTuesday, IsThursday" extend the columns to "block, IsTuesday,
		// IsThursday". The replaceAll turns the flags into ", 'Y', 'Y'" after the value 30. An
		// empty flags string sets only block.
		exec("INSERT INTO smj_rules (smj_rules_ID, AD_Client_ID, C_BPartner_ID, C_BPartner_Location_ID, smj_specialty_ID, "
				+ "StartTime, EndTime, block" + flags + ") VALUES (?, ?, ?, ?, ?, ?, ?, 30"
				+ flags.replaceAll(", \\w+", ", 'Y'") + ")", rule, CLIENT, d[2], d[1], d[3],
				Timestamp.valueOf(from.atTime(9, 0)), Timestamp.valueOf(to.atTime(10, 15)));
		return rule;
	}

	/**
	 * Only FREE slots of the doctor count; returns null when there are none.
	 */
	private static String slots(int doctor) {
		return value("SELECT string_agg(to_char(StartTime, 'Dy HH24:MI') || '-' || to_char(EndTime, 'HH24:MI'), ' ' "
				+ "ORDER BY StartTime) FROM smj_calendar WHERE C_BPartner_ID = ? AND smj_state_ID = ?", doctor, FREE);
	}

	@Test
	void makesHalfHourFreeSlotsOnTheFlaggedDays() {
		int[] d = assignedDoctor();
		// Takes the Monday strictly after tomorrow, so the two weeks through the following Sunday
		// lie wholly in the future.
		LocalDate monday = LocalDate.now().plusDays(1).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
		int rule = rule(d, ", IsTuesday, IsThursday", monday, monday.plusDays(13));

		assertTrue(new GenerateCalendar().startProcess(Env.getCtx(), new ProcessInfo(rule), null));

		String week = "Tue 09:00-09:30 Tue 09:30-10:00 Thu 09:00-09:30 Thu 09:30-10:00";
		// Worked example: 9:00 to 10:15 in 30-minute blocks fits 9:00 and 9:30. A 10:00 block
		// would end at 10:30, past the end time, so it is not made. Two days over two weeks gives
		// 8 slots.
		assertEquals(week + " " + week, slots(d[2]));
		assertEquals("8", value("SELECT count(*) FROM smj_calendar WHERE C_BPartner_ID = ? AND smj_specialty_ID = ? "
				+ "AND C_BPartner_Location_ID = ?", d[2], d[3], d[1]));
		// With only the doctor filter and no date bounds, the form's loader sees the same 8
		// generated rows.
		assertEquals(8, new com.norlarex.webui.apps.form.Calendar().getCalendarData(null, null, -1, d[2], -1, -1, -1, -1).size());
	}

	@Test
	void ruleWithoutWeekdaysMakesNoSlots() {
		int[] d = assignedDoctor();
		int rule = rule(d, "", LocalDate.now().plusDays(1), LocalDate.now().plusDays(14));

		assertTrue(new GenerateCalendar().startProcess(Env.getCtx(), new ProcessInfo(rule), null));
		assertNull(slots(d[2]));
	}
}
