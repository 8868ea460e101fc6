/*
 * Runs the end-of-consultation process from the browser on an encounter and checks what it writes.
 * On success it creates one draft sales order for the patient, at the patient's location and with
 * the doctor's user as sales rep. It also sets the encounter and its calendar slot to attended. A
 * second run, a patient without a location, and a doctor without a user are each refused with a
 * message and no order. The constructor seeds a product with prices in two price list versions.
 */
package com.norlarex.salud.process;

import static com.norlarex.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.norlarex.Browser;

/** The process started from the host's page on an encounter, as the encounter's process button does. */
class GenerateEndDateIT {

	private final Browser browser = new Browser();
	private final int[] d = assignedDoctor();

	/**
	 * ON CONFLICT DO NOTHING lets every test instance repeat the fixed-id inserts without failing.
	 */
	GenerateEndDateIT() {
		exec("INSERT INTO M_Product (M_Product_ID, AD_Client_ID, Value, Name) VALUES (500, ?, 'CONSULTA', 'Consulta') "
				+ "ON CONFLICT DO NOTHING", CLIENT);
		// The order's price list 101 and, in a later version, the vendors' list 102.
		exec("INSERT INTO M_PriceList_Version (M_PriceList_Version_ID, AD_Client_ID, M_PriceList_ID) VALUES (500, ?, 101), "
				+ "(501, ?, 102) ON CONFLICT DO NOTHING", CLIENT, CLIENT);
		// Worked example: the order line must take 100 standard, 120 list and 80 limit from
		// version 500 of list 101. It must not take the 50, 60 and 40 stored under list 102.
		exec("INSERT INTO M_ProductPrice (M_ProductPrice_ID, AD_Client_ID, M_PriceList_Version_ID, M_Product_ID, PriceList, "
				+ "PriceStd, PriceLimit) VALUES (500, ?, 500, 500, 120, 100, 80), (501, ?, 501, 500, 60, 50, 40) "
				+ "ON CONFLICT DO NOTHING", CLIENT, CLIENT);
	}

	@AfterEach
	void close() {
		browser.close();
	}

	/**
	 * Books a free slot for tomorrow at 9:00; that date and time must appear in the order
	 * description.
	 */
	private int encounter(int doctor, int location, int patient) {
		return appointment(slot(doctor, location, d[3], LocalDate.now().plusDays(1).atTime(9, 0), FREE), patient);
	}

	private void end(int encounter) {
		browser.open("?process=com.norlarex.salud.process.GenerateEndDate&record=" + encounter);
	}

	private static String orders(int patient) {
		return value("SELECT count(*) FROM C_Order WHERE C_BPartner_ID = ?", patient);
	}

	@Test
	void endingMakesTheSalesOrderOnceAndMarksTheEncounterAttended() {
		int user = user(d[2]);
		int patient = partner("Paciente", "IsPatient");
		int location = location(patient, "555");
		int encounter = encounter(d[2], d[1], patient);

		end(encounter);
		assertEquals("Consulta terminada: orden de venta creada", browser.message());
		String order = value("SELECT C_Order_ID FROM C_Order WHERE C_BPartner_ID = ?", patient);
		assertTrue(browser.rows("z-row").contains(List.of("c_order_id", order)));
		// The values checked are location, sales rep, description, TotalLines and GrandTotal both
		// 100, draft status and sales-transaction flag Y.
		assertEquals(location + " " + user + " Consulta médica: Doctor - " + LocalDate.now().plusDays(1) + " 09:00:00 100 100 DR Y",
				value("SELECT C_BPartner_Location_ID || ' ' || SalesRep_ID || ' ' || Description || ' ' || TotalLines || ' ' "
						+ "|| GrandTotal || ' ' || DocStatus || ' ' || IsSOTrx FROM C_Order WHERE C_Order_ID = ?::int", order));
		// One unit of product 500 at the standard price of 100, carrying the list and limit prices
		// from the same version.
		assertEquals("500 1 1 100 120 80 " + user, value("SELECT M_Product_ID || ' ' || QtyOrdered || ' ' || QtyEntered || ' ' "
				+ "|| PriceActual || ' ' || PriceList || ' ' || PriceLimit || ' ' || SalesRep_ID FROM C_OrderLine "
				+ "WHERE C_Order_ID = ?::int", order));
		assertEquals(ATTENDED + " " + ATTENDED + " Atendida", value("SELECT e.smj_state_ID || ' ' || c.smj_state_ID || ' ' "
				+ "|| c.statusname FROM smj_patient_encounter e JOIN smj_calendar c ON c.smj_calendar_ID = e.smj_calendar_ID "
				+ "WHERE e.smj_patient_encounter_ID = ?", encounter));

		// Ending the same encounter again is refused, and the patient still has a single order.
		end(encounter);
		assertEquals("La consulta ya fue atendida", browser.message());
		assertEquals("1", orders(patient));
	}

	@Test
	void noOrderWithoutPatientLocationOrDoctorsUser() {
		// The doctor gets a user first, so only the missing patient location can cause the
		// refusal.
		user(d[2]);
		int homeless = partner("Paciente", "IsPatient");
		end(encounter(d[2], d[1], homeless));
		assertEquals("El paciente no tiene dirección", browser.message());
		assertEquals("0", orders(homeless));

		// A fresh doctor is never given a user, while this patient gets a location, so only the
		// missing user is left to cause the second refusal.
		int[] noUser = assignedDoctor();
		int patient = partner("Paciente", "IsPatient");
		location(patient, null);
		end(encounter(noUser[2], noUser[1], patient));
		assertEquals("El médico no tiene usuario", browser.message());
		assertEquals("0", orders(patient));
	}
}
