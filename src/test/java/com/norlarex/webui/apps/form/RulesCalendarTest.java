/*
 * Calls RulesCalendar directly and checks three things. It counts a doctor's slots of one state in
 * a window and deletes free slots of one doctor and specialty. It also filters the grid data by
 * specialty, doctor, location, clinic and state. Slots are made at 08:00 three days ahead and at
 * half-hour steps after it.
 */
package com.norlarex.webui.apps.form;

import static com.norlarex.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.sql.Timestamp;
import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;

/** The data rules of the availability form. */
class RulesCalendarTest {

	private final RulesCalendar rules = new RulesCalendar();
	/**
	 * Seconds and nanoseconds are cleared so slot times equal the window bounds exactly.
	 */
	private final LocalDateTime eight = LocalDateTime.now().plusDays(3).withHour(8).withMinute(0).withSecond(0).withNano(0);

	private static Timestamp at(LocalDateTime time) {
		return Timestamp.valueOf(time);
	}

	@Test
	void overlapCountsTheDoctorsSlotsOfTheStateStartingInTheWindow() {
		int[] d = assignedDoctor();
		slot(d[2], d[1], d[3], eight, FREE);
		slot(d[2], d[1], d[3], eight.plusMinutes(30), FREE);
		slot(d[2], d[1], d[3], eight.plusMinutes(60), PREASSIGNED);
		slot(d[2], d[1], d[3], eight.plusMinutes(90), FREE);

		// The window 08:00 to 08:30 counts both free slots, so a slot starting right at the end is
		// included.
		assertEquals(2, rules.getExist(at(eight), at(eight.plusMinutes(30)), FREE, d[2]));
		assertEquals(1, rules.getExist(at(eight), at(eight.plusMinutes(90)), PREASSIGNED, d[2]));
		// A fresh doctor with no slots counts zero.
		assertEquals(0, rules.getExist(at(eight), at(eight.plusMinutes(90)), FREE, assignedDoctor()[2]));
	}

	@Test
	void deletionRemovesOnlyTheFreeSlotsOfDoctorAndSpecialtyInTheWindow() {
		int[] d = assignedDoctor();
		int[] other = assignedDoctor();
		int gone = slot(d[2], d[1], d[3], eight, FREE);
		int gone2 = slot(d[2], d[1], d[3], eight.plusMinutes(30), FREE);
		int taken = slot(d[2], d[1], d[3], eight.plusMinutes(60), PREASSIGNED);
		int nextDay = slot(d[2], d[1], d[3], eight.plusDays(1), FREE);
		int otherSpecialty = slot(d[2], d[1], specialty("Otra"), eight, FREE);
		int otherDoctor = slot(other[2], other[1], d[3], eight, FREE);

		// Only the free 08:00 and 08:30 slots of this doctor and specialty go. Four of the six
		// remain.
		assertEquals(2, rules.deleteCalendarData(at(eight), at(eight.plusMinutes(90)), FREE, d[2], d[3]));
		String left = "SELECT count(*) FROM smj_calendar WHERE smj_calendar_ID IN (?, ?, ?, ?, ?, ?)";
		assertEquals("4", value(left, gone, gone2, taken, nextDay, otherSpecialty, otherDoctor));
	}

	@Test
	void gridFiltersByStateAndHospital() {
		int[] d = assignedDoctor();
		slot(d[2], d[1], d[3], eight, FREE);
		slot(d[2], d[1], d[3], eight.plusMinutes(30), PREASSIGNED);
		Timestamp from = at(eight.minusDays(1)), to = at(eight.plusDays(1));

		// -1 leaves a filter off: with no state filter both slots are listed. With FREE only one
		// is listed, and its column 3 is Libre.
		assertEquals(2, rules.getCalendarData(from, to, d[3], d[2], d[1], d[0], -1).size());
		assertEquals(1, rules.getCalendarData(from, to, -1, d[2], -1, -1, FREE).size());
		assertEquals("Libre", rules.getCalendarData(from, to, -1, d[2], -1, -1, FREE).get(0).get(3));
		// A clinic the doctor is not assigned to gives no rows.
		assertEquals(0, rules.getCalendarData(from, to, -1, d[2], -1, partner("Otra", "IsClinic"), -1).size());
	}
}
