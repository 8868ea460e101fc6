/*
 * Drives the calendar form in a browser and checks searching, assigning, confirming and cancelling
 * against the smj_calendar and smj_patient_encounter rows. Each test instance gets a new assigned
 * doctor, a patient with a location carrying "555-1", and two free slots three and four days
 * ahead. Helpers open the form filtered to that doctor and fill in patient, doctor and specialty
 * before assigning the grid row picked by its date. After each action the test asserts both the
 * message shown and the stored rows.
 */
package com.norlarex.webui.apps.form;

import static com.norlarex.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.norlarex.Browser;

/** The calendar form, as a user runs it. */
class CalendarIT {

	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
	/**
	 * Finds the checkbox through its label text, taking the nearest checkbox input before that
	 * span.
	 */
	private static final String PATIENT_ONLY = "//span[text()='Solo citas del paciente']/preceding::input[@type='checkbox'][1]";
	private final Browser browser = new Browser();
	private final int[] d = assignedDoctor();
	private final int patient = partner("Paciente", "IsPatient");
	/**
	 * These fields are rebuilt for every test method, so each test starts from its own doctor,
	 * patient and slots.
	 */
	private final LocalDate in3 = LocalDate.now().plusDays(3), in4 = LocalDate.now().plusDays(4);
	private final int first = slot(d[2], d[1], d[3], in3.atTime(9, 0), FREE);
	private final int second = slot(d[2], d[1], d[3], in4.atTime(12, 0), FREE);

	CalendarIT() {
		// The location's value is what later shows up as the slot's phonecontact.
		location(patient, "555-1");
	}

	@AfterEach
	void close() {
		browser.close();
	}

	private void open() {
		browser.open("?form=com.norlarex.webui.apps.form.WCalendar");
		browser.choose("Médico", "Doctor" + d[2]);
	}

	private static String slotColumns(int slotId, String columns) {
		return value("SELECT " + columns + " FROM smj_calendar WHERE smj_calendar_ID = ?", slotId);
	}

	/**
	 * Concatenates the encounter's patient, doctor id and name, citation date, state and
	 * appointment type into one comparable string.
	 */
	private static String encounter(int slotId) {
		return value("SELECT C_BPartner_ID || ' ' || doctorid || ' ' || doctor || ' ' || citationdate || ' ' || smj_state_ID || ' ' "
				+ "|| smj_appointmentType_ID FROM smj_patient_encounter WHERE smj_calendar_ID = ?", slotId);
	}

	private void assign(LocalDate day) {
		browser.type("Paciente", "V" + patient);
		browser.choose("Médico", "Doctor" + d[2]);
		browser.choose("Especialidad", "Especialidad" + d[3]);
		// Rows are picked by the start date shown in the first column, so each helper slot must be
		// on a distinct day.
		browser.clickRow(day.format(DAY));
		browser.press("Asignar cita");
	}

	/**
	 * The form opens on the window from today to 30 days ahead, with Libre as the state. The
	 * day-31 slot falls outside that window, and the booked 10:00 slot is not free, so the grid
	 * shows only the two helper slots. The booked slot appears once under Preasignada.
	 */
	@Test
	void findsTheDoctorsSlotsFromTheLoginDate() {
		browser.open("?form=com.norlarex.webui.apps.form.WCalendar");
		assertEquals(LocalDate.now().format(DAY), browser.value("DateStart"));
		assertEquals(LocalDate.now().plusDays(30).format(DAY), browser.value("DateEnd"));
		assertEquals("Libre", browser.selected("Estado"));
		slot(d[2], d[1], d[3], LocalDate.now().plusDays(31).atTime(9, 0), FREE);
		appointment(slot(d[2], d[1], d[3], in3.atTime(10, 0), FREE), patient);

		browser.choose("Médico", "Doctor" + d[2]);
		assertEquals(List.of(List.of(in3.format(DAY), "09:00:00", "09:30:00", "Libre", "Doctor" + d[2] + " N2", "Sede" + d[1],
				"Especialidad" + d[3], "", ""), List.of(in4.format(DAY), "12:00:00", "12:30:00", "Libre", "Doctor" + d[2] + " N2",
				"Sede" + d[1], "Especialidad" + d[3], "", "")), browser.rows());
		browser.choose("Estado", "Preasignada");
		assertEquals(1, browser.rows().size());
		browser.type("DateStart", LocalDate.now().plusDays(31).format(DAY));
		// A start date later than the end date is rejected with a message.
		assertEquals("La fecha inicial no puede ser posterior a la final", browser.message());
	}

	@Test
	void assignPreassignsTheSlotAndMakesTheEncounter() {
		open();
		assign(in3);
		// Assigning preassigns the slot and copies the patient's id, name and location phone onto
		// it. It also creates an encounter with the doctor and slot time.
		assertEquals("Cita asignada: Doctor" + d[2] + " N2 - " + in3.format(DAY) + " - 09:00:00", browser.message());
		assertEquals(PREASSIGNED + " " + patient + " Paciente" + patient + " 555-1 Preasignada",
				slotColumns(first, "smj_state_ID || ' ' || patientid || ' ' || patientname || ' ' || phonecontact || ' ' || statusname"));
		assertEquals(patient + " " + d[2] + " Doctor" + d[2] + " N2 " + in3 + " 09:00:00 " + PREASSIGNED + " 1000000",
				encounter(first));
		// After a successful assignment the form empties the grid and the patient box. The second
		// assign therefore has to choose the doctor again to reload the rows.
		assertEquals(0, browser.rows().size());
		assertEquals("", browser.value("Paciente"));

		assign(in4);
		assertEquals("Cita asignada: Doctor" + d[2] + " N2 - " + in4.format(DAY) + " - 12:00:00", browser.message());
		assertEquals(patient + " " + d[2] + " Doctor" + d[2] + " N2 " + in4 + " 12:00:00 " + PREASSIGNED + " 1000001",
				encounter(second));
	}

	@Test
	void assignRefusesWithoutPatientRowOrFreeFutureSlot() {
		slot(d[2], d[1], d[3], LocalDate.now().atStartOfDay(), FREE);
		appointment(slot(d[2], d[1], d[3], in3.plusDays(2).atTime(9, 0), FREE), partner("Paciente", "IsPatient"));
		open();
		browser.clickRow(in3.format(DAY));
		browser.press("Asignar cita");
		assertEquals("Seleccione un paciente válido", browser.message());
		browser.type("Paciente", "V" + partner("Proveedor", null));
		assertEquals("Seleccione un paciente válido", browser.message());
		browser.clickRow(in3.format(DAY));
		browser.press("Asignar cita");
		assertEquals("Seleccione un paciente válido", browser.message());

		browser.type("Paciente", "V" + patient);
		browser.press("Asignar cita");
		assertEquals("Seleccione un registro de la tabla", browser.message());
		browser.clickRow(LocalDate.now().format(DAY));
		browser.press("Asignar cita");
		assertEquals("No se puede asignar una cita pasada", browser.message());
		browser.choose("Estado", "Preasignada");
		browser.clickRow(in3.plusDays(2).format(DAY));
		browser.press("Asignar cita");
		assertEquals("La cita no está libre", browser.message());
		// HAVING makes the query return null instead of "0" when the patient has no encounter at
		// all.
		assertNull(value("SELECT count(*) FROM smj_patient_encounter WHERE C_BPartner_ID = ? HAVING count(*) > 0", patient));
	}

	@Test
	void confirmOnlyAPreassignedSlot() {
		appointment(first, patient);
		open();
		browser.choose("Estado", "Preasignada");
		browser.clickRow(in3.format(DAY));
		browser.press("Confirmar cita");
		assertEquals(String.valueOf(CONFIRMED), slotColumns(first, "smj_state_ID"));
		assertEquals(0, browser.rows().size());

		browser.choose("Estado", "Libre");
		browser.clickRow(in4.format(DAY));
		browser.press("Confirmar cita");
		assertEquals("Solo se confirman citas preasignadas", browser.message());
		assertEquals(String.valueOf(FREE), slotColumns(second, "smj_state_ID"));
	}

	@Test
	void cancelFreesAnAppointmentOutsideTheCutoff() {
		int soonSlot = slot(d[2], d[1], d[3], LocalDateTime.now().plusHours(2).withSecond(0).withNano(0), FREE);
		int soon = appointment(soonSlot, patient);
		int booked = appointment(first, patient);
		open();
		browser.type("Paciente", "V" + patient);
		browser.choose("Estado", "");
		browser.clickRow(LocalDateTime.now().plusHours(2).format(DAY));
		browser.press("Cancelar cita");
		assertEquals("No se puede cancelar una cita con menos de 24 horas de anticipación", browser.message());
		assertEquals(PREASSIGNED + " " + soonSlot, value("SELECT smj_state_ID || ' ' || smj_calendar_ID "
				+ "FROM smj_patient_encounter WHERE smj_patient_encounter_ID = ?", soon));

		browser.clickRow(in3.format(DAY));
		browser.press("Cancelar cita");
		assertEquals("Cita cancelada", browser.message());
		// Worked example: the trailing space in "FREE 0 " means patientname was reset to an empty
		// string. A null would have made the whole concatenation null.
		assertEquals(FREE + " 0 ", slotColumns(first, "smj_state_ID || ' ' || patientid || ' ' || patientname"));
		// The cancelled encounter is detached from its slot, which frees the slot for booking
		// again.
		assertEquals(CANCELLED + " null", value("SELECT smj_state_ID || ' ' || COALESCE(smj_calendar_ID::text, 'null') "
				+ "FROM smj_patient_encounter WHERE smj_patient_encounter_ID = ?", booked));

		browser.choose("Estado", "Libre");
		browser.clickRow(in4.format(DAY));
		browser.press("Cancelar cita");
		assertEquals("La cita no está asignada", browser.message());
	}

	@Test
	void patientBoxShowsThePatientsAppointmentsAndCleanResets() {
		appointment(first, patient);
		open();
		browser.choose("Estado", "");
		browser.click(browser.find(PATIENT_ONLY));
		assertEquals("Seleccione un paciente válido", browser.message());
		assertFalse(browser.find(PATIENT_ONLY).isSelected());
		assertEquals(2, browser.rows().size());

		browser.type("Paciente", "V" + patient);
		browser.click(browser.find(PATIENT_ONLY));
		assertEquals(1, browser.rows().size());
		assertEquals("Paciente" + patient, browser.rows().get(0).get(7));

		browser.press("Limpiar");
		assertEquals(0, browser.rows().size());
		assertEquals("", browser.value("Paciente"));
		assertFalse(browser.find(PATIENT_ONLY).isSelected());
		assertEquals("", browser.selected("Médico"));
		assertEquals("Libre", browser.selected("Estado"));
		assertEquals(LocalDate.now().format(DAY), browser.value("DateStart"));
	}
}
