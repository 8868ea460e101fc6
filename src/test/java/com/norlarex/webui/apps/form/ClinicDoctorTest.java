/*
 * Calls the clinic–doctor form's data methods directly: the duplicate count, the check for a later
 * calendar slot, and the filtered assignment table.
 */
package com.norlarex.webui.apps.form;

import static com.norlarex.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** The data rules of the clinic–doctor form. */
class ClinicDoctorTest {

	private final ClinicDoctor clinicDoctor = new ClinicDoctor();

	@Test
	void duplicateIsTheSameSpecialtyDoctorAndLocation() {
		int[] d = assignedDoctor();
		// Arguments are specialty, doctor and location. Changing either the specialty or the
		// location gives 0.
		assertEquals(1, clinicDoctor.validDuplicated(d[3], d[2], d[1]));
		assertEquals(0, clinicDoctor.validDuplicated(specialty("Otra"), d[2], d[1]));
		assertEquals(0, clinicDoctor.validDuplicated(d[3], d[2], location(d[0], null)));
	}

	@Test
	void calendarExistsOnlyForALaterSlotAtThatLocationAndSpecialty() {
		int[] d = assignedDoctor();
		slot(d[2], d[1], d[3], LocalDateTime.now().minusDays(1), FREE);
		slot(d[2], d[1], specialty("Otra"), LocalDateTime.now().plusDays(1), FREE);
		// A past slot and a future slot in another specialty do not count as a calendar.
		assertFalse(clinicDoctor.existCalendar(d[3], d[2], d[1]));
		slot(d[2], d[1], d[3], LocalDateTime.now().plusDays(1), PREASSIGNED);
		// A future slot at the same location and specialty does count.
		assertTrue(clinicDoctor.existCalendar(d[3], d[2], d[1]));
	}

	@Test
	void tableFiltersAndShowsTheState() {
		int[] d = assignedDoctor();
		int secondLocation = location(d[0], null);
		int second = assign(d[0], secondLocation, d[2], d[3]);
		exec("UPDATE smj_clinic_doctor SET IsActive = 'N' WHERE smj_clinic_doctor_ID = ?", second);

		// Filters are specialty, doctor, location and clinic, with -1 turning a filter off. The
		// clinic alone returns both the active and the deactivated assignment.
		Vector<Vector<Object>> rows = clinicDoctor.getTableData(-1, -1, -1, d[0]);
		assertEquals(2, rows.size());
		assertEquals(List.of("Clinica" + d[0], "Sede" + d[1], "Doctor" + d[2] + " N2", "Especialidad" + d[3], "ACTIVO"), rows.get(0));
		assertEquals("INACTIVO", rows.get(1).get(4));
		// getCodes runs parallel to the rows and gives each row's assignment id.
		assertEquals(second, clinicDoctor.getCodes().get(1));
		assertEquals(1, clinicDoctor.getTableData(-1, -1, secondLocation, -1).size());
		assertEquals(2, clinicDoctor.getTableData(d[3], d[2], -1, -1).size());
		assertEquals(0, clinicDoctor.getTableData(specialty("Otra"), d[2], -1, -1).size());
	}
}
