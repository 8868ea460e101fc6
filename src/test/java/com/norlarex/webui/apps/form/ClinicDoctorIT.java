/*
 * Drives the clinic–doctor form in a browser. Choosing a clinic fills its locations, and each list
 * narrows the assignment table. Saving adds an assignment once and refuses a duplicate. Clicking a
 * row switches its active state unless the doctor has a later calendar slot.
 */
package com.norlarex.webui.apps.form;

import static com.norlarex.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDateTime;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.norlarex.Browser;

/** The clinic–doctor form, as a user runs it. */
class ClinicDoctorIT {

	private final Browser browser = new Browser();

	@AfterEach
	void close() {
		browser.close();
	}

	/**
	 * Counts the assignment rows for one doctor, location and specialty, as a string.
	 */
	private static String count(int doctor, int location, int specialty) {
		return value("SELECT count(*) FROM smj_clinic_doctor WHERE doctorid = ? AND locationid = ? AND specialtyid = ?",
				doctor, location, specialty);
	}

	@Test
	void hospitalFillsItsLocationsAndTheListsNarrowTheTable() {
		int[] d = assignedDoctor();
		// The first clinic gets a second location, where another doctor is assigned. A second
		// clinic assigns the first doctor, so each filter has a row to drop.
		int second = location(d[0], null);
		int otherDoctor = partner("Doctor", "IsDoctor");
		location(otherDoctor, null);
		assign(d[0], second, otherDoctor, d[3]);
		int otherClinic = partner("Clinica", "IsClinic");
		assign(otherClinic, location(otherClinic, null), d[2], d[3]);

		browser.open("?form=com.norlarex.webui.apps.form.WClinicDoctor");
		assertTrue(browser.options("Médico").containsAll(List.of("Doctor" + d[2], "Doctor" + otherDoctor)));
		assertTrue(browser.options("Especialidad").contains("Especialidad" + d[3]));
		browser.choose("Clínica", "Clinica" + d[0]);
		// The location list is a blank entry followed by the chosen clinic's two locations.
		assertEquals(List.of("", "Sede" + d[1], "Sede" + second), browser.options("C_BPartner_Location_ID"));
		assertEquals(List.of(List.of("Clinica" + d[0], "Sede" + d[1], "Doctor" + d[2] + " N2", "Especialidad" + d[3], "ACTIVO"),
				List.of("Clinica" + d[0], "Sede" + second, "Doctor" + otherDoctor + " N2", "Especialidad" + d[3], "ACTIVO")),
				browser.rows());
		browser.choose("Médico", "Doctor" + otherDoctor);
		assertEquals(1, browser.rows().size());
		browser.choose("C_BPartner_Location_ID", "Sede" + d[1]);
		// The other doctor is assigned only at the second location, so also filtering on the first
		// location leaves no rows.
		assertEquals(0, browser.rows().size());
		browser.choose("Médico", "Doctor" + d[2]);
		browser.choose("Clínica", "Clinica" + otherClinic);
		// Rows come back for the other clinic, so choosing a new clinic no longer applies the
		// earlier location filter.
		assertEquals(List.of("Clinica" + otherClinic), browser.rows().stream().map(row -> row.get(0)).toList());
	}

	@Test
	void okSavesANewAssignmentOnce() {
		int[] d = assignedDoctor();
		int location = location(d[0], null);

		browser.open("?form=com.norlarex.webui.apps.form.WClinicDoctor");
		browser.choose("Clínica", "Clinica" + d[0]);
		browser.choose("C_BPartner_Location_ID", "Sede" + location);
		browser.choose("Médico", "Doctor" + d[2]);
		// Without a specialty the save is refused, and nothing is written.
		browser.press("Asignar cita");
		assertEquals("Seleccione médico, sede y especialidad", browser.message());
		browser.choose("Especialidad", "Especialidad" + d[3]);
		browser.press("Asignar cita");
		assertEquals("Asignación guardada", browser.message());
		assertEquals("1", count(d[2], location, d[3]));
		assertEquals(List.of(List.of("Clinica" + d[0], "Sede" + location, "Doctor" + d[2] + " N2", "Especialidad" + d[3], "ACTIVO")),
				browser.rows());

		browser.choose("Clínica", "Clinica" + d[0]);
		browser.choose("C_BPartner_Location_ID", "Sede" + location);
		browser.choose("Médico", "Doctor" + d[2]);
		browser.choose("Especialidad", "Especialidad" + d[3]);
		browser.press("Asignar cita");
		// Saving the same clinic, location, doctor and specialty again is refused, and the row
		// count stays 1.
		assertEquals("La asignación ya existe", browser.message());
		assertEquals("1", count(d[2], location, d[3]));
	}

	@Test
	void clickingARowSwitchesItUnlessTheDoctorHasALaterSlot() {
		int[] d = assignedDoctor();
		String active = "SELECT IsActive FROM smj_clinic_doctor WHERE doctorid = ?";

		browser.open("?form=com.norlarex.webui.apps.form.WClinicDoctor");
		browser.choose("Médico", "Doctor" + d[2]);
		browser.clickRow("ACTIVO");
		// Each click flips IsActive and the ACTIVO/INACTIVO label together.
		assertEquals("INACTIVO", browser.rows().get(0).get(4));
		assertEquals("N", value(active, d[2]));
		browser.clickRow("INACTIVO");
		assertEquals("ACTIVO", browser.rows().get(0).get(4));
		assertEquals("Y", value(active, d[2]));

		// A free slot a day ahead now blocks deactivation, and IsActive stays Y.
		slot(d[2], d[1], d[3], LocalDateTime.now().plusDays(1), FREE);
		browser.choose("Médico", "Doctor" + d[2]);
		browser.clickRow("ACTIVO");
		assertEquals("Tiene creado una agenda", browser.message());
		assertEquals("Y", value(active, d[2]));
	}
}
