/*
 * Calls the calendar form's data methods directly. The grid loader takes, as used here: start,
 * end, specialty, doctor, location, clinic, patient and state, where null or -1 turns a filter
 * off. The list loaders start with a 0 entry and narrow through active clinic–doctor assignments.
 */
package com.norlarex.webui.apps.form;

import static com.norlarex.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** The data rules of the calendar form. */
class CalendarTest {

	private final Calendar calendar = new Calendar();

	/**
	 * Collects the first column of each row, which for the list loaders is the id.
	 */
	private static Vector<Object> ids(Vector<Vector<Object>> rows) {
		Vector<Object> ids = new Vector<Object>();
		for (Vector<Object> row : rows)
			ids.add(row.get(0));
		return ids;
	}

	private static Timestamp day(int days) {
		return Timestamp.valueOf(LocalDate.now().plusDays(days).atStartOfDay());
	}

	@Test
	void gridFiltersAndDateBounds() {
		int[] d = assignedDoctor();
		int patient = partner("Paciente", "IsPatient");
		LocalDateTime nine = LocalDate.now().atTime(9, 0);
		slot(d[2], d[1], d[3], nine.plusDays(2), FREE);
		int taken = slot(d[2], d[1], d[3], nine.plusDays(5), PREASSIGNED);
		slot(d[2], d[1], d[3], nine.plusDays(40), FREE);
		exec("UPDATE smj_calendar SET patientid = ?, patientname = 'Ana', phonecontact = '555' WHERE smj_calendar_ID = ?",
				patient, taken);

		// Worked example: slots sit 2, 5 and 40 days ahead at 9:00. The 0–30 day window keeps 2 of
		// them, an open end keeps all 3, and the FREE filter keeps only the day-2 slot.
		assertEquals(2, calendar.getCalendarData(day(0), day(30), -1, d[2], -1, -1, -1, -1).size());
		assertEquals(3, calendar.getCalendarData(day(0), null, -1, d[2], -1, -1, -1, -1).size());
		assertEquals(1, calendar.getCalendarData(day(0), day(30), -1, d[2], -1, -1, -1, FREE).size());
		assertEquals(3, calendar.getCalendarData(null, null, d[3], -1, d[1], d[0], -1, -1).size());
		// A clinic the doctor is not assigned to filters out every slot.
		assertEquals(0, calendar.getCalendarData(null, null, -1, d[2], -1, partner("Otra", "IsClinic"), -1, -1).size());

		Vector<Vector<Object>> mine = calendar.getCalendarData(null, null, -1, d[2], -1, -1, patient, -1);
		assertEquals(1, mine.size());
		Vector<Object> row = mine.get(0);
		// Row layout as checked: start timestamp, start and end times, state name, doctor name,
		// then patient name at index 7 and phone at index 8.
		assertEquals(Timestamp.valueOf(nine.plusDays(5)), row.get(0));
		assertEquals("09:00:00", row.get(1).toString());
		assertEquals("09:30:00", row.get(2).toString());
		assertEquals("Preasignada", row.get(3));
		assertEquals("Doctor" + d[2] + " N2", row.get(4));
		assertEquals("Ana", row.get(7));
		assertEquals("555", row.get(8));
		// getCodes runs parallel to the last loaded rows and gives each row's slot id.
		assertEquals(taken, calendar.getCodes().get(0));
	}

	@Test
	void stateListLeavesOutTheNoSelectStates() {
		// The first entry is the blank choice with id 0; cancelled and attended are left out of
		// the states offered.
		Vector<Object> states = ids(calendar.getState());
		assertEquals(0, states.get(0));
		assertTrue(states.containsAll(List.of(FREE, PREASSIGNED, CONFIRMED)));
		assertFalse(states.contains(CANCELLED));
		assertFalse(states.contains(ATTENDED));
	}

	@Test
	void listsCascadeThroughActiveAssignments() {
		int[] d = assignedDoctor();
		int[] other = assignedDoctor();
		// A third doctor has its assignment deactivated. It is still listed when no clinic is
		// given, but not under the first doctor's clinic.
		int off = assignedDoctor()[2];
		exec("UPDATE smj_clinic_doctor SET IsActive = 'N' WHERE doctorid = ?", off);

		assertTrue(ids(calendar.getSpecialty(d[2], -1, -1)).contains(d[3]));
		assertFalse(ids(calendar.getSpecialty(d[2], -1, -1)).contains(other[3]));
		assertEquals(List.of(0, d[2]), ids(calendar.getDoctor(d[3], d[1], d[0])));
		assertFalse(ids(calendar.getDoctor(-1, -1, -1)).contains(partner("Paciente", "IsPatient")));
		assertTrue(ids(calendar.getDoctor(-1, -1, -1)).contains(off));
		assertFalse(ids(calendar.getDoctor(-1, -1, d[0])).contains(off));
		assertEquals(List.of(0, d[1]), ids(calendar.getLocations(-1, d[2], d[0])));
		// With no doctor or clinic given, no location is listed beyond the blank entry.
		assertEquals(List.of(0), ids(calendar.getLocations(-1, -1, -1)));
		assertEquals(List.of(0, d[0]), ids(calendar.getHospital(d[3], d[2], -1)));
	}

	@Test
	void patientDatesCountTheSpecialtysSlotsOfThePatient() {
		int[] d = assignedDoctor();
		int patient = partner("Paciente", "IsPatient");
		assertEquals(0, calendar.getPatientDates(patient, d[3]));
		int taken = slot(d[2], d[1], d[3], LocalDateTime.now().plusDays(3), PREASSIGNED);
		exec("UPDATE smj_calendar SET patientid = ? WHERE smj_calendar_ID = ?", patient, taken);
		assertEquals(1, calendar.getPatientDates(patient, d[3]));
		assertEquals(0, calendar.getPatientDates(patient, specialty("Otra")));
	}
}
