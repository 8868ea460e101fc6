/*
 * Checks the billing form's doctor list and its order lookup by document number within a client.
 */
package com.norlarex.webui.apps.form;

import static com.norlarex.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class BillingBlockTest {

	@Test
	void listsActiveDoctorsByName() {
		int zeta = partner("ZZZ Doctor", "IsDoctor");
		int alfa = partner("AAA Doctor", "IsDoctor");
		int gone = partner("Retirado", "IsDoctor");
		int patient = partner("Paciente", "IsPatient");
		// Deactivated after creation, so only IsActive can keep this doctor out of the list.
		exec("UPDATE C_BPartner SET IsActive = 'N' WHERE C_BPartner_ID = ?", gone);

		Vector<Integer> ids = new Vector<Integer>();
		for (Vector<Object> line : new BillingBlock().getDoctor())
			ids.add((Integer) line.get(0));
		// Requiring alfa's index to be at least 0 stops a missing alfa from passing as -1 below
		// zeta's index. The ordering then shows the list is sorted by name.
		assertTrue(ids.indexOf(alfa) >= 0 && ids.indexOf(alfa) < ids.indexOf(zeta));
		assertFalse(ids.contains(gone));
		assertFalse(ids.contains(patient));
	}

	@Test
	void findsAnOrderByDocumentNumberWithinItsClient() {
		int order = id();
		String number = "DOC" + order;
		exec("INSERT INTO C_Order (C_Order_ID, AD_Client_ID, DocumentNo) VALUES (?, ?, ?)", order, CLIENT, number);

		BillingBlock billing = new BillingBlock();
		assertEquals(order, billing.getOrderId(number, CLIENT));
		// The right number under another client returns -1, as does a number that matches no
		// order.
		assertEquals(-1, billing.getOrderId(number, CLIENT + 1));
		assertEquals(-1, billing.getOrderId("NONE" + order, CLIENT));
	}
}
